/*
 * Gives HomePresenter the home tab's views. The presenter hosts the page fragments in
 * getSupportFragment's child fragment manager, binds getTabLayout to getViewPager, and treats a
 * null getErrorReloadLayout as a sign the views are gone.
 */
package com.galronix.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.dtk.lib_view.imageview.SuperDraweeView;
import com.galronix.shoppingguide.ui.widget.HackyViewPager;
import com.galronix.shoppingguide.ui.widget.MyGridView;
import com.galronix.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * The home tab as its presenter sees it.
 */
public interface IndexHomeView {
    TextView getSearchRecommendView();

    RelativeLayout getSignBaseView();

    LinearLayout getNotSignBase();

    LinearLayout getSignBase();

    View getPlaceholderView();

    View getMsgPointView();

    LinearLayout getStrategyBaseLayout();

    LinearLayout getStrategyBtn();

    Activity getHostActivity();

    /**
     * Its child fragment manager backs the pages' FragmentPagerAdapter.
     */
    Fragment getSupportFragment();

    HackyViewPager getViewPager();

    CustomTabLayout getTabLayout();

    MyGridView getCategoryGrid();

    /**
     * initListeners looks up btn_net_error_reload inside this layout and makes it reload the
     * pages.
     */
    LinearLayout getErrorReloadLayout();

    LinearLayout getFloatBaseLayout();

    LinearLayout getFloatCloseLayout();

    SuperDraweeView getFloatContentView();
}
