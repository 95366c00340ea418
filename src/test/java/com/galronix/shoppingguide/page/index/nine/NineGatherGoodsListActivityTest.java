/*
 * Robolectric tests that launch NineGatherGoodsListActivity on its own, with the tag and title
 * extras it reads. open clears the server's request log first, so counts start from zero. The
 * first load makes one nine/gather request, and a refresh or reload makes the second.
 */
package com.galronix.shoppingguide.page.index.nine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.galronix.shoppingguide.AppTests;
import com.galronix.shoppingguide.Waits;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NineGatherGoodsListActivityTest {

    private static NineGatherGoodsListActivity open(String tag, String title) {
        AppTests.server().requests().clear();
        return Robolectric.buildActivity(NineGatherGoodsListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NineGatherGoodsListActivity.class)
                        .putExtra("intent_tag", tag).putExtra("intent_title", title)).setup().get();
    }

    @Test
    public void showsTheTagsGoodsRefreshesAndGoesBack() {
        NineGatherGoodsListActivity activity = open("wear", "服饰鞋包");
        assertEquals("服饰鞋包", activity.tvGoodsListTitle.getText().toString());
        // The wear tag is served four goods, and the loading layout must be gone once they arrive.
        Waits.until(() -> activity.recyclerGoodsList.getAdapter().getItemCount() == 4);
        assertEquals(View.GONE, activity.linearLoading.getVisibility());

        AppTests.pullDown(activity.mSwipeToLoadLayout);
        Waits.until(() -> AppTests.requests("nine/gather") == 2);

        activity.linearLeftBack.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedRequestShowsTheErrorLayoutWhoseButtonLoadsAgain() {
        // The fixture does not know this tag, so the request fails; the error layout must appear,
        // and its button must send the second request.
        NineGatherGoodsListActivity activity = open("unknown", "?");
        Waits.until(() -> activity.linearErrorReload.getVisibility() == View.VISIBLE);
        activity.btnErrorReload.performClick();
        Waits.until(() -> AppTests.requests("nine/gather") == 2);
    }
}
