/*
 * Robolectric tests for the 9.9 tab. showTab starts the app, taps the tab, fetches
 * IndexNineNewFragment by the tag "nine" and waits for its pager adapter, and every test calls it
 * first. goodsShown finds a child page by its tab_id argument and counts the goods its list holds.
 * It returns -1 while that page has no view, so waits on it keep polling. The tests check the
 * server-filled tabs and navigation, when a pull may refresh, and how a push URL picks a page.
 */
package com.galronix.shoppingguide.page.index.nine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import com.dtk.lib_base.entity.IntentDataBean;
import com.galronix.shoppingguide.AppTests;
import com.galronix.shoppingguide.Waits;
import com.galronix.shoppingguide.page.index.aindex.IndexActivity;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IndexNineNewFragmentTest {
    @After
    public void tearDown() {
        AppTests.closeApp();
    }

    private IndexActivity activity;
    private IndexNineNewFragment nine;

    private void showTab() {
        activity = AppTests.startApp();
        AppTests.tapTab(activity, "9.9");
        nine = (IndexNineNewFragment) activity.getSupportFragmentManager().findFragmentByTag("nine");
        Waits.until(() -> nine.viewpager.getAdapter() != null);
    }

    private int goodsShown(String tabId) {
        for (Fragment page : nine.getChildFragmentManager().getFragments()) {
            // Assumes every child fragment has arguments and that its root view is a RecyclerView;
            // a child without arguments throws NullPointerException here.
            if (tabId.equals(page.getArguments().getString("tab_id")) && page.getView() != null) {
                return ((RecyclerView) page.getView()).getAdapter().getItemCount();
            }
        }
        return -1;
    }

    @Test
    public void navigationTabsAndPagesComeFromTheServer() {
        showTab();
        assertEquals(3, nine.recyclerNineNewNavigation.getAdapter().getItemCount());
        LinearLayout strip = (LinearLayout) nine.getTabLayout().getChildAt(0);
        // The navigation list holds three entries while the strip holds four tabs, so the two are
        // filled from separate server data.
        assertEquals(4, strip.getChildCount());
        Waits.until(() -> goodsShown("n0") == 10);

        // Tapping the third tab must move the pager to index 2, whose page the fixture gives four
        // goods.
        strip.getChildAt(2).performClick();
        assertEquals(2, nine.viewpager.getCurrentItem());
        Waits.until(() -> goodsShown("n2") == 4);

        Waits.until(() -> nine.recyclerNineNewNavigation.findViewHolderForAdapterPosition(1) != null);
        // Navigation item 1 must open the gather list with its tag and title as extras.
        nine.recyclerNineNewNavigation.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent gather = shadowOf(activity).getNextStartedActivity();
        assertEquals(NineGatherGoodsListActivity.class.getName(), gather.getComponent().getClassName());
        assertEquals("wear", gather.getStringExtra("intent_tag"));
        assertEquals("服饰鞋包", gather.getStringExtra("intent_title"));
    }

    @Test
    public void pullToRefreshOnlyWhileTheAppBarIsExpanded() {
        showTab();
        long loads = AppTests.requests("nine/home");
        // The test treats a negative static verticalOffset as collapsed and 0 as fully expanded.
        IndexNineNewFragment.appBarLayout.setExpanded(false, false);
        Waits.until(() -> IndexNineNewFragment.verticalOffset < 0);
        // A drag down while collapsed does not refresh.
        AppTests.dragOnce(IndexNineNewFragment.swipeToLoadLayout);
        // An always-true wait only gives queued work a turn, so a refresh wrongly started by the
        // drag would have sent its request before the count is compared.
        Waits.until(() -> true);
        assertEquals(loads, AppTests.requests("nine/home"));

        IndexNineNewFragment.appBarLayout.setExpanded(true, false);
        Waits.until(() -> IndexNineNewFragment.verticalOffset == 0);

        // Once the bar is expanded again, a full pull must send exactly one more nine/home
        // request.
        AppTests.pullDown(IndexNineNewFragment.swipeToLoadLayout);
        Waits.until(() -> AppTests.requests("nine/home") == loads + 1);
    }

    @Test
    public void newIntentJumpsToThePageItsUrlNames() {
        showTab();
        AppTests.tapTab(activity, "9.9");
        // A type 1 push whose URL names id n3 must select index 3, the fourth page.
        AppTests.newIntent(new Intent().putExtra("INTENT_FROM_TYPE", "push").putExtra("intentBean",
                new Gson().fromJson("{type:1,url:'guide://nine?id=n3'}", IntentDataBean.class)));
        assertEquals(3, nine.viewpager.getCurrentItem());
    }
}
