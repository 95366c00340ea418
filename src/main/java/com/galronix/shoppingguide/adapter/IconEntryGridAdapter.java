/*
 * Backs a grid with a list of IconEntry; each getView sets the entry's name as text and loads its
 * icon with Glide.
 */
package com.galronix.shoppingguide.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app492718.R;
import com.galronix.shoppingguide.model.IconEntry;

import java.util.List;

/**
 * One cell, icon and name, per entry of a grid.
 */
public class IconEntryGridAdapter extends BaseAdapter {
    /**
     * The list given is kept as is, so its size at each call is the grid's count.
     */
    private final List<IconEntry> entries;

    public IconEntryGridAdapter(List<IconEntry> entries) {
        this.entries = entries;
    }

    @Override
    public int getCount() {
        return entries.size();
    }

    @Override
    public IconEntry getItem(int position) {
        return entries.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an id names an entry only while the list keeps its
        // order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused and refilled; the name and the icon are both set each time, so
        // nothing from a previous entry stays.
        View cell = convertView != null ? convertView : LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_icon_entry, parent, false);
        ((TextView) cell.findViewById(R.id.tv_tool_name)).setText(getItem(position).getName());
        Glide.with(parent.getContext()).load(getItem(position).getIcon())
                .into((ImageView) cell.findViewById(R.id.img_tool_icon));
        return cell;
    }
}
