package com.galronix.shoppingguide.ui.widget.recycler;

import android.content.Context;
import android.util.AttributeSet;

import com.galronix.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * The strip of flash-sale rounds over their pager: one entry per page title.
 */
public class RecyclerIndicatorView extends CustomTabLayout {
    public RecyclerIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
