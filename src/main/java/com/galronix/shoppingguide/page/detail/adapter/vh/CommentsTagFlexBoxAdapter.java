/*
 * Shows each KeyWord's word in a cell inflated from item_comments_tag; setNewData swaps the list
 * and redraws, and a null list always becomes an empty one.
 */
package com.galronix.shoppingguide.page.detail.adapter.vh;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app492718.R;
import com.dtk.lib_base.entity.KeyWord;

import java.util.ArrayList;
import java.util.List;

/**
 * One tag per comment keyword.
 */
public class CommentsTagFlexBoxAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<KeyWord> data;

    public CommentsTagFlexBoxAdapter(List<KeyWord> data) {
        this.data = data == null ? new ArrayList<KeyWord>() : data;
    }

    public void setNewData(List<KeyWord> data) {
        this.data = data == null ? new ArrayList<KeyWord>() : data;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is enough when no
        // child view needs looking up.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_comments_tag, parent, false)) {
        };
    }

    /**
     * The root of item_comments_tag must be a TextView for this cast to hold.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(data.get(position).getWord());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
