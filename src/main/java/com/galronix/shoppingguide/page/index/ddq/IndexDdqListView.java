/*
 * Contract that a list page of the pager implements, so that the IndexDdqListPresenterImpl it is
 * handed to on creation can reach the page's list, swipe, empty, loading and error views, its
 * round data and its activity. In the shown implementation, the floating-button, coordinator and
 * app bar getters do not return the page's own views but the host fragment's shared ones.
 */
package com.galronix.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.galronix.shoppingguide.model.RushBuyRoundBean;
import com.galronix.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public interface IndexDdqListView {

    Button getErrorReloadButton();

    BetterRecyclerView getRecyclerView();

    /**
     * In the shown fragment, the round is the one passed in the creation arguments.
     */
    RushBuyRoundBean getRoundBean();

    /**
     * May return null; the shown implementation returns null for all three hints.
     */
    String getEmptyHint();

    String getErrorHint();

    String getLoadingHint();

    SwipeToLoadLayout getSwipeLayout();

    LinearLayoutManager getLayoutManager();

    RelativeLayout getEmptyLayout();

    /**
     * These views may belong to another fragment's view tree, so they can be null while that view
     * does not exist.
     */
    RelativeLayout getFloatBtnContainer();

    LinearLayout getFloatBtnNumLayout();

    LinearLayout getFloatBtnToTopLayout();

    CoordinatorLayout getCoordinatorLayout();

    AppBarLayout getAppBarLayout();

    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingLayout();

    Activity getHostActivity();
}
