package com.galronix.shoppingguide.page.personal.login;

import com.galronix.shoppingguide.ui.activity.TargetScreenActivity;

/**
 * The login screen, opened where a screen needs a logged-in user.
 */
public class UserLoginActivity extends TargetScreenActivity {
}
