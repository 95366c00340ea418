package com.galronix.shoppingguide.page.index.favorite;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.galronix.shoppingguide.AppTests;
import com.galronix.shoppingguide.Waits;
import com.galronix.shoppingguide.page.index.aindex.IndexActivity;
import com.galronix.shoppingguide.page.personal.login.UserLoginActivity;

import io.reactivex.plugins.RxJavaPlugins;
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
        assertEquals(1, loginScreensOpened(activity));

        AppTests.tapTab(activity, "我的");
        AppTests.tapTab(activity, "收藏");
        assertEquals(0, loginScreensOpened(activity));
        assertEquals(0, AppTests.requests("user/collect/list"));
    }

    @Test
    public void loggedInLoadsTheListWithItsCountsAndRefreshes() throws Exception {
        AppTests.login("u-1001");
        TestScheduler io = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        IndexActivity activity = AppTests.startApp();
        IndexCollectFragment collect = collect(activity);
        assertEquals(View.VISIBLE, collect.linearLoading.getVisibility());

        RxJavaPlugins.reset();
        io.triggerActions();
        AppTests.tapTab(activity, "收藏");
        Waits.until(() -> collect.recyclerGoodsList.getAdapter().getItemCount() == 4);
        assertEquals(View.GONE, collect.linearLoading.getVisibility());
        assertEquals("4", collect.tv_collect_all_num.getText().toString());
        assertEquals("2", collect.tv_collect_invalid_num.getText().toString());
        assertEquals(0, loginScreensOpened(activity));

        long loads = AppTests.requests("user/collect/list");
        AppTests.pullDown(collect.mSwipeToLoadLayout);
        Waits.until(() -> AppTests.requests("user/collect/list") == loads + 1);
    }

    @Test
    public void failedRequestShowsTheErrorLayoutWhoseButtonLoadsAgain() throws Exception {
        AppTests.login("u-unknown");
        IndexActivity activity = AppTests.startApp();
        AppTests.tapTab(activity, "收藏");
        IndexCollectFragment collect = collect(activity);
        Waits.until(() -> collect.linearErrorReload.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, collect.linearLoading.getVisibility());

        long loads = AppTests.requests("user/collect/list");
        collect.btnErrorReload.performClick();
        Waits.until(() -> AppTests.requests("user/collect/list") == loads + 1);
    }
}
