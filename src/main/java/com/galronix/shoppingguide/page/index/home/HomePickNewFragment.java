/*
 * Shows one home-page product column as a two-column staggered grid inside a pull-to-refresh
 * layout, with HomePickPresenter doing the loading. newInstance packs the column name, id, index
 * and source tag into arguments. initView reads them back, sets up the grid, marks the fragment
 * prepared and calls loadData, which requests data only when the fragment is also visible to the
 * user. The presenter reaches its views through the HomePickView getters, and many of those return
 * views held statically by IndexHomeNewFragment rather than views of this fragment. Each time the
 * column is shown it records analytics with the one-based column number, and a pull-to-refresh
 * also refreshes the parent fragment and the host activity.
 */
package com.galronix.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app492718.R;
import com.galronix.shoppingguide.page.index.aindex.IndexActivity;
import com.galronix.shoppingguide.page.index.home.presenter.HomePickPresenter;
import com.galronix.shoppingguide.page.index.home.util.HomePickSpaceItemDecoration;
import com.galronix.shoppingguide.ui.fragment.base.BaseFragment;
import com.galronix.shoppingguide.util.log.AppLogger;
import com.galronix.shoppingguide.util.net.NetSettingHelper;
import com.galronix.shoppingguide.util.stat.EventTracker;
import com.galronix.shoppingguide.util.stat.event.core.ShareHelper;
import com.dtk.lib_base.entity.IntentDataBean;

