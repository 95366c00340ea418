package com.galronix.shoppingguide.util.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dtk.lib_base.display.DensityUtil;

/**
 * Spacing between list items; the type says how the list is laid out.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    /** A horizontal strip: space before each item, and after the last. */
    public static final int HORIZONTAL_LIST = 10010;
    /** A grid of two columns: space between the columns and under each row. */
    public static final int GRID_TWO_COLUMNS = 10100;
    /** A vertical list: space above each item. */
    public static final int VERTICAL_LIST = 10018;

    private final int type;
    private final int space;

    public SpaceItemDecoration(Context context, int type, int spaceDp) {
        this.type = type;
        this.space = DensityUtil.dip2px(context, spaceDp);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (type == HORIZONTAL_LIST) {
            outRect.left = space;
            if (position == state.getItemCount() - 1) {
                outRect.right = space;
            }
        } else if (type == VERTICAL_LIST) {
            outRect.top = space;
        } else if (type == GRID_TWO_COLUMNS) {
            outRect.bottom = space;
            if (position % 2 == 0) {
                outRect.right = space / 2;
            } else {
                outRect.left = space / 2;
            }
        }
    }
}
