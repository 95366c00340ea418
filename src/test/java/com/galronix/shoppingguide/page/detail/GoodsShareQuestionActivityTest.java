/*
 * Opens the share-question screen against the stub API server and waits until its web view has
 * received HTML. It then checks the decoded heading, the top bar's back control, and that empty or
 * null content leaves the page unchanged. shownHtml reads the last loadDataWithBaseURL call
 * recorded by Robolectric's WebView shadow, so it stays null until the activity has loaded a page.
 */
package com.galronix.shoppingguide.page.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import com.galronix.shoppingguide.Waits;
import com.galronix.shoppingguide.stub.ApiStubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class GoodsShareQuestionActivityTest {

    private GoodsShareQuestionActivity open() throws Exception {
        // The stub server is started before the activity is built, so the request the activity
        // makes on setup has something to answer it.
        ApiStubServer.start();
        return Robolectric.buildActivity(GoodsShareQuestionActivity.class,
                GoodsShareQuestionActivity.createIntent(RuntimeEnvironment.getApplication()))
                .setup().get();
    }

    private static String shownHtml(GoodsShareQuestionActivity activity) {
        // getLastLoadDataWithBaseURL is null until the first load, which lets the tests poll
        // shownHtml until it is non-null.
        ShadowWebView.LoadDataWithBaseURL data = shadowOf(activity.webContent).getLastLoadDataWithBaseURL();
        return data == null ? null : data.data;
    }

    @Test
    public void showsTheDecodedQuestionAndGoesBack() throws Exception {
        GoodsShareQuestionActivity activity = open();
        Waits.until(() -> shownHtml(activity) != null);
        assertTrue(shownHtml(activity).contains("<h3>如何分享商品？</h3>"));

        ((ViewGroup) activity.topBar).getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyContentLeavesThePageAsItWas() throws Exception {
        GoodsShareQuestionActivity activity = open();
        Waits.until(() -> shownHtml(activity) != null);
        String shown = shownHtml(activity);

        // Both an empty string and null are passed. Comparing against the HTML captured before the
        // calls proves that neither one triggered a new load.
        activity.showQuestionContent("");
        activity.showQuestionContent(null);
        assertEquals(shown, shownHtml(activity));
    }
}
