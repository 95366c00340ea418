package com.galronix.shoppingguide.page.personal.setting;

import com.galronix.shoppingguide.ui.activity.TargetScreenActivity;

/**
 * The settings screen of the personal centre.
 */
public class UserSettingNewActivity extends TargetScreenActivity {
}
