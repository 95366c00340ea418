/*
 * Tests the favourites tab (label 收藏, fragment tag "collect"), logged out and logged in with
 * AppTests.login tokens. Logged out, the tab shows a login prompt, opens the login screen only on
 * the first showing and never asks for the list. Logged in, the tests check loading, the list
 * counts, refresh, opening a goods page, manage-mode ticking and deletion against the stub
 * server's data, and the error/reload path. tearDown resets RxJava hooks because some tests
 * replace the io scheduler.
 */
package com.galronix.shoppingguide.page.index.favorite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.galronix.shoppingguide.AppTests;
import com.galronix.shoppingguide.Waits;
import com.galronix.shoppingguide.page.detail.GoodsDetailActivity;
import com.galronix.shoppingguide.page.index.aindex.IndexActivity;
import com.galronix.shoppingguide.page.personal.login.UserLoginActivity;
import com.galronix.shoppingguide.util.navigation.GoodsDetailNavigator;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IndexCollectFragmentTest {

    @After
    public void tearDown() {
        AppTests.closeApp();
        RxJavaPlugins.reset();
    }

    private static IndexCollectFragment collect(IndexActivity activity) {
        return (IndexCollectFragment) activity.getSupportFragmentManager().findFragmentByTag("collect");
    }

    private static int loginScreensOpened(IndexActivity activity) {
        int opened = 0;
        // Drains every started intent that Robolectric has queued and counts the ones for the
        // login screen. Draining means the next call counts only screens opened after this one.
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            opened += UserLoginActivity.class.getName().equals(intent.getComponent().getClassName()) ? 1 : 0;
        }
        return opened;
    }

    @Test
    public void loggedOutShowsTheLoginPromptAndOpensLoginOnce() throws Exception {
        IndexActivity activity = AppTests.startApp();
        AppTests.tapTab(activity, "收藏");
        assertEquals(View.VISIBLE, collect(activity).linear_not_login.getVisibility());
        // The first showing of the tab opens the login screen exactly once.
        assertEquals(1, loginScreensOpened(activity));

        AppTests.tapTab(activity, "我的");
        AppTests.tapTab(activity, "收藏");
        // Leaving the tab and coming back opens no second login screen and sends no list request.
        assertEquals(0, loginScreensOpened(activity));
        assertEquals(0, AppTests.requests("user/collect/list"));

        collect(activity).btn_to_login.performClick();
        assertEquals(1, loginScreensOpened(activity));
    }

    @Test
    public void loggedInLoadsTheListWithItsCountsAndRefreshes() throws Exception {
        AppTests.login("u-1001");
        TestScheduler io = AppTests.holdIo();
        IndexActivity activity = AppTests.startApp();
        IndexCollectFragment collect = collect(activity);
        // The fragment exists as soon as the app starts. With io held it already shows loading,
        // before its tab has been tapped.
        assertEquals(View.VISIBLE, collect.linearLoading.getVisibility());

        AppTests.releaseIo(io);
        AppTests.tapTab(activity, "收藏");
        Waits.until(() -> collect.recyclerGoodsList.getAdapter().getItemCount() == 4);
        assertEquals(View.GONE, collect.linearLoading.getVisibility());
        // The stub's favourites give 4 in total and 2 invalid.
        assertEquals("4", collect.tv_collect_all_num.getText().toString());
        assertEquals("2", collect.tv_collect_invalid_num.getText().toString());
        assertEquals(0, loginScreensOpened(activity));

        long loads = AppTests.requests("user/collect/list");
        AppTests.pullDown(collect.mSwipeToLoadLayout);
        Waits.until(() -> AppTests.requests("user/collect/list") == loads + 1);

        Waits.until(() -> collect.recyclerGoodsList.findViewHolderForAdapterPosition(1) != null);
        // The second row opens the detail page for goods 2002.
        collect.recyclerGoodsList.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(new Gson().toJson(detail.getSerializableExtra(GoodsDetailNavigator.EXTRA_GOODS))
                .startsWith("{\"id\":\"2002\""));
    }

    @Test
    public void managingDeletesTheTickedFavouritesAndShowsWhatTheServerHolds() throws Exception {
        JsonObject user = AppTests.server().data().getAsJsonArray("users").get(0).getAsJsonObject();
        // Deleting changes the stub server's shared data. A deep copy of this user's favourites is
        // put back in finally, so later tests see the original list.
        JsonArray favourites = user.getAsJsonArray("collect").deepCopy();
        try {
            AppTests.login(user.get("token").getAsString());
            IndexActivity activity = AppTests.startApp();
            AppTests.tapTab(activity, "收藏");
            IndexCollectFragment collect = collect(activity);
            Waits.until(() -> "2".contentEquals(collect.tv_collect_invalid_num.getText()));

            // Enters manage mode, ticks the invalid group and deletes. The counts then show what
            // the server still holds: 0 invalid, 2 in total.
            collect.linear_collect_manage.performClick();
            collect.linear_invalid_base.performClick();
            collect.linear_collect_delete.performClick();
            Waits.until(() -> "0".contentEquals(collect.tv_collect_invalid_num.getText()));
            assertEquals("2", collect.tv_collect_all_num.getText().toString());
            assertEquals(2, collect.recyclerGoodsList.getAdapter().getItemCount());
            assertEquals("管理", collect.tv_collect_manage.getText().toString());
        } finally {
            user.add("collect", favourites);
        }
    }

    @Test
    public void manageModeTicksOneBoxAtATimeAndDeletesOnlyWhatIsTicked() throws Exception {
        AppTests.login("u-1001");
        // With the trampoline scheduler, io work runs at once on the calling thread, so the list
        // is loaded before the first click.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        IndexActivity activity = AppTests.startApp();
        AppTests.tapTab(activity, "收藏");
        IndexCollectFragment collect = collect(activity);

        // Outside manage mode, tapping the "all" row does not tick its box.
        collect.linear_all_base.performClick();
        assertFalse(collect.checkbox_collect_all.isChecked());
        collect.linear_collect_manage.performClick();
        assertEquals("完成", collect.tv_collect_manage.getText().toString());
        assertEquals(View.VISIBLE, collect.linear_all_cbx.getVisibility());
        assertEquals(View.VISIBLE, collect.linear_collect_delete.getVisibility());
        // Deleting with nothing ticked sends no delete request.
        collect.linear_collect_delete.performClick();
        assertEquals(0, AppTests.requests("user/collect/delete"));

        // Ticking the invalid box after the "all" box leaves only the invalid box ticked.
        collect.linear_all_base.performClick();
        collect.linear_invalid_base.performClick();
        assertTrue(collect.checkbox_collect_invalid.isChecked());
        assertFalse(collect.checkbox_collect_all.isChecked());

        // Leaving manage mode restores the 管理 label and hides the checkboxes and the delete bar.
        collect.linear_collect_manage.performClick();
        assertEquals("管理", collect.tv_collect_manage.getText().toString());
        assertEquals(View.GONE, collect.linear_invalid_cbx.getVisibility());
        assertEquals(View.GONE, collect.linear_collect_delete.getVisibility());
    }

    @Test
    public void failedRequestShowsTheErrorLayoutWhoseButtonLoadsAgain() throws Exception {
        // An unknown token makes the list request fail, which brings up the error layout.
        AppTests.login("u-unknown");
        IndexActivity activity = AppTests.startApp();
        AppTests.tapTab(activity, "收藏");
        IndexCollectFragment collect = collect(activity);
        Waits.until(() -> collect.linearErrorReload.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, collect.linearLoading.getVisibility());

        long loads = AppTests.requests("user/collect/list");
        collect.btnErrorReload.performClick();
        // The reload button sends exactly one more list request.
        Waits.until(() -> AppTests.requests("user/collect/list") == loads + 1);
    }
}
