package com.galronix.shoppingguide;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app492718.R;
import com.galronix.shoppingguide.page.index.aindex.IndexActivity;
import com.galronix.shoppingguide.stub.ApiStubServer;
import com.galronix.shoppingguide.util.common.LoginStateUtil;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Starts the app as a user does: logged in or not, on IndexActivity, tapping tabs. */
public final class AppTests {
    private AppTests() {
    }

    public static void login(String token) {
        RuntimeEnvironment.getApplication().getSharedPreferences(LoginStateUtil.PREFS,
                Context.MODE_PRIVATE).edit().putString(LoginStateUtil.KEY_TOKEN, token).commit();
    }

    public static ApiStubServer server() {
        try {
            return ApiStubServer.start();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Holds the io requests the app sends from now on, so a test sees the screen before they answer. */
    public static TestScheduler holdIo() {
        TestScheduler io = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        return io;
    }

    /** Puts io back and runs the held requests. */
    public static void releaseIo(TestScheduler io) {
        RxJavaPlugins.reset();
        io.triggerActions();
    }

    private static ActivityController<IndexActivity> app;

    public static IndexActivity startApp() {
        server().requests().clear();
        app = Robolectric.buildActivity(IndexActivity.class).setup();
        return app.get();
    }

    /**
     * Closes the started app at the end of a test. Left running, it takes late answers into its pages
     * during the next test, and their attach points the tabs' shared host activity back at it.
     */
    public static void closeApp() {
        if (app != null) {
            app.pause().stop().destroy();
            app = null;
        }
    }

    /** Hands the started app a new intent, as a push does. */
    public static void newIntent(Intent intent) {
        app.newIntent(intent);
        Waits.until(() -> true);
    }

    public static void tapTab(IndexActivity activity, String title) {
        LinearLayout tabs = activity.findViewById(R.id.linear_index_tabs);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (((TextView) tabs.getChildAt(i)).getText().toString().equals(title)) {
                tabs.getChildAt(i).performClick();
                Waits.until(() -> true);
                return;
            }
        }
        throw new AssertionError("no tab " + title);
    }

    /** Drags the view down by 400 px and lets go. */
    public static void pullDown(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int y = 120; y <= 500; y += 20) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 500, 0));
    }

    /** Drags the view down by 300 px in a single move and lets go. */
    public static void dragOnce(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, 400, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 400, 0));
    }

    /** How many requests the server stand-in answered on this path. */
    public static long requests(String path) {
        return server().requests().stream().filter(r -> r.startsWith(path + "?")).count();
    }
}
