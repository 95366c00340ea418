/*
 * Shows a page with a top navigation list, a tab strip over a view pager, pull-to-refresh,
 * floating buttons and loading and network-error panels, while an IndexNinePresenter does the
 * loading. inflateLayout inflates the root and stores the swipe, coordinator and app bar layouts
 * in static fields. initData then adds the tab indicator, finds the floating buttons and ties
 * pull-to-refresh to the app bar offset, marks the page prepared and calls loadData. The presenter
 * reaches the views through the IndexNineView getters. Several fields are static, so every
 * instance shares them and the most recently set-up instance overwrites them.
 */
package com.galronix.shoppingguide.page.index.nine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app492718.R;
import com.galronix.shoppingguide.page.index.nine.presenter.IndexNinePresenter;
import com.galronix.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.galronix.shoppingguide.ui.widget.HackyViewPager;
import com.galronix.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.galronix.shoppingguide.util.log.AppLogger;
import com.galronix.shoppingguide.util.common.StatusBarUtils;
import com.galronix.shoppingguide.util.net.NetSettingHelper;
import com.galronix.shoppingguide.util.stat.EventTracker;
import com.dtk.lib_base.entity.IntentDataBean;

public class IndexNineNewFragment extends BaseChildFragment implements View.OnClickListener, OnRefreshListener, IndexNineView {
    /**
     * Static, so the last instance to run initPresenter replaces it for all instances; loadData,
     * onNewIntent and onRefresh all go through it.
     */
    private static IndexNinePresenter presenter;

    @Bind(R.id.recycler_nine_new_top_navigation)
    RecyclerView recyclerNineNewNavigation;
    /**
     * Set in inflateLayout and read by the app bar offset listener and getSwipeLayout; being
     * public static, other classes can reach it too.
     */
    public static SwipeToLoadLayout swipeToLoadLayout;
    public static CoordinatorLayout coordinatorLayout;
    public static AppBarLayout appBarLayout;
    @Bind(R.id.tab)
    FrameLayout indicatorBase;

    /**
     * Not bound by ButterKnife; it is looked up in initData inside the added indicator layout, so
     * getTabLayout returns null before then.
     */
    private CustomTabLayout tabLayout;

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

    /**
     * Found in initData and exposed through the static getters below, so callers get null until a
     * fragment has run initData.
     */
    private static RelativeLayout floatBtnLayout;
    private static LinearLayout floatBtnNumLayout;
    private static LinearLayout floatBtnToTopLayout;
    private static TextView floatBtnNumCurrent;
    private static TextView floatBtnNumTotal;

    /**
     * Latest offset from the app bar listener: 0 when the bar is fully expanded and negative while
     * it is collapsed.
     */
    public static int verticalOffset = 0;
    private String jumpUrl = "";
    /**
     * Set in onNewIntent and cleared again once the presenter has been handed the URL.
     */
    private boolean pendingJump = false;

    private LinearLayout topBaseLayout;

