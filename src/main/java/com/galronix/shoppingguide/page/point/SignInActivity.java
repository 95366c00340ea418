package com.galronix.shoppingguide.page.point;

import com.galronix.shoppingguide.ui.activity.TargetScreenActivity;

/**
 * The daily sign-in screen.
 */
public class SignInActivity extends TargetScreenActivity {
}
