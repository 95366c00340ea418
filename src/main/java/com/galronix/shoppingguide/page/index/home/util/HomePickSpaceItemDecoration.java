/*
 * Gives every cell of a RecyclerView the same margin on all four sides, half of the requested dp
 * gap, so two neighbouring cells end up the full gap apart.
 */
package com.galronix.shoppingguide.page.index.home.util;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dtk.lib_base.display.DensityUtil;

/**
 * Even spacing around the cells of the pick list's staggered grid.
 */
public class HomePickSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int half;

    public HomePickSpaceItemDecoration(Context context, int spaceDp) {
        // The gap is converted to pixels before halving, and integer division drops an odd pixel,
        // e.g. 9 px gives 4 per side.
        half = DensityUtil.dip2px(context, spaceDp) / 2;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        outRect.set(half, half, half, half);
    }
}
