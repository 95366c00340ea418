/*
 * Binds each 9.9 navigation entry to an icon cell: the title goes in the text, Glide loads the
 * icon, and a tap opens NineGatherGoodsListActivity. The tap passes the entry's tag and title as
 * the intent_tag and intent_title extras, which the gather presenter reads back. The list is held
 * as given, so its current size is the item count.
 */
package com.galronix.shoppingguide.page.index.nine.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app492718.R;
import com.galronix.shoppingguide.page.index.nine.NineGatherGoodsListActivity;
import com.galronix.shoppingguide.page.index.nine.bean.NineHomeBean;

import java.util.List;

/**
 * The 9.9 tab's navigation entries; a tap opens the entry's gather list with its tag and title.
 */
public class NineNavigationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Activity activity;
    private final List<NineHomeBean.Navigation> entries;

    public NineNavigationAdapter(Activity activity, List<NineHomeBean.Navigation> entries) {
        this.activity = activity;
        this.entries = entries;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An anonymous holder is enough, because binding looks up the cell's views each time.
        return new RecyclerView.ViewHolder(LayoutInflater.from(activity)
                .inflate(R.layout.item_icon_entry, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NineHomeBean.Navigation entry = entries.get(position);
        View cell = holder.itemView;
        ((TextView) cell.findViewById(R.id.tv_tool_name)).setText(entry.getTitle());
        Glide.with(activity).load(entry.getIcon()).into((ImageView) cell.findViewById(R.id.img_tool_icon));
        // Set on every bind, replacing the listener of whatever entry the recycled cell showed
        // before.
        cell.setOnClickListener(view -> activity.startActivity(
                new Intent(activity, NineGatherGoodsListActivity.class)
                        .putExtra("intent_tag", entry.getTag())
                        .putExtra("intent_title", entry.getTitle())));
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }
}
