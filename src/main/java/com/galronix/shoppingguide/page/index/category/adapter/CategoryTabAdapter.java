/*
 * Builds the vertical tab bar's tabs from the level-1 categories, creating a new TabView for each
 * request with the name and image URL as given.
 */
package com.galronix.shoppingguide.page.index.category.adapter;

import android.support.v4.app.FragmentActivity;

import com.galronix.shoppingguide.page.index.category.bean.CategoryLevel1;
import com.galronix.shoppingguide.page.index.category.widget.verticaltablayout.CheckableFrameLayout;
import com.galronix.shoppingguide.page.index.category.widget.verticaltablayout.VerticalTabLayout;

import java.util.List;

/**
 * One vertical tab per level-1 category: its name, and its image when it has one.
 */
public class CategoryTabAdapter implements VerticalTabLayout.TabAdapter {
    private final FragmentActivity activity;
    /**
     * The list is held by reference, so getCount follows later changes to the caller's list.
     */
    private final List<CategoryLevel1> categories;

    public CategoryTabAdapter(FragmentActivity activity, List<CategoryLevel1> categories) {
        this.activity = activity;
        this.categories = categories;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public CheckableFrameLayout getTab(int position) {
        CategoryLevel1 category = categories.get(position);
        // The image is passed on as given, null included.
        return new VerticalTabLayout.TabView(activity, category.getName(), category.getImage());
    }
}
