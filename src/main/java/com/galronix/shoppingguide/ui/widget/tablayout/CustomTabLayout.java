/*
 * A horizontally scrolling row of text tabs built from a ViewPager's adapter, with one TextView
 * for each page title. Taps and page changes both go through select, which restyles every tab and
 * scrolls the row. The text sizes and the scroll offset are read each time select runs, so setting
 * them changes only later selections.
 */
package com.galronix.shoppingguide.ui.widget.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A scrolling strip of tabs, one per page of a ViewPager. Tapping a tab shows its page; showing a
 * page selects its tab and scrolls the strip so the tab stands scrollOffset pixels from the start.
 */
public class CustomTabLayout extends HorizontalScrollView {
    /**
     * The HorizontalScrollView's single child, which holds the tabs in adapter order, so a tab's
     * child index equals its page position.
     */
    private final LinearLayout strip;
    private float selectedSp = 16;
    private float normalSp = 14;
    /**
     * Added to the selected tab's left edge to get the scroll target, so a negative value leaves
     * that many pixels before the tab.
     */
    private int scrollOffset;

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        strip = new LinearLayout(context);
        // Wrap-content width lets the row grow wider than the view, which is what makes it scroll.
        addView(strip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setTabTextSize(float selectedSp, float normalSp) {
        this.selectedSp = selectedSp;
        this.normalSp = normalSp;
    }

    public void setScrollOffset(int scrollOffset) {
        this.scrollOffset = scrollOffset;
    }

    /** Builds the tabs from the pager's page titles and follows its page changes. */
    public void setViewPager(final ViewPager pager) {
        // Clears the tabs of any earlier pager, so calling this again rebuilds the row rather than
        // appending to it.
        strip.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setTextColor(Color.WHITE);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(30, 0, 30, 0);
            // Each listener captures its own final copy of the index, so every tab opens its own
            // page.
            tab.setOnClickListener(view -> pager.setCurrentItem(position));
            strip.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.MATCH_PARENT));
        }
        // Swipes then keep the row in step, just as taps do, because setCurrentItem also reports
        // the selection here.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // Styles the tabs once at the start, because the listener only fires on later page
        // changes.
        select(pager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < strip.getChildCount(); i++) {
            TextView tab = (TextView) strip.getChildAt(i);
            tab.setSelected(i == position);
            tab.setTypeface(null, i == position ? Typeface.BOLD : Typeface.NORMAL);
            // Sizes are in sp; with the defaults, the chosen tab gets 16 sp bold and the others 14
            // sp normal.
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, i == position ? selectedSp : normalSp);
        }
        // Guards an empty adapter, where getCurrentItem is 0 but there is no tab. Example: a tab
        // whose left edge is 400 with scrollOffset -150 gives scrollX 250, leaving the tab 150 px
        // from the visible start.
        if (position < strip.getChildCount()) {
            smoothScrollTo(strip.getChildAt(position).getLeft() + scrollOffset, 0);
        }
    }
}
