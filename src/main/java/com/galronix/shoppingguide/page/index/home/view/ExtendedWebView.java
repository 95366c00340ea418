/*
 * A WebView that adds only the constructor used when it is inflated from XML.
 */
package com.galronix.shoppingguide.page.index.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class ExtendedWebView extends WebView {
    public ExtendedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
