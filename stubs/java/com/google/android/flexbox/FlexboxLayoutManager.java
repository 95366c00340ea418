/*
 * Stand-in for Flexbox's FlexboxLayoutManager (com.google.android:flexbox for the support library,
 * not served by the registry): only the members the app calls. It lays items out in a row from the
 * start and, with wrapping on, starts a new row when the next item does not fit. Only the row
 * direction and start justification, the values the app sets, are laid out.
 */
package com.google.android.flexbox;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class FlexboxLayoutManager extends RecyclerView.LayoutManager {
    private int flexWrap;

    public FlexboxLayoutManager(Context context) {
    }

    /** Rows (0) are the only direction laid out. */
    public void setFlexDirection(int flexDirection) {
    }

    /** 1 wraps into new rows; 0 keeps one row. */
    public void setFlexWrap(int flexWrap) {
        this.flexWrap = flexWrap;
        requestLayout();
    }

    /** Rows start at the start edge (0), the only justification laid out. */
    public void setJustifyContent(int justifyContent) {
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int x = left;
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < state.getItemCount(); i++) {
            View item = recycler.getViewForPosition(i);
            addView(item);
            measureChildWithMargins(item, 0, 0);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) item.getLayoutParams();
            int width = getDecoratedMeasuredWidth(item) + params.leftMargin + params.rightMargin;
            int height = getDecoratedMeasuredHeight(item) + params.topMargin + params.bottomMargin;
            if (flexWrap == 1 && x > left && x + width > right) {
                x = left;
                y += rowHeight;
                rowHeight = 0;
            }
            layoutDecoratedWithMargins(item, x, y, x + width, y + height);
            x += width;
            rowHeight = Math.max(rowHeight, height);
        }
    }
}
