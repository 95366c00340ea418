/*
 * Tests the category tab of the running app, with the stub server answering its requests.
 * AppTests.holdIo pauses the RxJava io scheduler, so the loading skeleton can be observed before
 * the categories arrive. The tests cover the tab/pager layout and weights, tabs and pages tracking
 * each other, a swipe-up gesture, the search bar's hot word, and the error layout reached through
 * an unreachable base URL. The fragment keeps tabLayout and viewPager in static fields, so the
 * helpers read them through the class. tearDown closes the app, resets RxJava hooks and points the
 * API back at the stub server.
 */
package com.galronix.shoppingguide.page.index.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.dataoke.shoppingguide.app492718.R;
import com.galronix.shoppingguide.AppTests;
import com.galronix.shoppingguide.Waits;
import com.galronix.shoppingguide.network.ApiClient;
import com.galronix.shoppingguide.page.index.aindex.IndexActivity;
import com.galronix.shoppingguide.page.index.category.bean.CategoryLevel1;
import com.galronix.shoppingguide.page.index.category.widget.verticaltablayout.VerticalTabLayout;
import com.galronix.shoppingguide.page.index.home.presenter.HomePresenter;
import com.galronix.shoppingguide.page.search.SearchActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IndexCategoryPro2FgTest {
    private IndexActivity activity;

    @After
    public void tearDown() {
        AppTests.closeApp();
        RxJavaPlugins.reset();
        // The base URL is a process-wide system property, and one test points it at a dead
        // address. Restoring it here keeps that change from leaking into later tests.
        System.setProperty(ApiClient.BASE_URL_SETTING, AppTests.server().url());
    }

    private IndexCategoryPro2Fg category() {
        return (IndexCategoryPro2Fg) activity.getSupportFragmentManager().findFragmentByTag("category");
    }

    private static LinearLayout tabs() {
        // The first child of the vertical tab layout is the LinearLayout that holds one view per
        // tab.
        return (LinearLayout) IndexCategoryPro2Fg.tabLayout.getChildAt(0);
    }

    private static float weight(View view) {
        return ((LinearLayout.LayoutParams) view.getLayoutParams()).weight;
    }

    @Test
    public void showingTheTabShowsTheSkeletonThenTheCategories() {
        activity = AppTests.startApp();
        TestScheduler io = AppTests.holdIo();
        AppTests.tapTab(activity, "分类");
        // While io work is held, the category content is not yet attached to any parent.
        assertNull(category().linearCategoryBase.getParent());

        AppTests.releaseIo(io);
        Waits.until(() -> category().linearCategoryBase.getParent() != null);
        assertEquals(View.VISIBLE, category().linearCategoryBase.getVisibility());
        assertEquals(4, tabs().getChildCount());
        assertEquals(4, IndexCategoryPro2Fg.viewPager.getAdapter().getCount());
        // With the stub's four categories the tabs take 0.3 of the width and the pages take 0.7.
        assertEquals(0.3f, weight(IndexCategoryPro2Fg.tabLayout), 0.001f);
        assertEquals(0.7f, weight(IndexCategoryPro2Fg.viewPager), 0.001f);

        List<CategoryLevel1> plain = new Gson().fromJson("[{name:'美食'},{name:'居家',image:''}]",
                new TypeToken<List<CategoryLevel1>>() { }.getType());
        // Two categories whose image is missing or empty change the split to 0.25 / 0.75.
        IndexCategoryPro2Fg.setupCategories(plain);
        assertEquals(0.25f, weight(IndexCategoryPro2Fg.tabLayout), 0.001f);
        assertEquals(0.75f, weight(IndexCategoryPro2Fg.viewPager), 0.001f);
    }

    @Test
    public void anAnswerThatArrivesAfterThePageIsClosedLeavesItAlone() {
        activity = AppTests.startApp();
        TestScheduler io = AppTests.holdIo();
        AppTests.tapTab(activity, "分类");
        // The content view is captured before the app closes, because category() can no longer
        // find the fragment afterwards.
        View base = category().linearCategoryBase;
        AppTests.closeApp();

        AppTests.releaseIo(io);
        // Pumping the main looper once delivers the late answer. The captured view must still be
        // detached, which shows the answer was ignored.
        Waits.until(() -> true);
        assertNull(base.getParent());
    }

    @Test
    public void tabsAndPagesFollowEachOther() {
        activity = AppTests.startApp();
        AppTests.tapTab(activity, "分类");
        Waits.until(() -> tabs().getChildCount() == 4);
        // A tab click moves the pager; the reverse direction is checked next by moving the pager
        // and reading the tab's checked state.
        tabs().getChildAt(2).performClick();
        assertEquals(2, IndexCategoryPro2Fg.viewPager.getCurrentItem());

        IndexCategoryPro2Fg.viewPager.setCurrentItem(3);
        assertTrue(((VerticalTabLayout.TabView) tabs().getChildAt(3)).isChecked());
        assertTrue(!((VerticalTabLayout.TabView) tabs().getChildAt(2)).isChecked());
    }

    @Test
    public void aSwipeUpThatStartsOnAnEntryShowsTheNextCategory() {
        activity = AppTests.startApp();
        AppTests.tapTab(activity, "分类");
        Waits.until(() -> tabs().getChildCount() == 4 && level2Entry() != null);
        View pager = IndexCategoryPro2Fg.viewPager;
        int[] pagerAt = new int[2];
        int[] entryAt = new int[2];
        pager.getLocationInWindow(pagerAt);
        level2Entry().getLocationInWindow(entryAt);
        // The gesture point is the centre of the first entry, converted into the pager's own
        // coordinates by subtracting the pager's window position.
        float x = entryAt[0] - pagerAt[0] + level2Entry().getWidth() / 2f;
        float y = entryAt[1] - pagerAt[1] + level2Entry().getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves of 30 px, 10 ms apart, carry the finger 300 px upward. The UP event then ends
        // at y − 300 after 110 ms, a swipe that should advance from page 0 to page 1.
        for (int step = 1; step <= 10; step++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 10, MotionEvent.ACTION_MOVE, x, y - step * 30, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(down, down + 110, MotionEvent.ACTION_UP, x, y - 300, 0));
        Waits.until(() -> IndexCategoryPro2Fg.viewPager.getCurrentItem() == 1);
        assertTrue(((VerticalTabLayout.TabView) tabs().getChildAt(1)).isChecked());
    }

    /** The first level-2 entry of the first page. */
    private static View level2Entry() {
        for (int i = 0; i < IndexCategoryPro2Fg.viewPager.getChildCount(); i++) {
            View page = IndexCategoryPro2Fg.viewPager.getChildAt(i);
            // A ViewPager can keep off-screen pages as children; the page at left 0 with a
            // non-zero width is the one currently shown.
            if (page.getLeft() == 0 && page.getWidth() > 0) {
                return ((GridView) page.findViewById(R.id.grid_category_level2)).getChildAt(0);
            }
        }
        return null;
    }

    @Test
    public void searchBarShowsTheHomeHotWordAndOpensSearchWithIt() {
        activity = AppTests.startApp();
        // The hot words come from the home presenter's static list. Waiting until it holds three
        // words ensures the category search bar has a word to show.
        Waits.until(() -> HomePresenter.hotSearchList.size() == 3);
        AppTests.tapTab(activity, "分类");
        assertEquals("珊瑚绒毛毯", category().tvSearch.getText().toString());
        category().linearSearchKeywordBac.performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertTrue(new Gson().toJson(search.getSerializableExtra("search_word")).contains("珊瑚绒毛毯"));

        AppTests.tapTab(activity, "我的");
        // After the static list is emptied, showing the tab again falls back to the default text
        // 搜索.
        HomePresenter.hotSearchList = new ArrayList<>();
        AppTests.tapTab(activity, "分类");
        assertEquals("搜索", category().tvSearch.getText().toString());
    }

    @Test
    public void failedRequestShowsTheErrorLayoutWhoseButtonLoadsAgain() {
        activity = AppTests.startApp();
        // A local address where nothing answers makes the category request fail.
        System.setProperty(ApiClient.BASE_URL_SETTING, "http://127.0.0.1:9/");
        AppTests.tapTab(activity, "分类");
        Waits.until(() -> category().linearErrorReload.getVisibility() == View.VISIBLE);

        category().tvNetErrorGoNetSetting.performClick();
        // The link below the error message opens the system wireless settings.
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        // The working server is restored before the reload tap, so the retry can succeed and hide
        // the error layout.
        System.setProperty(ApiClient.BASE_URL_SETTING, AppTests.server().url());
        category().btnErrorReload.performClick();
        Waits.until(() -> tabs().getChildCount() == 4);
        assertEquals(View.GONE, category().linearErrorReload.getVisibility());
    }
}
