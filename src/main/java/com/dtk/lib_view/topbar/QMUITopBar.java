/*
 * Builds its children in code. The bar itself can only be made from a layout, since its only
 * constructor takes an AttributeSet, and callers then add the back button and set the title.
 */
package com.dtk.lib_view.topbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Top bar with a back button on the left and a centred title.
 */
public class QMUITopBar extends FrameLayout {
    private TextView titleView;

    public QMUITopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextView addLeftBackImageButton() {
        TextView back = new TextView(getContext());
        // Each call adds another button; callers attach click handling to the returned view. The
        // padding is in pixels.
        back.setText("返回");
        back.setTextColor(Color.DKGRAY);
        back.setGravity(Gravity.CENTER_VERTICAL);
        back.setPadding(32, 0, 32, 0);
        addView(back, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.START));
        return back;
    }

    public TextView setTitle(String title) {
        // The title view is created on the first call and reused afterwards, so later calls only
        // change the text.
        if (titleView == null) {
            titleView = new TextView(getContext());
            titleView.setTextColor(Color.BLACK);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        titleView.setText(title);
        return titleView;
    }
}
