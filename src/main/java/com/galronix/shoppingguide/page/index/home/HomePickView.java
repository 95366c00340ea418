/*
 * Gives HomePickPresenter the pick page's views. The presenter reads the host activity, recycler
 * view, swipe layout, float counter and to-top views from it.
 */
package com.galronix.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/**
 * The home tab's pick page as its presenter sees it.
 */
public interface HomePickView {
    Activity getHostActivity();

    LinearLayout getTabBar();

    View getBannerBgView();

    View getNorBgView();

    View getPickFixationBase1();

    View getPickFixationBase2();

    View getPickBacView();

    View getPickListView();

    View getSnapTopLine();

    View getSnapBottomLine();

    /**
     * HomePickPresenter treats a null recycler view as a sign the page's views are gone and drops
     * a late response.
     */
    RecyclerView getRecyclerView();

    SwipeToLoadLayout getSwipeLayout();

    boolean isCategoryOpen();

    LinearLayout getDragFloatView();

    /**
     * Passed as the container to FloatButtonScrollListener.showPosition.
     */
    RelativeLayout getFloatBtnLayout();

    LinearLayout getFloatBtnNumLayout();

    /**
     * This view and getFloatNumTotal receive the last visible position and the adapter's item
     * count.
     */
    TextView getFloatNumCurrent();

    TextView getFloatNumTotal();

    /**
     * A click here scrolls the list to its first item and resets the counter to 0.
     */
    LinearLayout getFloatToTopLayout();

    RelativeLayout getTitleFindLayout();

    TextView getTitleFindText();

    View getTitleFindLine();

    RelativeLayout getTitlePickedLayout();

    TextView getTitlePickedText();

    View getTitlePickedLine();

    StaggeredGridLayoutManager getLayoutManager();
}
