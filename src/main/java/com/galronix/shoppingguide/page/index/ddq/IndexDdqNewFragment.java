/*
 * Hosts a paged screen: a HackyViewPager with a RecyclerIndicatorView tab strip, inside a
 * CoordinatorLayout with an app bar, plus loading, error and floating-button views. Its presenter
 * builds the pager once, and only when the fragment is both prepared and visible to the user. The
 * coordinator, the app bar, the floating-button views and the app bar's latest vertical offset are
 * kept in static fields. This lets the list fragments in the pager read them;
 * IndexDdqNewListFragment reads the offset and expands the app bar. inflateLayout fills the
 * statics, initListener needs appBarLayout already set before it triggers loadData, and
 * onDestroyView clears the statics only while they still point at this instance's views.
 */
package com.galronix.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app492718.R;
import com.galronix.shoppingguide.page.index.ddq.presenter.IndexDdqPresenter;
import com.galronix.shoppingguide.page.index.ddq.presenter.IndexDdqPresenterImpl;
import com.galronix.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.galronix.shoppingguide.ui.widget.HackyViewPager;
import com.galronix.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;
import com.galronix.shoppingguide.util.stat.EventTracker;
import com.galronix.shoppingguide.util.log.AppLogger;

public class IndexDdqNewFragment extends BaseChildFragment implements IndexDdqView {
    /**
     * Shared with the list pages through static access; set in inflateLayout and cleared in
     * onDestroyView, so it is null while no view of this fragment exists.
     */
    public static CoordinatorLayout coordinatorLayout;
    public static AppBarLayout appBarLayout;
    /**
     * Latest vertical offset of the app bar: 0 when fully expanded and negative as it collapses.
     * The list pages treat any value below 0 as collapsed.
     */
    public static int appBarOffset = 0;
    @Bind(R.id.recycler_indicator)
    RecyclerIndicatorView recIndicator;

    /**
     * Static accessors let the list pages reach these views without holding a reference to this
     * fragment instance.
     */
    public static LinearLayout getFloatBtnNumLayout() {
        return floatBtnNumLayout;
    }

    public static RelativeLayout getFloatBtnContainer() {
        return floatBtnContainer;
    }

    public static LinearLayout getFloatBtnToTopLayout() {
        return floatBtnToTopLayout;
    }

    public static CoordinatorLayout getCoordinatorLayout() {
        return coordinatorLayout;
    }

    public static AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    @Bind(R.id.relative_tab_bac)
    RelativeLayout relativeTabBac;
    @Bind(R.id.viewpager)
    HackyViewPager viewpager;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    private IndexDdqPresenter presenter;

    /**
     * Static, so each newly inflated view replaces the references left by the previous one.
     */
    private static RelativeLayout floatBtnContainer;
    private static LinearLayout floatBtnNumLayout, floatBtnToTopLayout;

    private static TextView floatBtnNumCurrent, floatBtnNumTotal;


    /**
     * get new fragment instance
     *
     * @return new fragment instance
     */
    public static IndexDdqNewFragment newInstance(String tag) {
        // The tag is stored in the arguments so that it survives fragment re-creation; nothing in
        // this class reads it back.
        Bundle arguments = new Bundle();
        arguments.putString("tag", tag);
        IndexDdqNewFragment fragment = new IndexDdqNewFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * inflate Views, no more thing
     *
     * @param inflater           inflater
     * @param container          container
     * @param savedInstanceState savedInstanceState
     */
    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // These views go into static fields rather than bound fields, so that other fragments can
        // read them; a second inflation overwrites them.
        rootView = inflater.inflate(R.layout.fragment_index_ddq_new, container, false);
        floatBtnContainer = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        floatBtnNumLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        floatBtnToTopLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        floatBtnNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        floatBtnNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.coordinatorLayout);
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.app_bar_layout);
    }

    /**
     * init listener here
     */
    @Override
    protected void initListener() {
        // Records every offset change, so that a list page can tell on a downward drag whether the
        // app bar is collapsed. appBarLayout must already have been set by inflateLayout.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                appBarOffset = verticalOffset;
            }
        });
        // loadData only proceeds when this flag and visibility are both true, so a page that
        // became visible earlier first loads here.
        isPrepared = true;
        loadData();
    }


    /**
     * init presenter object for View
     */
    @Override
    public void initPresenter() {
        presenter = new IndexDdqPresenterImpl(this);
    }


    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    protected void onVisible() {
        super.onVisible();
        EventTracker.track(getContext(), "");
    }

    @Override
    protected void onPageResume() {
        super.onPageResume();
        if (isVisibleToUser) {

        }
    }

    /**
     * load ViewPager if ready
     */
    @Override
    protected void loadData() {
        if (isVisibleToUser && isPrepared) {
            try {
                // An adapter that is already set means the pager was built, so later visibility
                // changes do not rebuild it.
                if (viewpager.getAdapter() == null && viewpager != null) {
                    presenter.loadPager();
                }
            } catch (Exception e) {
                // Any failure while building the pager is logged and not rethrown.
                AppLogger.error("IndexFragments-error-->" + e.toString());
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // The statics let go of this view, unless a newer view has taken them over.
        if (appBarLayout == rootView.findViewById(R.id.app_bar_layout)) {
            // The identity check compares against the app bar inside this instance's root view, so
            // a newer instance's statics stay in place.
            coordinatorLayout = null;
            appBarLayout = null;
            floatBtnContainer = null;
            floatBtnNumLayout = floatBtnToTopLayout = null;
            floatBtnNumCurrent = floatBtnNumTotal = null;
        }
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public FragmentManager getPageFragmentManager() {
        return getChildFragmentManager();
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public RelativeLayout getTabBackLayout() {
        return relativeTabBac;
    }

    @Override
    public RecyclerIndicatorView getIndicatorView() {
        return recIndicator;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    /**
     * Returns true for every key except Back; the event argument is not read.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        return keyCode != KeyEvent.KEYCODE_BACK;
    }
}
