package com.galronix.shoppingguide.page.personal.msg;

import com.galronix.shoppingguide.ui.activity.TargetScreenActivity;

/**
 * The messages screen.
 */
public class MessageActivity extends TargetScreenActivity {
}
