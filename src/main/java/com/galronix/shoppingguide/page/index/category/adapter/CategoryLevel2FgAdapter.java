/*
 * Pages through the level-1 categories and builds each page's fragment from its category. The
 * category list is the one the caller passed in, and setData rewrites it in place.
 */
package com.galronix.shoppingguide.page.index.category.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.galronix.shoppingguide.page.index.category.bean.CategoryLevel1;
import com.galronix.shoppingguide.page.index.category.fragment.CategoryLevel2Fragment;
import com.galronix.shoppingguide.page.index.category.widget.vertical.DummyViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * One page per level-1 category, showing its level-2 categories. setData refills the pages and
 * goes back to the first.
 */
public class CategoryLevel2FgAdapter extends FragmentStatePagerAdapter {
    private final List<CategoryLevel1> categories;
    private final DummyViewPager pager;
    private final String pageName;

    public CategoryLevel2FgAdapter(FragmentManager manager, ArrayList<CategoryLevel1> categories,
                                   DummyViewPager pager, String pageName) {
        super(manager);
        // The list is kept by reference, so the clear and addAll in setData also change the
        // caller's list.
        this.categories = categories;
        this.pager = pager;
        this.pageName = pageName;
    }

    public void setData(List<CategoryLevel1> data) {
        categories.clear();
        categories.addAll(data);
        notifyDataSetChanged();
        // Jumps to the first page without animation, because the old position may not exist in the
        // new data.
        pager.setCurrentItem(0, false);
    }

    @Override
    public Fragment getItem(int position) {
        return CategoryLevel2Fragment.newInstance(categories.get(position));
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged, so no
        // page keeps an old category.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // For example, pageName "cate" and category "Food" give "cate-Food".
        return pageName + "-" + categories.get(position).getName();
    }
}
