/*
 * Holds a goods list that refreshData replaces as a whole. onBindViewHolder fills each reused
 * GoodsHolder and sets a click handler that reports the cell's position at tap time to the
 * listener from setOnItemClickListener. A null list becomes an empty one in both the constructor
 * and refreshData, so getItemCount never sees null.
 */
package com.galronix.shoppingguide.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app492718.R;
import com.galronix.shoppingguide.model.NormalGoodsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Goods cells of the goods lists: picture, title, price and, for goods no longer on sale, a
 * mark. A tap is reported with the cell's position.
 */
public class RecNormalGoodsListGirdAdapter extends RecyclerView.Adapter<RecNormalGoodsListGirdAdapter.GoodsHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final Activity activity;
    private List<NormalGoodsBean> goods;
    /**
     * May stay null, and taps are then ignored; the handler reads this field at tap time, so a
     * listener set after binding still gets taps.
     */
    private OnItemClickListener onItemClickListener;

    public RecNormalGoodsListGirdAdapter(Activity activity, List<NormalGoodsBean> goods) {
        this.activity = activity;
        this.goods = goods == null ? new ArrayList<NormalGoodsBean>() : goods;
    }

    public void refreshData(List<NormalGoodsBean> goods) {
        this.goods = goods == null ? new ArrayList<NormalGoodsBean>() : goods;
        // Redraws every cell, since which items changed is not known.
        notifyDataSetChanged();
    }

    public NormalGoodsBean getItem(int position) {
        return goods.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public GoodsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsHolder(LayoutInflater.from(activity)
                .inflate(R.layout.item_rec_normal_goods_list_gird, parent, false));
    }

    @Override
    public void onBindViewHolder(final GoodsHolder holder, int position) {
        NormalGoodsBean item = goods.get(position);
        Glide.with(activity).load(item.getImage()).into(holder.pic);
        holder.title.setText(item.getTitle());
        // The price string is shown as sent, after a yuan sign: "19.90" shows as "¥19.90".
        holder.price.setText("¥" + item.getPrice());
        // Set both ways because holders are reused; without GONE, a sold-out mark would stay on
        // the next goods bound to that holder.
        holder.invalid.setVisibility(item.isInvalid() ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                // Read at tap time rather than captured at bind time, so a cell moved since
                // binding reports where it is now; the value is RecyclerView.NO_POSITION (-1)
                // while the item is being removed.
                onItemClickListener.onItemClick(view, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    public static class GoodsHolder extends RecyclerView.ViewHolder {
        final ImageView pic;
        final TextView title;
        final TextView price;
        final View invalid;

        GoodsHolder(View itemView) {
            super(itemView);
            pic = itemView.findViewById(R.id.img_goods_pic);
            title = itemView.findViewById(R.id.tv_goods_title);
            price = itemView.findViewById(R.id.tv_goods_price);
            invalid = itemView.findViewById(R.id.tv_goods_invalid);
        }
    }
}
