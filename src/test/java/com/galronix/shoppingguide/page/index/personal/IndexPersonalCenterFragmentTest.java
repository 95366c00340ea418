/*
 * Robolectric tests of the personal center tab in three login states: a known user, a token the
 * server refuses, and nobody logged in. personal() taps the tab and fetches
 * IndexPersonalCenterFragment by the tag "personal". Login is set before startApp, so the fragment
 * sees it on its first load. tearDown also calls RxJavaPlugins.reset, because one test replaces
 * the global io scheduler with the trampoline.
 */
package com.galronix.shoppingguide.page.index.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.galronix.shoppingguide.AppTests;
import com.galronix.shoppingguide.Waits;
import com.galronix.shoppingguide.page.index.aindex.IndexActivity;
import com.galronix.shoppingguide.page.personal.login.UserLoginActivity;
import com.galronix.shoppingguide.page.personal.setting.UserSettingNewActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IndexPersonalCenterFragmentTest {
    @After
    public void tearDown() {
        AppTests.closeApp();
        RxJavaPlugins.reset();
    }

    private static IndexPersonalCenterFragment personal(IndexActivity activity) {
        AppTests.tapTab(activity, "我的");
        return (IndexPersonalCenterFragment) activity.getSupportFragmentManager().findFragmentByTag("personal");
    }

    @Test
    public void loggedInShowsTheUserAndTheToolsAndOpensSettings() throws Exception {
        AppTests.login("u-1001");
        IndexActivity activity = AppTests.startApp();
        IndexPersonalCenterFragment personal = personal(activity);
        // User info, sign status and the tool grids load on their own, so all three are waited for
        // together before the exact fixture values below are read.
        Waits.until(() -> "小王".contentEquals(personal.tv_personal_login_register.getText())
                && personal.relative_sign_base.getVisibility() == View.VISIBLE
                && personal.grid_personal_center_tools.getAdapter() != null);
        assertEquals("1280", personal.tv_personal_module_point_info_num.getText().toString());
        assertEquals(View.VISIBLE, personal.linear_personal_sign_in.getVisibility());
        assertEquals(View.GONE, personal.linear_not_sign_remind.getVisibility());
        assertEquals("已连续签到5天", personal.tv_sign_remind.getText().toString());
        // The three grids must show four, two and five entries as the fixture serves them, with
        // the skeleton placeholder hidden.
        assertEquals(4, personal.grid_personal_center_tk_tools.getAdapter().getCount());
        assertEquals(2, personal.grid_personal_center_activity.getAdapter().getCount());
        assertEquals(5, personal.grid_personal_center_tools.getAdapter().getCount());
        assertEquals(View.GONE, personal.skeleton_root.getVisibility());

        // Scrolling 600 px down must give the title bar a ColorDrawable background with nonzero
        // alpha.
        personal.scrollPersonal.scrollTo(0, 600);
        Waits.until(() -> personal.linear_personal_title_base.getBackground() instanceof ColorDrawable);
        assertNotEquals(0, ((ColorDrawable) personal.linear_personal_title_base.getBackground()).getAlpha());

        personal.linear_personal_to_setting.performClick();
        assertEquals(UserSettingNewActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The collect entry switches fragments inside the activity: the collect fragment shows and
        // this one hides.
        personal.linear_to_collect.performClick();
        assertFalse(activity.getSupportFragmentManager().findFragmentByTag("collect").isHidden());
        assertTrue(personal.isHidden());
    }

    @Test
    public void aRefusedTokenShowsTheLoginPromptThatOpensLogin() throws Exception {
        AppTests.login("u-unknown");
        // With io work run on the calling thread, the user-info request and its refusal complete
        // inside startApp, so the checks below need no wait.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        IndexActivity activity = AppTests.startApp();
        IndexPersonalCenterFragment personal = personal(activity);
        // Exactly one user/info request is made, and the refusal leaves the login prompt in place.
        assertEquals(1, AppTests.requests("user/info"));
        assertEquals("登录/注册", personal.tv_personal_login_register.getText().toString());
        personal.tv_personal_login_register.performClick();
        assertEquals(UserLoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedOutShowsTheLoginPrompt() throws Exception {
        IndexActivity activity = AppTests.startApp();
        IndexPersonalCenterFragment personal = personal(activity);
        assertEquals("登录/注册", personal.tv_personal_login_register.getText().toString());
        assertEquals(View.GONE, personal.linear_personal_point_info.getVisibility());
        assertEquals(View.GONE, personal.relative_sign_base.getVisibility());
        // Logged out, the fragment must not ask for user info at all.
        assertEquals(0, AppTests.requests("user/info"));
    }
}