public class HomePickNewFragment extends BaseFragment implements ViewPager.OnPageChangeListener, AdapterView.OnItemClickListener,
        OnRefreshListener, HomePickView {
    @Bind(R.id.v_home_pick_bac)
    View vHomePickBac;
    @Bind(R.id.tab_bar)
    LinearLayout tab_bar;
    @Bind(R.id.swipe_target)
    RecyclerView recyclerNewsArrival;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    @Bind(R.id.relative_home_title_find)
    RelativeLayout relative_home_title_find;
    @Bind(R.id.tv_home_title_find)
    TextView tv_home_title_find;
    @Bind(R.id.v_home_title_find)
    View v_home_title_find;
    @Bind(R.id.relative_home_title_picked)
    RelativeLayout relative_home_title_picked;
    @Bind(R.id.tv_home_title_picked)
    TextView tv_home_title_picked;
    @Bind(R.id.v_home_title_picked)
    View v_home_title_picked;
    /**
     * Created in initPresenter. onDestroy calls into it, so it must be set before the fragment is
     * destroyed.
     */
    private HomePickPresenter presenter;
    /**
     * Built in initView. loadData reads the last visible positions from it, and the presenter gets
     * it through getLayoutManager.
     */
    private StaggeredGridLayoutManager layoutManager;
    /**
     * Set true by loadData. In this class it is only written to the log.
     */
    private boolean otherBuyTimerStarted = false;
    /**
     * True after loadData or onFragmentShow, and false after onFragmentHide. Here it is only
     * logged.
     */
    private boolean showTop = false;
    private boolean dataRequested = false;
    private String pageName;
    private String pageId;
    /**
     * Zero-based. Every event adds one, so index 0 is reported as "1". It falls back to 1 when the
     * argument is absent.
     */
    private int pageIndex;
    private String fromStat = "";
    private String pageStat = "";

    /**
     * Values are passed in arguments rather than fields, so they are still present when the system
     * recreates the fragment and initView or onFragmentShow reads them.
     */
    public static HomePickNewFragment newInstance(String pageName, String pageId, int pageIndex, String fromStat) {
        Bundle args = new Bundle();
        args.putString("page_name", pageName);
        args.putString("page_id", pageId);
        args.putInt("page_index", pageIndex);
        args.putString("page_from_stat", fromStat);
        HomePickNewFragment fragment = new HomePickNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only the network-settings link gets a listener here. btnErrorReload is not given one in this
     * class.
     */
    public void bindClickListeners() {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NetSettingHelper.openNetSetting(getActivity());
            }
        });
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is stored in rootView, which is inherited from BaseFragment. Passing false
        // leaves attaching it to container to the fragment machinery.
        rootView = inflater.inflate(R.layout.fragment_home_pick, container, false);
    }

    @Override
    public void initPresenter() {
        presenter = new HomePickPresenter(this);
    }

    /**
     * This acts only when both the INTENT_FROM_TYPE string and the serializable intentBean extra
     * are present. jumpType is read only for logging, and only the URL is passed on.
     */
    @Override
    public void onNewIntent(Intent intent) {
        AppLogger.log("HomePickNewFragment----->" + intent);
        AppLogger.log("HomePickNewFragment---onNewIntent--push--intent-->" + intent);
        String intent_from_type = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean intentDataBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        AppLogger.log("HomePickNewFragment--onNewIntent-push-intent_from_type-->" + intent_from_type);
        if (null != intent_from_type && null != intentDataBean) {
            int jumpType = intentDataBean.getType();
            String jumpValue = intentDataBean.getUrl();
            AppLogger.log("HomePickNewFragment--onNewIntent-push-jumpType-->" + jumpType);
            AppLogger.log("HomePickNewFragment--onNewIntent-push-jumpValue-->" + jumpValue);
            // jumpUrl is static, so it is shared by every HomePickPresenter user. onRefresh resets
            // it to an empty string.
            HomePickPresenter.jumpUrl = jumpValue;
            presenter.handleJumpUrl(jumpValue);
        }
    }

    @Override
    protected void initView() {
        // Assumes arguments exist, as newInstance always sets them. A fragment built without
        // newInstance would throw here.
        pageName = getArguments().getString("page_name");
        pageId = getArguments().getString("page_id");
        pageIndex = getArguments().getInt("page_index", 1);
        fromStat = getArguments().getString("page_from_stat", "");
        pageStat = ShareHelper.getEventRoute(false, fromStat, (pageIndex + 1) + "");
        // Any exception from the analytics call is discarded, so the grid is still set up. The
        // same call in onFragmentShow has no such guard.
        try {
            ShareHelper.onEvent(getHostActivity().getApplicationContext(), "click", (pageIndex + 1) + "", fromStat, "normal", null);
        } catch (Exception e) {
        }
        recyclerNewsArrival.setHasFixedSize(true);
        // Two spans, stacked vertically. loadData sizes its position array to match this span
        // count.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerNewsArrival.setLayoutManager(layoutManager);
        recyclerNewsArrival.addItemDecoration(new HomePickSpaceItemDecoration(getActivity().getApplicationContext(), 8));
        // isPrepared must be true before loadData, which checks it. If the fragment is not yet
        // visible, loadData does nothing at this point.
        isPrepared = true;
        loadData();
        mSwipeToLoadLayout.setOnRefreshListener(this);
        bindClickListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLogger.log("IndexTodayNewsArrivalFragment_onResume-isShowTop-isOtherBuyTimerStart-->" + showTop + "_" + otherBuyTimerStarted);
    }

    @Override
    public void onPause() {
        super.onPause();
        AppLogger.log("IndexTodayNewsArrivalFragment_onPause-isShowTop-isOtherBuyTimerStart-->" + showTop + "_" + otherBuyTimerStarted);
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onFragmentShow() {
        super.onFragmentShow();
        AppLogger.log("IndexTodayNewsArrivalFragment_onVisible-isShowTop-isOtherBuyTimerStart-->" + showTop + "_" + otherBuyTimerStarted);
        // Without an attached activity, no tracking is done and showTop is left unchanged.
        if (null != activity) {
            showTop = true;
            // A null pageId means initView has not run yet or no page_id argument was given, so
            // the arguments are re-read before they are used in events.
            if (null == pageId) {
                pageName = getArguments().getString("page_name");
                pageId = getArguments().getString("page_id");
                pageIndex = getArguments().getInt("page_index", 1);
                fromStat = getArguments().getString("page_from_stat", "");
                pageStat = ShareHelper.getEventRoute(false, fromStat, (pageIndex + 1) + "");
            }
            // Each show records one ShareHelper event and two EventTracker calls. An exception
            // here, unlike in initView, is not caught.
            ShareHelper.onEvent(getHostActivity().getApplicationContext(), "click", (pageIndex + 1) + "", fromStat, "normal", null);
            EventTracker.track(getContext(), pageName);
            EventTracker.track(getContext(), (pageIndex + 1) + "", "", pageName, pageId);
        }
    }

    @Override
    protected void onFragmentHide() {
        AppLogger.log("IndexTodayNewsArrivalFragment_onInvisible-isShowTop-isOtherBuyTimerStart-->" + showTop + "_" + otherBuyTimerStarted);
        super.onFragmentHide();
        showTop = false;
        if (isInitialized && null != activity) {
        }
    }

    @Override
    protected void loadData() {
        // Both flags must be true, so whichever of initView or a visibility change comes last
        // triggers the load.
        if (isVisibleToUser && isPrepared) {
            presenter.loadData(1);
            otherBuyTimerStarted = true;
            dataRequested = true;
            showTop = true;
            // With no adapter yet, this is the first load and gets a full refresh. Otherwise the
            // load continues from the current scroll position.
            if (null == recyclerNewsArrival.getAdapter()) {
                presenter.refreshData();
            } else {
                // findLastVisibleItemPositions fills one slot per span, so the array length must
                // equal the two spans. With positions [9, 10], loadData(10) receives the last
                // visible item in the second column.
                int[] lastRows = new int[2];
                int[] positions = layoutManager.findLastVisibleItemPositions(lastRows);
                presenter.loadData(positions[1]);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public LinearLayout getTabBar() {
        return tab_bar;
    }

    /**
     * This and the getters below that call IndexHomeNewFragment return its static views, which
     * every column shares. Getters returning this fragment's fields are valid only while the views
     * are bound.
     */
    @Override
    public View getBannerBgView() {
        return IndexHomeNewFragment.getBannerBgView();
    }

    @Override
    public View getNorBgView() {
        return IndexHomeNewFragment.getNorBgView();
    }

    @Override
    public View getPickFixationBase1() {
        return IndexHomeNewFragment.getPickFixationBase1();
    }

    @Override
    public View getPickFixationBase2() {
        return IndexHomeNewFragment.getPickFixationBase2();
    }

    @Override
    public View getPickBacView() {
        return vHomePickBac;
    }

    @Override
    public View getPickListView() {
        return recyclerNewsArrival;
    }

    @Override
    public View getSnapTopLine() {
        return IndexHomeNewFragment.getSnapTopLine();
    }

    @Override
    public View getSnapBottomLine() {
        return IndexHomeNewFragment.getSnapBottomLine();
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerNewsArrival;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    /**
     * Reads the parent's static flag directly, so the value is the same for every column.
     */
    @Override
    public boolean isCategoryOpen() {
        return IndexHomeNewFragment.categoryOpen;
    }

    @Override
    public LinearLayout getDragFloatView() {
        return IndexHomeNewFragment.getDragFloatView();
    }

    @Override
    public RelativeLayout getFloatBtnLayout() {
        return IndexHomeNewFragment.getFloatBtnLayout();
    }

    @Override
    public LinearLayout getFloatBtnNumLayout() {
        return IndexHomeNewFragment.getFloatBtnNumLayout();
    }

    @Override
    public TextView getFloatNumCurrent() {
        return IndexHomeNewFragment.getFloatNumCurrent();
    }

    @Override
    public TextView getFloatNumTotal() {
        return IndexHomeNewFragment.getFloatNumTotal();
    }

    @Override
    public LinearLayout getFloatToTopLayout() {
        return IndexHomeNewFragment.getFloatToTopLayout();
    }

    @Override
    public RelativeLayout getTitleFindLayout() {
        return relative_home_title_find;
    }

    @Override
    public TextView getTitleFindText() {
        return tv_home_title_find;
    }

    @Override
    public View getTitleFindLine() {
        return v_home_title_find;
    }

    @Override
    public RelativeLayout getTitlePickedLayout() {
        return relative_home_title_picked;
    }

    @Override
    public TextView getTitlePickedText() {
        return tv_home_title_picked;
    }

    @Override
    public View getTitlePickedLine() {
        return v_home_title_picked;
    }

    @Override
    public StaggeredGridLayoutManager getLayoutManager() {
        return layoutManager;
    }

    /**
     * The parent presenter is refreshed first. The shared jump URL from onNewIntent is then
     * cleared before this column reloads. Finally the host is cast to IndexActivity, which throws
     * if the fragment is hosted by any other activity.
     */
    @Override
    public void onRefresh() {
        IndexHomeNewFragment.refreshPresenter();
        HomePickPresenter.jumpUrl = "";
        presenter.refreshData();
        IndexActivity indexActivity = (IndexActivity) getActivity();
        indexActivity.refreshHome();
        indexActivity.refreshTitle();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // ButterKnife.bind fills the @Bind fields from the view the base class returns. Code that
        // uses those fields must run after this call.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the view fields are null, so a presenter callback arriving later would see
        // null views.
        ButterKnife.unbind(this);
    }
}
