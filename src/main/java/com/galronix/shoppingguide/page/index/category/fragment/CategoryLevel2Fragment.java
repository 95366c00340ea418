/*
 * Shows one level-1 category as a title over a grid of its children. The category is passed to
 * newInstance and stored in the fragment's arguments.
 */
package com.galronix.shoppingguide.page.index.category.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app492718.R;
import com.galronix.shoppingguide.adapter.IconEntryGridAdapter;
import com.galronix.shoppingguide.model.IconEntry;
import com.galronix.shoppingguide.page.index.category.bean.CategoryLevel1;

import java.util.ArrayList;

/**
 * A level-1 category's page: its name over the grid of its level-2 categories.
 */
public class CategoryLevel2Fragment extends Fragment {

    public static CategoryLevel2Fragment newInstance(CategoryLevel1 category) {
        Bundle args = new Bundle();
        // The category is stored serialized in the arguments, so it survives when the fragment is
        // recreated, as the state pager adapter does with its pages.
        args.putSerializable("category", category);
        CategoryLevel2Fragment fragment = new CategoryLevel2Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category_level2, container, false);
        // Assumes newInstance built the arguments. A category without children gets an empty grid
        // instead of a null list.
        CategoryLevel1 category = (CategoryLevel1) getArguments().getSerializable("category");
        ((TextView) view.findViewById(R.id.tv_category_level2_title)).setText(category.getName());
        ((GridView) view.findViewById(R.id.grid_category_level2)).setAdapter(new IconEntryGridAdapter(
                category.getChildren() == null ? new ArrayList<IconEntry>() : category.getChildren()));
        return view;
    }
}