    /**
     * The tag is stored in the arguments under the key "tag" so it survives fragment recreation.
     */
    public static IndexNineNewFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexNineNewFragment indexNineNewFragment = new IndexNineNewFragment();
        indexNineNewFragment.setArguments(args);
        return indexNineNewFragment;
    }

    /**
     * Only the key code is checked and the event is ignored; for example KEYCODE_BACK gives false
     * and any other key gives true.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        // 监听 返回键的时候
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return true;
    }

    /**
     * These static getters return null until initData has run on some instance.
     */
    public static LinearLayout getFloatBtnNumLayout() {
        return floatBtnNumLayout;
    }

    public static RelativeLayout getFloatBtnLayout() {
        return floatBtnLayout;
    }

    public static LinearLayout getFloatBtnToTopLayout() {
        return floatBtnToTopLayout;
    }

    // 设置网络设置入口
    public void setNetSettingClickListener() {
        // tvNetErrorGoNetSetting is a bound field, so this must run after binding; initData calls
        // it as its last step.
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NetSettingHelper.openNetSetting(getActivity());
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears only the ButterKnife-bound fields; the static views keep referring to this
        // instance's destroyed views until another instance replaces them.
        ButterKnife.unbind(this);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        EventTracker.track(this.getContext(), "");
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isFirstInvisible) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Passing false keeps the inflated root detached from the container; it is stored in rootView,
     * where initData later looks up further views.
     */
    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 根布局
        rootView = inflater.inflate(R.layout.fragment_index_nine_new, container, false);
        topBaseLayout = (LinearLayout) rootView.findViewById(R.id.index_nine_top_base);
        // Padding the top container by the status bar height pushes its content below the status
        // bar.
        int height = StatusBarUtils.getStatusBarHeight();
        topBaseLayout.setPadding(0, height, 0, 0);
        // These three go into static fields, so inflating a second instance replaces the views the
        // first one refers to.
        swipeToLoadLayout = (SwipeToLoadLayout) rootView.findViewById(R.id.swipeToLoadLayout);
        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.coordinatorLayout);
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.app_bar_layout);
    }

    @Override
    protected void initData() {
        // 绑定指示器
        indicatorBase.addView(
                LayoutInflater.from(getActivity())
                        .inflate(R.layout.layout_indicator_tab_nine_new, indicatorBase, false));
        // The tab layout lives inside the indicator layout just added, so this lookup must come
        // after addView.
        tabLayout = (CustomTabLayout) indicatorBase.findViewById(R.id.custom_smart_text_tab);
        tabLayout.setTabTextSize(14.0F, 14.0F);
        tabLayout.setScrollOffset(5);

        swipeToLoadLayout.setOnRefreshListener(this);
        // Refresh starts off and is only switched on by the offset listener below once the app bar
        // reports it is expanded.
        swipeToLoadLayout.setRefreshEnabled(false);
        floatBtnLayout = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        floatBtnNumLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        floatBtnToTopLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        floatBtnNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        floatBtnNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);

        // 监听滚动
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                // For example, an offset of -120 after scrolling up disables pull-to-refresh, and
                // returning to 0 enables it again, so a pull only refreshes while the app bar is
                // fully open.
                verticalOffset = offset;
                if (verticalOffset >= 0) {
                    //允许刷新
                    swipeToLoadLayout.setRefreshEnabled(true);
                } else {
                    //不允许刷新
                    swipeToLoadLayout.setRefreshEnabled(false);
                }
            }
        });
        // loadData checks isPrepared, so setting it first is what lets this first call reach the
        // presenter.
        isPrepared = true;
        loadData();
        setNetSettingClickListener();
    }

    /**
     * 初始化 Presenter
     */
    @Override
    public void initPresenter() {
        // Passes this fragment as the view the presenter reads its views from.
        presenter = new IndexNinePresenter(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        AppLogger.log("IndexNineNewFragment---onNewIntent--push--intent-->" + intent);
        // Both extras must be present; if either is null the intent is ignored and no jump
        // happens.
        String fromType = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean intentBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        AppLogger.log("IndexNineNewFragment--onNewIntent-push-intent_from_type-->" + fromType);
        if (fromType == null || intentBean == null) {
            return;
        }
        jumpUrl = intentBean.getUrl();
        pendingJump = true;
        AppLogger.log("IndexNineNewFragment--onNewIntent-push-jumpPage-->" + jumpUrl);
        // Because the flag was just set, the presenter is handed the URL immediately and the flag
        // is reset.
        if (pendingJump) {
            presenter.handleJumpUrl(jumpUrl);
            pendingJump = false;
        }
    }

    /**
     * 加载第一页数据
     */
    @Override
    protected void loadData() {
        // 防止重复加载
        if (isVisibleToUser && isPrepared) {
            // Runs only while the page is visible and prepared; any exception from the check or
            // the presenter call is caught so the caller continues.
            try {
                // Once the pager has an adapter, later visibility changes do not load again; only
                // an empty pager triggers the first load.
                if (viewpager.getAdapter() == null) {
                    presenter.loadData(70002);
                }
            } catch (Exception e) {
            }
        }
    }

    /*
     *
     * 接口实现方法
     *
     */

    /**
     * 返回宿主 Activity
     *
     * @return 宿主 Activity
     */
    @Override
    public Activity getHostActivity() {
        // activity comes from the base fragment rather than getActivity().
        return activity;
    }

    @Override
    public FragmentManager getPageFragmentManager() {
        // The child fragment manager keeps the pager's page fragments nested under this fragment.
        return getChildFragmentManager();
    }

    @Override
    public RecyclerView getNavigationRecycler() {
        // These getters let the presenter reach the views; the bound ones return null after
        // onDestroyView, while the static ones keep their last value.
        return recyclerNineNewNavigation;
    }

    @Override
    public AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    @Override
    public FrameLayout getIndicatorBase() {
        return indicatorBase;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return swipeToLoadLayout;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public ViewPager getViewPager() {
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
     * SwipeToLoadLayout 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Called by SwipeToLoadLayout on a pull, which the offset listener only allows while the
        // app bar is fully expanded.
        presenter.refresh();
    }
}
