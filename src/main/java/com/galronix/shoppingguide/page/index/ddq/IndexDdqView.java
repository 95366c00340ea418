/*
 * Contract that the pager host fragment implements, so that IndexDdqPresenterImpl can reach its
 * loading, error, tab and pager views, its activity and a fragment manager for the pages.
 */
package com.galronix.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.galronix.shoppingguide.ui.widget.HackyViewPager;
import com.galronix.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

/**
 * Description：首页ViewPager的Viwe
 */
public interface IndexDdqView {


    LinearLayout getLoadingLayout();

    LinearLayout getErrorReloadLayout();

    Button getErrorReloadButton();

    Activity getHostActivity();

    /**
     * The shown implementation returns its child fragment manager, so the pages belong to the host
     * fragment.
     */
    FragmentManager getPageFragmentManager();

    RelativeLayout getTabBackLayout();

    /**
     * @return RecyclerIndicatorView instance
     */
    RecyclerIndicatorView getIndicatorView();

    /**
     * @return HackyViewPager instance
     */
    HackyViewPager getViewPager();
}
