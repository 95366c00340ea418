/*
 * Builds a scrolling column of tabs. The constructor puts one vertical LinearLayout inside the
 * ScrollView as its only child. setTabAdapter fills that layout with the adapter's tabs and makes
 * each tab's click call setTabSelected. setTabSelected keeps a single selected index: it unchecks
 * the old tab, checks the new one, scrolls it toward the middle and notifies every registered
 * listener. setTabHeight only affects tabs added by a later setTabAdapter call.
 */
package com.galronix.shoppingguide.page.index.category.widget.verticaltablayout;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical, scrolling column of checkable tabs made by a TabAdapter. One tab is selected at a
 * time; selecting it, by a tap or by setTabSelected, tells the listeners.
 */
public class VerticalTabLayout extends ScrollView {

    /**
     * onTabSelected fires when the selection moves to a different index. onTabReselected fires
     * when the index that is already selected is chosen again.
     */
    public interface OnTabSelectedListener {
        void onTabSelected(CheckableFrameLayout tab, int position);

        void onTabReselected(CheckableFrameLayout tab, int position);
    }

    public interface TabAdapter {
        int getCount();

        CheckableFrameLayout getTab(int position);
    }

    /**
     * The scroll view's single child. A tab's child index in this layout is the same as its
     * position.
     */
    private final LinearLayout tabs;
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    /**
     * Height given to each tab's layout params as it is added. It stays WRAP_CONTENT until
     * setTabHeight is called.
     */
    private int tabHeight = LinearLayout.LayoutParams.WRAP_CONTENT;
    /**
     * Index of the checked tab, or -1 when none is checked. setTabSelected compares the requested
     * position with it to tell a new selection from a reselection.
     */
    private int selected = -1;

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The scroll bar is hidden; scrolling to the selected tab is done by setTabSelected.
        setVerticalScrollBarEnabled(false);
        tabs = new LinearLayout(context);
        tabs.setOrientation(LinearLayout.VERTICAL);
        // A ScrollView takes one direct child, so all tabs go inside this layout rather than into
        // the ScrollView itself.
        addView(tabs);
    }

    public void setTabHeight(int tabHeight) {
        this.tabHeight = tabHeight;
    }

    public void setTabAdapter(TabAdapter adapter) {
        // Clearing the old tabs and resetting selected to -1 means no index points into removed
        // views. It also makes the later setTabSelected(0) count as a new selection, so listeners
        // get onTabSelected and not onTabReselected.
        tabs.removeAllViews();
        selected = -1;
        for (int i = 0; i < adapter.getCount(); i++) {
            // The loop index is copied into a final local so each click listener keeps its own
            // position.
            final int position = i;
            CheckableFrameLayout tab = adapter.getTab(i);
            tab.setOnClickListener(view -> setTabSelected(position));
            tabs.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    tabHeight));
        }
        // With an empty adapter nothing is selected and selected stays -1.
        if (adapter.getCount() > 0) {
            setTabSelected(0);
        }
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    /**
     * The tab is fetched by child index, which matches its position because tabs are added in
     * adapter order.
     */
    public void setTabSelected(int position) {
        CheckableFrameLayout tab = (CheckableFrameLayout) tabs.getChildAt(position);
        // A reselection only notifies listeners. It leaves the checked state and the scroll
        // position as they are.
        if (position == selected) {
            for (OnTabSelectedListener listener : listeners) {
                listener.onTabReselected(tab, position);
            }
            return;
        }
        if (selected >= 0) {
            ((CheckableFrameLayout) tabs.getChildAt(selected)).setChecked(false);
        }
        tab.setChecked(true);
        // selected is updated before the listeners run, so a listener that calls setTabSelected
        // with the same position is treated as a reselection.
        selected = position;
        // This centres the tab in the visible height. Example: a tab with top 300 and height 100
        // in a 500-high view scrolls to 300 - (500 - 100) / 2 = 100. A tab with top 50 gives -150,
        // which is clamped to 0.
        smoothScrollTo(0, Math.max(0, tab.getTop() - (getHeight() - tab.getHeight()) / 2));
        for (OnTabSelectedListener listener : listeners) {
            listener.onTabSelected(tab, position);
        }
    }

    /** A tab: its title, under its image when it has one; checked, it stands out in red on white. */
    public static class TabView extends CheckableFrameLayout {
        private final TextView title;
        private boolean checked;

        public TabView(Context context, String text, String image) {
            super(context);
            LinearLayout content = new LinearLayout(context);
            content.setOrientation(LinearLayout.VERTICAL);
            content.setGravity(Gravity.CENTER);
            if (!TextUtils.isEmpty(image)) {
                ImageView icon = new ImageView(context);
                Glide.with(context).load(image).into(icon);
                content.addView(icon, new LinearLayout.LayoutParams(48, 48));
            }
            title = new TextView(context);
            title.setText(text);
            content.addView(title);
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            // The title is created before this call because setChecked colours it. The call paints
            // the unchecked colours from the start.
            setChecked(false);
        }

        @Override
        public void setChecked(boolean checked) {
            // This flag backs isChecked and toggle. The colours below only show the state.
            this.checked = checked;
            setBackgroundColor(checked ? Color.WHITE : Color.rgb(0xF5, 0xF5, 0xF5));
            title.setTextColor(checked ? Color.rgb(0xE5, 0x39, 0x35) : Color.rgb(0x21, 0x21, 0x21));
        }

        @Override
        public boolean isChecked() {
            return checked;
        }

        @Override
        public void toggle() {
            setChecked(!checked);
        }
    }
}
