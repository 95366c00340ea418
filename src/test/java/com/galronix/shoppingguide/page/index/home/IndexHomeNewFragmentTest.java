/*
 * Robolectric tests that start the app, switch to the home tab and drive IndexHomeNewFragment
 * through its views. They check which pages the pager holds, which activity or action each tap
 * starts, and how often each server endpoint is requested. Most tests call startHome first, which
 * fills activity and home and waits for the pager adapter. page() and the static fields read from
 * the fragment rely on that wait. tearDown calls AppTests.closeApp after every test, and one test
 * also builds a second IndexActivity by hand and destroys it itself.
 */
package com.galronix.shoppingguide.page.index.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.dataoke.shoppingguide.app492718.R;
import com.dtk.lib_base.entity.IntentDataBean;
import com.galronix.shoppingguide.AppTests;
import com.galronix.shoppingguide.Waits;
import com.galronix.shoppingguide.page.index.aindex.IndexActivity;
import com.galronix.shoppingguide.page.personal.login.UserLoginActivity;
import com.galronix.shoppingguide.page.personal.msg.MessageActivity;
import com.galronix.shoppingguide.page.point.SignInActivity;
import com.galronix.shoppingguide.page.search.SearchActivity;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class IndexHomeNewFragmentTest {
    @After
    public void tearDown() {
        AppTests.closeApp();
    }

    private IndexActivity activity;
    /**
     * Looked up by the tag "home", so it stays null if the fragment was added under another tag,
     * and every field read through it would then throw NullPointerException.
     */
    private IndexHomeNewFragment home;

    private void startHome() {
        activity = AppTests.startApp();
        AppTests.tapTab(activity, "首页");
        home = (IndexHomeNewFragment) activity.getSupportFragmentManager().findFragmentByTag("home");
        // Tabs come from the server, so without this wait page() and the tab-strip checks would
        // read a null adapter.
        Waits.until(() -> IndexHomeNewFragment.viewPager.getAdapter() != null);
    }

    private static android.support.v4.app.Fragment page(int index) {
        // The cast makes any test using page() fail with ClassCastException if the pager ever gets
        // an adapter that is not a FragmentPagerAdapter.
        return ((FragmentPagerAdapter) IndexHomeNewFragment.viewPager.getAdapter()).getItem(index);
    }

    private String nextStarted() {
        // getNextStartedActivity takes the intent off Robolectric's queue and gives null when
        // nothing was started since the last call, so a tap that started nothing fails here with
        // NullPointerException.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Implicit intents, such as the settings one, have no component, so their action is
        // returned instead; one helper can then compare both activity class names and Settings
        // actions.
        return intent.getComponent() == null ? intent.getAction() : intent.getComponent().getClassName();
    }

    private static void idleFor(int millis) {
        // Advances the main looper's clock by millis and runs the posted and delayed tasks that
        // fall due in that span; callers use 500 ms to let pop-up closes and posted page jumps
        // finish.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void tabsFromTheServerFillTheStripAndThePagerPickFirst() {
        startHome();
        // The server fixture gives four tabs: the first becomes the pick page, and the other three
        // become web columns, each with one view in the strip.
        assertEquals(4, IndexHomeNewFragment.viewPager.getAdapter().getCount());
        assertTrue(page(0) instanceof HomePickNewFragment);
        for (int i = 1; i < 4; i++) {
            assertTrue(page(i) instanceof HomeWebColumnFragment);
        }
        // getTabLayout is treated as a HorizontalScrollView whose first child is the LinearLayout
        // holding one view per tab.
        LinearLayout strip = (LinearLayout) ((HorizontalScrollView) home.getTabLayout()).getChildAt(0);
        assertEquals(4, strip.getChildCount());
        assertTrue(strip.getChildAt(0).isSelected());

        // The fixed label is page 0's tab: it lies over the strip's first tab and over the box that
        // web-column pages show behind it.
        View label = home.linear_index_home_pick_fixation_base;
        ViewGroup bar = (ViewGroup) label.getParent();
        // Widths are 0 until layout has run, so without this wait the overlap check below would
        // fail.
        Waits.until(() -> strip.getChildAt(0).getWidth() > 0);
        int[] labelAt = new int[2];
        int[] tabAt = new int[2];
        label.getLocationInWindow(labelAt);
        strip.getChildAt(0).getLocationInWindow(tabAt);
        // Index 0 of each array is the window x; both edges of the tab must fall inside the label.
        // For example, a label at x 0 that is 120 wide and a tab at x 10 that is 100 wide pass,
        // since 10 >= 0 and 110 <= 120.
        assertTrue(tabAt[0] >= labelAt[0] && tabAt[0] + strip.getChildAt(0).getWidth() <= labelAt[0] + label.getWidth());
        // Under the default drawing order, a later child of the same parent draws over earlier
        // ones, so a higher index means the label covers the tab box.
        assertTrue(bar.indexOfChild(label) > bar.indexOfChild(home.frame_index_home_tab_base));
        // Jumping to a web-column page without a smooth scroll must make pickFixationBase3
        // visible, with the label still drawn above it.
        IndexHomeNewFragment.viewPager.setCurrentItem(1, false);
        assertEquals(View.VISIBLE, IndexHomeNewFragment.pickFixationBase3.getVisibility());
        assertTrue(bar.indexOfChild(label) > bar.indexOfChild(IndexHomeNewFragment.pickFixationBase3));
    }

    @Test
    public void searchBoxSuggestsTheAssignedHotWordAndOpensSearch() {
        startHome();
        // The hot word comes from the server fixture, so the wait ends only once that response is
        // shown.
        Waits.until(() -> "珊瑚绒毛毯".contentEquals(home.tv_index_home_search_recommend.getText()));
        home.linear_index_home_search_base.performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        // The search_word extra is a serializable bean, so it is checked through its Gson JSON
        // text rather than by field.
        assertTrue(new Gson().toJson(search.getSerializableExtra("search_word")).contains("珊瑚绒毛毯"));
    }

    @Test
    public void signInAndMessagesNeedALogin() {
        startHome();
        // Logged out, both the sign-in area and the message entry must open UserLoginActivity;
        // after AppTests.login, the same taps must reach their own activities.
        home.relative_index_home_sign_base.performClick();
        assertEquals(UserLoginActivity.class.getName(), nextStarted());
        home.linear_index_home_msg_base.performClick();
        assertEquals(UserLoginActivity.class.getName(), nextStarted());

        AppTests.login("u-1001");
        home.relative_index_home_sign_base.performClick();
        assertEquals(SignInActivity.class.getName(), nextStarted());
        home.linear_index_home_msg_base.performClick();
        Intent message = shadowOf(activity).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), message.getComponent().getClassName());
        // The message screen must receive an intentBean whose eventRoute is exactly "app//".
        assertTrue(new Gson().toJson(message.getSerializableExtra("intentBean")).contains("\"eventRoute\":\"app//\""));
    }

    @Test
    public void categoryPopUpPicksAPageAndClosesByTheCloseAreaAndTheBackKey() {
        startHome();
        // The pop-up and its grid live in the activity's layout, so they are found through the
        // activity and not the fragment.
        View pop = activity.findViewById(R.id.index_home_category_pop_base);
        home.linear_index_home_category_pick_open.performClick();
        assertEquals(View.VISIBLE, pop.getVisibility());
        android.widget.GridView grid = activity.findViewById(R.id.index_home_grid_pop_category);
        assertEquals(4, grid.getAdapter().getCount());

        // Clicks grid item 2 with a null view; after 500 ms of looper time, the pager must be on
        // page 2 and the pop-up gone.
        grid.performItemClick(null, 2, 2);
        idleFor(500);
        assertEquals(2, IndexHomeNewFragment.viewPager.getCurrentItem());
        assertEquals(View.GONE, pop.getVisibility());

        home.linear_index_home_category_pick_open.performClick();
        activity.findViewById(R.id.index_home_v_pop_close).performClick();
        idleFor(500);
        assertEquals(View.GONE, pop.getVisibility());

        home.linear_index_home_category_pick_open.performClick();
        // Back must be consumed by closing the pop-up: onKeyDown returns true and the activity
        // does not finish.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        idleFor(500);
        assertEquals(View.GONE, pop.getVisibility());
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void pickListShowsTwoColumnsWithAFloatCounterAndRefreshes() {
        startHome();
        HomePickNewFragment pick = (HomePickNewFragment) page(0);
        RecyclerView list = pick.recyclerNewsArrival;
        Waits.until(() -> list.getAdapter() != null && list.getChildCount() > 0);
        // Ten goods shown in a staggered grid of two spans.
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals(2, ((StaggeredGridLayoutManager) list.getLayoutManager()).getSpanCount());

        // Position 9 is the tenth item, so the counter must read "10" of a total of "10", which
        // checks that it counts from one.
        list.scrollToPosition(9);
        Waits.until(() -> "10".contentEquals(IndexHomeNewFragment.getFloatNumCurrent().getText()));
        assertEquals("10", IndexHomeNewFragment.getFloatNumTotal().getText().toString());
        assertEquals(View.VISIBLE, IndexHomeNewFragment.getFloatBtnLayout().getVisibility());
        // Tapping the to-top button must bring position 0 back into the laid-out views.
        IndexHomeNewFragment.getFloatToTopLayout().performClick();
        Waits.until(() -> list.findViewHolderForAdapterPosition(0) != null);

        // Counts are taken before the pull, so the checks compare increments: goods must be
        // fetched exactly once more and tabs at least once more.
        long tabs = AppTests.requests("home/tabs");
        long goods = AppTests.requests("home/pick/goods");
        AppTests.pullDown(pick.mSwipeToLoadLayout);
        Waits.until(() -> AppTests.requests("home/pick/goods") == goods + 1);
        Waits.until(() -> AppTests.requests("home/tabs") >= tabs + 1);
        assertEquals("首页", activity.getTitle().toString());
    }

    @Test
    public void aPickPageStillRefreshesAfterAnotherAppsPickPageIsClosed() {
        // A second IndexActivity is built directly, and its pick page is kept in pick before
        // startHome opens another app.
        ActivityController<IndexActivity> first = Robolectric.buildActivity(IndexActivity.class).setup();
        Waits.until(() -> IndexHomeNewFragment.viewPager.getAdapter() != null);
        HomePickNewFragment pick = (HomePickNewFragment) page(0);
        Waits.until(() -> pick.recyclerNewsArrival.getAdapter() != null);
        startHome();
        AppTests.closeApp();

        // The page held from the first activity must still complete a pull after the started app
        // is closed.
        AppTests.pullDown(pick.mSwipeToLoadLayout);
        // In the SwipeToLoadLayout used here, the target returns to translation 0 only when
        // setRefreshing(false) runs, so this waits for the refresh to end.
        Waits.until(() -> pick.recyclerNewsArrival.getTranslationY() == 0);
        // The hand-built controller is driven through pause, stop and destroy at the end of the
        // test.
        first.pause().stop().destroy();
    }

    @Test
    public void webColumnLoadsItsUrlReloadsAndShowsFailures() {
        startHome();
        IndexHomeNewFragment.viewPager.setCurrentItem(1, false);
        HomeWebColumnFragment column = (HomeWebColumnFragment) page(1);
        // The web view is created only once the page shows, so both it and its first URL are
        // waited for.
        Waits.until(() -> column.webviewColumn != null
                && shadowOf(column.webviewColumn).getLastLoadedUrl() != null);
        assertEquals(AppTests.server().url() + "home/column/11", shadowOf(column.webviewColumn).getLastLoadedUrl());
        android.webkit.WebViewClient client = shadowOf(column.webviewColumn).getWebViewClient();
        // Robolectric renders no web page, so the test calls the captured WebViewClient itself to
        // signal page finish and, below, a load error.
        client.onPageFinished(column.webviewColumn, AppTests.server().url() + "home/column/11");
        assertEquals(View.GONE, column.linearLoading.getVisibility());

        AppTests.pullDown(column.mSwipeToLoadLayout);
        // A pull must show the loading layout again.
        assertEquals(View.VISIBLE, column.linearLoading.getVisibility());

        client.onReceivedError(column.webviewColumn, -2, "net::ERR_FAILED", AppTests.server().url());
        assertEquals(View.VISIBLE, column.linearErrorReload.getVisibility());
        // The reload button must hide the error layout and show loading in the same step.
        column.btnErrorReload.performClick();
        assertEquals(View.GONE, column.linearErrorReload.getVisibility());
        assertEquals(View.VISIBLE, column.linearLoading.getVisibility());
    }

    @Test
    public void pushJumpsShowTheNamedPageOrHandTheUrlToThePickPage() {
        startHome();
        home.linear_index_home_category_pick_open.performClick();
        // The category pop-up is opened first, so this checks that a push that names tab id 12
        // selects page 2 and also closes the pop-up.
        AppTests.newIntent(push(6, "guide://home/tab?id=12"));
        idleFor(500);
        assertEquals(2, IndexHomeNewFragment.viewPager.getCurrentItem());
        assertEquals(View.GONE, activity.findViewById(R.id.index_home_category_pop_base).getVisibility());

        AppTests.newIntent(push(13, "guide://goods?goods_id=2004"));
        // A goods push must return the pager to page 0 and start a goods detail screen whose extra
        // carries id 2004.
        assertEquals(0, IndexHomeNewFragment.viewPager.getCurrentItem());
        Intent goods = shadowOf(activity).getNextStartedActivity();
        assertTrue(new Gson().toJson(goods.getSerializableExtra("intent_goods_detail")).contains("\"id\":\"2004\""));
    }

    private static Intent push(int type, String url) {
        // Gson.fromJson on a String parses leniently, which accepts the unquoted keys and the
        // single-quoted url; a url containing a single quote would break this JSON.
        return new Intent().putExtra("INTENT_FROM_TYPE", "push").putExtra("intentBean",
                new Gson().fromJson("{type:" + type + ",url:'" + url + "'}", IntentDataBean.class));
    }

    @Test
    public void networkSettingsInTheErrorLayoutOpensTheSystemSettings() {
        startHome();
        home.tvNetErrorGoNetSetting.performClick();
        // The settings intent is implicit, so nextStarted returns its action for comparison.
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, nextStarted());
    }
}
