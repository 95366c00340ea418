/*
 * The strip's selection lives in the GoodsSelectedBean objects themselves. A tap flips the bean's
 * flag, rebinds that one cell and then calls the listener, which can read the new state through
 * getSelectedList. The list is held by reference, so getData hands out the same beans the strip
 * shows.
 */
package com.galronix.shoppingguide.page.detail.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app492718.R;
import com.galronix.shoppingguide.page.detail.bean.GoodsSelectedBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The strip of goods pictures above the poster. Tapping a picture puts it on the poster or takes
 * it off, and tells the listener.
 */
public class GoodsSharePosterMakeTopAdapter extends
        RecyclerView.Adapter<GoodsSharePosterMakeTopAdapter.PicHolder> {

    public interface OnSelectChangeListener {
        void onSelectChange();
    }

    private List<GoodsSelectedBean> data;
    private OnSelectChangeListener onSelectChangeListener;

    public GoodsSharePosterMakeTopAdapter(List<GoodsSelectedBean> data) {
        this.data = data == null ? new ArrayList<GoodsSelectedBean>() : data;
    }

    /**
     * Unlike refreshing in the other adapters, this does not redraw; the caller has to notify the
     * adapter after replacing the list.
     */
    public void setNewData(List<GoodsSelectedBean> data) {
        this.data = data == null ? new ArrayList<GoodsSelectedBean>() : data;
    }

    public List<GoodsSelectedBean> getData() {
        return data;
    }

    /**
     * A new list on each call, in strip order, holding the same bean objects; it is empty when
     * nothing is selected.
     */
    public ArrayList<GoodsSelectedBean> getSelectedList() {
        ArrayList<GoodsSelectedBean> selected = new ArrayList<>();
        for (GoodsSelectedBean bean : data) {
            if (bean.isSelected()) {
                selected.add(bean);
            }
        }
        return selected;
    }

    public void setOnSelectChangeListener(OnSelectChangeListener listener) {
        this.onSelectChangeListener = listener;
    }

    @Override
    public PicHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PicHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_goods_share_poster_pic, parent, false));
    }

    @Override
    public void onBindViewHolder(final PicHolder holder, int position) {
        GoodsSelectedBean bean = data.get(position);
        Glide.with(holder.itemView.getContext()).load(bean.getPicUrl()).into(holder.pic);
        // Set on every bind because holders are reused; the selected state drives how the check
        // view looks.
        holder.check.setSelected(bean.isSelected());
        holder.itemView.setOnClickListener(view -> {
            // Looked up by the position at tap time, so a moved cell toggles the bean it now
            // shows.
            GoodsSelectedBean clicked = data.get(holder.getAdapterPosition());
            clicked.setSelected(!clicked.isSelected());
            // Rebinding only this cell updates its check without redrawing the strip.
            notifyItemChanged(holder.getAdapterPosition());
            // Called after the flag flips, so the listener already sees the new selection.
            if (onSelectChangeListener != null) {
                onSelectChangeListener.onSelectChange();
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class PicHolder extends RecyclerView.ViewHolder {
        final ImageView pic;
        final View check;

        PicHolder(View itemView) {
            super(itemView);
            pic = itemView.findViewById(R.id.img_poster_pic);
            check = itemView.findViewById(R.id.v_poster_pic_check);
        }
    }
}
