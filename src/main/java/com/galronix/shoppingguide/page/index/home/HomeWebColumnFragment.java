/*
 * Shows one column as web content in an ExtendedWebView inside a pull-to-refresh layout, with a
 * HomeWebColumnPresenter doing the work. newInstance stores the name, category id and index as
 * arguments. initView reads the category id as the page parameter, sets the refresh listener, has
 * the presenter set up the web view, marks the fragment prepared and then calls loadData. loadData
 * runs only when the fragment is both visible and prepared, hides the parent's floating views, and
 * asks the presenter to load only the first time. A pull-to-refresh reloads every time, and the
 * presenter reaches the views through the HomeWebView getters.
 */
package com.galronix.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app492718.R;
import com.galronix.shoppingguide.page.index.home.presenter.HomeWebColumnPresenter;
import com.galronix.shoppingguide.page.index.home.presenter.HomeWebPresenter;
import com.galronix.shoppingguide.page.index.home.view.ExtendedWebView;
import com.galronix.shoppingguide.ui.fragment.base.BaseFragment;
import com.galronix.shoppingguide.util.net.NetSettingHelper;

public class HomeWebColumnFragment extends BaseFragment implements OnRefreshListener,
        OnItemClickListener, HomeWebView {
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.swipe_target)
    ExtendedWebView webviewColumn;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.linear_left_back)
    LinearLayout linear_left_back;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    /**
     * Declared as HomeWebPresenter but assigned a HomeWebColumnPresenter in initPresenter.
     */
    private HomeWebPresenter presenter;
    /**
     * Filled from PAGE_STR_PARAM1 in initView and handed to the presenter through getPageParam.
     */
    String pageParam;
    /**
     * Once set it stays true for the fragment's lifetime, so becoming visible again does not
     * reload the page. onRefresh bypasses this flag.
     */
    private boolean webLoaded = false;

    /**
     * The "" + concatenation turns a null argument into the text "null", so a null cat_id makes
     * getPageParam return "null" rather than null.
     */
    public static HomeWebColumnFragment newInstance(String pageName, String cat_id, int pageIndex) {
        Bundle args = new Bundle();
        args.putString("page_name", "" + pageName);
        args.putString("PAGE_STR_PARAM1", "" + cat_id);
        args.putInt("page_index", pageIndex);
        HomeWebColumnFragment fragment = new HomeWebColumnFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void bindClickListeners() {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NetSettingHelper.openNetSetting(getActivity());
            }
        });
    }

    @Override
    protected void loadData() {
        if (isVisibleToUser && isPrepared) {
            try {
                // The floating views belong to IndexHomeNewFragment. Any exception here, such as
                // one from a view that is not there, is ignored so that loading still goes ahead.
                IndexHomeNewFragment.getDragFloatView().setVisibility(View.GONE);
                IndexHomeNewFragment.getFloatBtnLayout().setVisibility(View.GONE);
            } catch (Exception e) {

            }
            // The flag is set right after the first request, so a later visibility change does not
            // load again.
            if (!webLoaded) {
                presenter.loadData();
                webLoaded = true;
            }
        }
    }

    @Override
    protected void onFragmentShow() {
        super.onFragmentShow();
    }

    @Override
    protected void onFragmentHide() {
        super.onFragmentHide();
        if (isInitialized) {
        }
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home_web_column, container, false);
    }

    @Override
    protected void initView() {
        try {
            // If reading the argument throws, pageParam stays null.
            pageParam = getArguments().getString("PAGE_STR_PARAM1");
        } catch (Exception e) {

        }
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // The web view is set up before loadData, so it is ready before the first load can run.
        presenter.initWebView();
        // INVISIBLE hides the back link but keeps the space it takes in the layout.
        linear_left_back.setVisibility(View.INVISIBLE);
        // isPrepared must be set before loadData, which checks it. If the fragment is not yet
        // visible, nothing loads at this point.
        isPrepared = true;
        loadData();
        bindClickListeners();
    }

    /**
     * 初始化presenter
     */
    @Override
    public void initPresenter() {
        presenter = new HomeWebColumnPresenter(this);
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public ExtendedWebView getWebView() {
        return webviewColumn;
    }

    @Override
    public String getPageParam() {
        return pageParam;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getErrorReloadBtn() {
        return btnErrorReload;
    }

    @Override
    public void onRefresh() {
        // Calls the presenter directly without checking webLoaded, so every pull reloads the page.
        presenter.loadData();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // ButterKnife.bind fills the @Bind fields from the returned view. initView and the getters
        // need them to be bound first.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the view fields are null, so the presenter must not touch them once the view
        // is gone.
        ButterKnife.unbind(this);
    }
}
