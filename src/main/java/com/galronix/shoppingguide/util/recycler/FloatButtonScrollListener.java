package com.galronix.shoppingguide.util.recycler;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.TextView;

/**
 * The float button of a list: its counter shows while the list scrolls, its to-top button while it
 * rests, and each scroll tells the last visible position.
 */
public abstract class FloatButtonScrollListener extends RecyclerView.OnScrollListener {
    private final View numLayout;
    private final View toTopLayout;

    protected FloatButtonScrollListener(View numLayout, View toTopLayout) {
        this.numLayout = numLayout;
        this.toTopLayout = toTopLayout;
    }

    protected abstract void onLastVisible(int position);

    /**
     * Shows the last visible position (from 1) over the total; the float button shows once the
     * list is past its fourth item.
     */
    public static void showPosition(View floatLayout, TextView current, TextView total,
                                    int position, int count) {
        current.setText(String.valueOf(position + 1));
        total.setText(String.valueOf(count));
        floatLayout.setVisibility(position > 3 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int state) {
        boolean idle = state == RecyclerView.SCROLL_STATE_IDLE;
        numLayout.setVisibility(idle ? View.GONE : View.VISIBLE);
        toTopLayout.setVisibility(idle ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        int last = 0;
        if (manager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager grid = (StaggeredGridLayoutManager) manager;
            for (int position : grid.findLastVisibleItemPositions(new int[grid.getSpanCount()])) {
                last = Math.max(last, position);
            }
        } else {
            last = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        }
        onLastVisible(last);
    }
}
