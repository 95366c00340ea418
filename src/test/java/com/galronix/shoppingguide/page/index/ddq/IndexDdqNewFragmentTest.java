/*
 * Tests the limited-time rounds tab (label 限时抢, fragment tag "ddq") against the stub server. It
 * checks the round indicator and pager, each round's goods list with its empty layout and
 * pull-to-refresh, the drag that expands a collapsed app bar without refreshing, and the
 * error/reload path. round() finds a round's child list fragment once its recycler view exists.
 * goodsRequests counts the stub server's goods requests for one round. tearDown restores the base
 * URL that the failure test changes.
 */
package com.galronix.shoppingguide.page.index.ddq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galronix.shoppingguide.AppTests;
import com.galronix.shoppingguide.Waits;
import com.galronix.shoppingguide.network.ApiClient;
import com.galronix.shoppingguide.page.index.aindex.IndexActivity;
import com.galronix.shoppingguide.page.index.ddq.adapter.vh.ModulesEmptyVH;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class IndexDdqNewFragmentTest {
    private IndexActivity activity;
    private IndexDdqNewFragment ddq;

    @After
    public void tearDown() {
        AppTests.closeApp();
        System.setProperty(ApiClient.BASE_URL_SETTING, AppTests.server().url());
    }

    private void showTab() {
        activity = AppTests.startApp();
        AppTests.tapTab(activity, "限时抢");
        ddq = (IndexDdqNewFragment) activity.getSupportFragmentManager().findFragmentByTag("ddq");
    }

    private IndexDdqNewListFragment round(String time) {
        for (Fragment page : ddq.getChildFragmentManager().getFragments()) {
            IndexDdqNewListFragment list = (IndexDdqNewListFragment) page;
            // The pager can hold list fragments whose views are not yet created. Their
            // recyclerGoodsList is still null then, so those fragments are skipped.
            if (list.getRoundBean().getRound_show().equals(time) && list.recyclerGoodsList != null) {
                return list;
            }
        }
        return null;
    }

    private static long goodsRequests(String time) {
        // The round time appears URL-encoded in the query: "10:00" is matched as "round=10%3A00".
        return AppTests.server().requests().stream().filter(r -> r.startsWith("ddq/goods?")
                && r.contains("round=" + time.replace(":", "%3A"))).count();
    }

    @Test
    public void roundsFillTheIndicatorAndThePagerOnTheCurrentRound() {
        showTab();
        Waits.until(() -> ddq.viewpager.getAdapter() != null);
        assertEquals(4, ddq.viewpager.getAdapter().getCount());
        // The pager opens on the round that is currently running, which is the second of the four.
        // Its indicator entry reads "10:00\n抢购中" and is selected.
        assertEquals(1, ddq.viewpager.getCurrentItem());
        LinearLayout entries = (LinearLayout) ddq.recIndicator.getChildAt(0);
        assertEquals("10:00\n抢购中", ((TextView) entries.getChildAt(1)).getText().toString());
        assertTrue(entries.getChildAt(1).isSelected());

        entries.getChildAt(3).performClick();
        assertEquals(3, ddq.viewpager.getCurrentItem());
        assertTrue(entries.getChildAt(3).isSelected());
    }

    @Test
    public void eachRoundLoadsItsGoodsOrShowsTheEmptyLayoutAndRefreshes() {
        showTab();
        Waits.until(() -> round("10:00") != null && round("10:00").recyclerGoodsList.getAdapter() != null
                && round("10:00").recyclerGoodsList.getAdapter().getItemCount() == 7);
        IndexDdqNewListFragment current = round("10:00");
        assertEquals(View.GONE, current.relativeEmptyBase.getVisibility());

        long loads = goodsRequests("10:00");
        // A pull-down on the list must send exactly one more goods request for this round.
        AppTests.pullDown(current.mSwipeToLoadLayout);
        Waits.until(() -> goodsRequests("10:00") == loads + 1);

        ddq.viewpager.setCurrentItem(2);
        // The 15:00 round has no goods, so it shows the empty layout, and its first adapter row is
        // the empty-module holder.
        Waits.until(() -> round("15:00") != null && round("15:00").relativeEmptyBase.getVisibility() == View.VISIBLE);
        Waits.until(() -> round("15:00").recyclerGoodsList.findViewHolderForAdapterPosition(0) instanceof ModulesEmptyVH);
    }

    @Test
    public void draggingDownExpandsACollapsedAppBarBeforeRefreshing() {
        showTab();
        Waits.until(() -> round("10:00") != null && round("10:00").recyclerGoodsList.getAdapter() != null
                && goodsRequests("10:00") == 1);
        IndexDdqNewListFragment current = round("10:00");
        // The bar is collapsed without animation; the static appBarOffset turns negative once the
        // collapse applies.
        IndexDdqNewFragment.appBarLayout.setExpanded(false, false);
        Waits.until(() -> IndexDdqNewFragment.appBarOffset < 0);

        // Upward flicks leave it collapsed: each swipe is measured from its own start.
        flickUp(current.mSwipeToLoadLayout);
        flickUp(current.mSwipeToLoadLayout);
        // Idling the looper for a second lets any pending animation finish before checking that
        // the bar is still collapsed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(IndexDdqNewFragment.appBarOffset < 0);

        // The first move down expands the bar; letting go there does not refresh.
        AppTests.dragOnce(current.mSwipeToLoadLayout);
        Waits.until(() -> IndexDdqNewFragment.appBarOffset == 0);
        // Still only the first request: the drag that expanded the bar did not trigger a refresh.
        assertEquals(1, goodsRequests("10:00"));

        AppTests.pullDown(current.mSwipeToLoadLayout);
        Waits.until(() -> goodsRequests("10:00") == 2);
    }

    /**
     * Moves 200 px straight up, from y 500 to 300, within 20 ms.
     */
    private static void flickUp(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 500, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 100, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 100, 300, 0));
    }

    @Test
    public void failedRequestShowsTheErrorLayoutWhoseButtonLoadsAgain() {
        // The dead address is set before the tab opens, so the very first rounds request fails.
        System.setProperty(ApiClient.BASE_URL_SETTING, "http://127.0.0.1:9/");
        showTab();
        Waits.until(() -> ddq.linearErrorReload.getVisibility() == View.VISIBLE);
        // The loading view is hidden once the error layout is shown.
        assertEquals(View.GONE, ddq.linearLoading.getVisibility());

        System.setProperty(ApiClient.BASE_URL_SETTING, AppTests.server().url());
        ddq.btnErrorReload.performClick();
        Waits.until(() -> ddq.viewpager.getAdapter() != null);
        assertEquals(View.GONE, ddq.linearErrorReload.getVisibility());
    }
}
