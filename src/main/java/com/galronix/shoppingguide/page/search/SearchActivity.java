package com.galronix.shoppingguide.page.search;

import com.galronix.shoppingguide.ui.activity.TargetScreenActivity;

/**
 * The search screen.
 */
public class SearchActivity extends TargetScreenActivity {
}
