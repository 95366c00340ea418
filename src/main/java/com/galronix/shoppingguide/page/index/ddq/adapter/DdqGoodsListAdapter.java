/*
 * Wraps a RecNormalGoodsListGirdAdapter so a flash-sale round's list shows either the goods rows
 * or one empty-state row. While the inner adapter has no items, getItemCount reports 1 and
 * getItemViewType returns TYPE_EMPTY. When there are goods, creating and binding their rows is
 * passed to the inner adapter. refreshData pushes new data into the inner adapter and then
 * notifies this outer adapter.
 */
package com.galronix.shoppingguide.page.index.ddq.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app492718.R;
import com.galronix.shoppingguide.adapter.RecNormalGoodsListGirdAdapter;
import com.galronix.shoppingguide.page.index.ddq.adapter.vh.ModulesEmptyVH;
import com.galronix.shoppingguide.page.index.ddq.bean.DdqNewListBean;
import com.galronix.shoppingguide.util.navigation.GoodsDetailNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods of a flash-sale round, or a single empty row (ModulesEmptyVH) when it has none. A tap
 * on a goods opens it.
 */
public class DdqGoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Goods rows use view type 0. That value is also handed on to the inner adapter's
     * onCreateViewHolder.
     */
    private static final int TYPE_EMPTY = 1;

    private final Activity activity;
    private final RecNormalGoodsListGirdAdapter goods;

    public DdqGoodsListAdapter(Activity activity) {
        this.activity = activity;
        goods = new RecNormalGoodsListGirdAdapter(activity, null);
        goods.setOnItemClickListener((view, position) ->
                GoodsDetailNavigator.openGoodsDetail(activity, goods.getItem(position)));
    }

    public void refreshData(List<DdqNewListBean> list) {
        // The caller's list is copied into a new ArrayList before it is handed on. A null list is
        // passed through as null.
        goods.refreshData(list == null ? null : new ArrayList<>(list));
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on the inner item count, so with no goods the single position 0
        // gets TYPE_EMPTY.
        return goods.getItemCount() == 0 ? TYPE_EMPTY : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_EMPTY) {
            return new ModulesEmptyVH(LayoutInflater.from(activity)
                    .inflate(R.layout.item_goods_detail_module_empty, parent, false), activity);
        }
        return goods.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The empty row's holder fails this check and is left unbound.
        if (holder instanceof RecNormalGoodsListGirdAdapter.GoodsHolder) {
            goods.onBindViewHolder((RecNormalGoodsListGirdAdapter.GoodsHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // Example: 0 goods gives 1 row, the empty one; 12 goods give 12 rows.
        return Math.max(1, goods.getItemCount());
    }
}
