/*
 * Shows the favorites page as a child fragment that inflates its layout and binds its views, and
 * hands the list work to a CollectPresenterImpl, which reaches the views through the CollectView
 * getters. initPresenter creates the presenter, inflateLayout builds the root view and pads the
 * top bar, onCreateView binds the views, and initData attaches listeners, calls presenter.init and
 * runs a first load with 70002. Later loads use 70001 and run on pull-to-refresh and whenever the
 * fragment becomes visible while active. That visible path also runs a login check once per
 * instance. initData needs both the presenter and the bound views, so both steps must happen
 * before it.
 */
package com.galronix.shoppingguide.page.index.favorite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app492718.R;
import com.galronix.shoppingguide.page.favorite.CollectView;
import com.galronix.shoppingguide.page.favorite.presenter.CollectPresenter;
import com.galronix.shoppingguide.page.favorite.presenter.CollectPresenterImpl;
import com.galronix.shoppingguide.page.personal.login.UserLoginActivity;
import com.galronix.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.galronix.shoppingguide.util.log.AppLogger;
import com.galronix.shoppingguide.util.common.LoginStateUtil;
import com.galronix.shoppingguide.util.common.StatusBarUtils;
import com.galronix.shoppingguide.util.stat.EventTracker;

import io.reactivex.disposables.CompositeDisposable;

/**
 * @Describe 收藏
 */

public class IndexCollectFragment extends BaseChildFragment
    implements OnRefreshListener, View.OnClickListener, CollectView {

  @Bind(R.id.btn_net_error_reload)
  Button btnErrorReload;
  @Bind(R.id.btn_to_login)
  TextView btn_to_login;
  @Bind(R.id.checkbox_collect_all)
  CheckBox checkbox_collect_all;
  @Bind(R.id.checkbox_collect_invalid)
  CheckBox checkbox_collect_invalid;
  @Bind(R.id.linear_net_error_reload)
  LinearLayout linearErrorReload;
  @Bind(R.id.linear_float_btn_num)
  LinearLayout linearFloatBtnNum;
  @Bind(R.id.linear_float_btn_to_top)
  LinearLayout linearFloatBtnToTop;
  @Bind(R.id.linear_loading)
  LinearLayout linearLoading;
  @Bind(R.id.linear_left_back)
  LinearLayout linearLeftBack;
  @Bind(R.id.linear_all_base)
  LinearLayout linear_all_base;
  @Bind(R.id.linear_all_cbx)
  LinearLayout linear_all_cbx;
  @Bind(R.id.linear_collect_delete)
  LinearLayout linear_collect_delete;
  @Bind(R.id.linear_collect_manage)
  LinearLayout linear_collect_manage;
  @Bind(R.id.linear_invalid_base)
  LinearLayout linear_invalid_base;
  @Bind(R.id.linear_invalid_cbx)
  LinearLayout linear_invalid_cbx;
  @Bind(R.id.linear_not_login)
  LinearLayout linear_not_login;
  @Bind(R.id.swipeToLoadLayout)
  SwipeToLoadLayout mSwipeToLoadLayout;
  @Bind(R.id.swipe_target)
  RecyclerView recyclerGoodsList;
  //---------------------------------------------<!--控制器、变量的申明-->
  @Bind(R.id.relative_float_btn)
  RelativeLayout relativeFloatBtn;
  @Bind(R.id.tv_float_btn_num_current)
  TextView tvFloatBtnNumCurrent;
  @Bind(R.id.tv_float_btn_num_total)
  TextView tvFloatBtnNumTotal;
  @Bind(R.id.tv_goods_list_title)
  TextView tvGoodsListTitle;
  @Bind(R.id.custom_dialog_progress_message)
  TextView tvLoadingMessage;
  @Bind(R.id.tv_net_error_go_net_setting)
  TextView tvNetErrorGoNetSetting;
  @Bind(R.id.tv_collect_all_bracket1)
  TextView tv_collect_all_bracket1;
  @Bind(R.id.tv_collect_all_bracket2)
  TextView tv_collect_all_bracket2;
  @Bind(R.id.tv_collect_all_num)
  TextView tv_collect_all_num;
  //---------------------------------------------<!--控制器、变量的申明-->
  @Bind(R.id.tv_collect_all_remind)
  TextView tv_collect_all_remind;
  @Bind(R.id.tv_collect_invalid_bracket1)
  TextView tv_collect_invalid_bracket1;
  @Bind(R.id.tv_collect_invalid_bracket2)
  TextView tv_collect_invalid_bracket2;
  @Bind(R.id.tv_collect_invalid_num)
  TextView tv_collect_invalid_num;
  @Bind(R.id.tv_collect_invalid_remind)
  TextView tv_collect_invalid_remind;
  @Bind(R.id.tv_collect_manage)
  TextView tv_collect_manage;
  /**
   * A new CompositeDisposable is created on each inflateLayout call, replacing the previous one.
   */
  protected CompositeDisposable subscriptions;
  private String title = "Title";
  private LinearLayout linearTopBase;
  /**
   * Guards checkLogin so that at most one check happens for each fragment instance, whatever its
   * result.
   */
  private boolean hasCheckedLogin = false;
  //---------------------------------------------<!--P、V层-->
  private CollectPresenter presenter;

  /**
   * Puts the tag into the argument bundle under the key "tag", which the fragment framework keeps
   * when it recreates the fragment.
   */
  public static IndexCollectFragment newInstance(String tag) {
    Bundle bundle = new Bundle();
    bundle.putString("tag", tag);
    IndexCollectFragment fragment = new IndexCollectFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  /**
   * rootView is a base-class field; attachToRoot is false, so the container only supplies layout
   * params.
   */
  @Override protected void inflateLayout(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    rootView =
        inflater.inflate(R.layout.fragment_index_collect, container, false);
    //初始化变量
    subscriptions = new CompositeDisposable();
    //Top处理--状态栏高度
    linearTopBase = (LinearLayout) rootView.findViewById(R.id.index_collect_top_base);
    // Only the top padding is set, to the status bar height, so the top bar sits below the status
    // bar; any other padding the layout sets is reset to zero.
    int statusBarHeight = StatusBarUtils.getStatusBarHeight();
    linearTopBase.setPadding(0, statusBarHeight, 0, 0);
  }

  /**
   * isPrepared is set before loadData runs, because loadData marks the fragment active only when
   * it is both prepared and visible.
   */
  @Override protected void initData() {
    // 赋值view是否初始化---
    isPrepared = true;
    //设置监听
    mSwipeToLoadLayout.setOnRefreshListener(this);
    btn_to_login.setOnClickListener(this);
    //初始化标题以及数据
    title = "";
    tvGoodsListTitle.setText(title);
    //Presenter初始化
    presenter.init();
    // The first load uses 70002, while refresh and visibility use 70001; what each code selects is
    // decided in the presenter.
    presenter.loadCollectData(70002);
    //Fragment初加载数据
    loadData();
  }

  //---------------------------------------------<!--父类方法覆写-->
  @Override public void initPresenter() {
    // Must run before initData, since initData calls presenter.init and loadCollectData without a
    // null check.
    presenter = new CollectPresenterImpl(this);
  }

  @Override public void onNewIntent(Intent intent) {

  }

  /**
   * Does nothing until loadData has set isActive, so becoming visible before initData triggers no
   * reload and no login check.
   */
  @Override protected void onVisible() {
    super.onVisible();
    if (isActive) {
      presenter.loadCollectData(70001);
      AppLogger.info("IndexPersonalFragment-onVisible->");
      //登录验证
      checkLogin();
      EventTracker.track(getContext(), "");
    }
  }

  /**
   * Example: on the first call while logged out, it opens UserLoginActivity and sets the flag, and
   * later calls do nothing even if the user is still logged out. When the user is logged in, only
   * the flag is set.
   */
  private void checkLogin() {
    if (!hasCheckedLogin) {//未进行过登录验证
      if (!LoginStateUtil.isLogin(getContext())) {//状态为未登录，跳转登录
        Intent it = new Intent(getActivity(), UserLoginActivity.class);
        getActivity().startActivity(it);
        hasCheckedLogin = true;//进行登录验证
      } else {
        hasCheckedLogin = true;//进行登录验证
      }
    }
  }

  @Override protected void onInvisible() {
    super.onInvisible();
    if (isActive) {
      AppLogger.info("IndexPersonalFragment-onInvisible->");
    }
  }

  @Override public void onPause() {
    super.onPause();
    if (isActive) {
    }
    AppLogger.info("IndexPersonalFragment-onResume->");
  }

  @Override public void onResume() {
    super.onResume();
    AppLogger.info("IndexPersonalFragment-onPause->");
  }

  /**
   * isActive becomes true only when both flags hold; if the fragment is not yet visible, a later
   * onVisible finds isActive false.
   */
  @Override protected void loadData() {
    if (isVisibleToUser && isPrepared) {
      try {
        isActive = true;
      } catch (Exception e) {
        AppLogger.error("IndexFragments-error-->" + e.toString());
      }
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    ButterKnife.bind(this, view);
    return view;
  }

  /**
   * After unbind, every getter below returns null, so the presenter must not touch views once the
   * view is destroyed.
   */
  @Override public void onDestroyView() {
    super.onDestroyView();
    ButterKnife.unbind(this);
  }

  /**
   * A pull-to-refresh repeats the visible-state load with 70001.
   */
  @Override public void onRefresh() {
    presenter.loadCollectData(70001);
  }

  //---------------------------------------------<!--View的点击事件-->
  @Override public void onClick(View view) {
    // Only the login control is handled; unlike checkLogin, it opens the login screen on every
    // click.
    switch (view.getId()) {
      case R.id.btn_to_login:
        getActivity().startActivity(new Intent(getActivity(), UserLoginActivity.class));
        break;
    }
  }

  /**
   * getActivity returns null while the fragment is detached, so callers get null in that state.
   */
  @Override public Activity getHostActivity() {
    return getActivity();
  }

  /**
   * Each getter returns its bound view as is; the presenter changes the UI only through these.
   */
  @Override public LinearLayout getCollectManageLayout() {
    return linear_collect_manage;
  }

  @Override public TextView getCollectManageText() {
    return tv_collect_manage;
  }

  @Override public LinearLayout getInvalidBaseLayout() {
    return linear_invalid_base;
  }

  @Override public LinearLayout getInvalidCbxLayout() {
    return linear_invalid_cbx;
  }

  @Override public CheckBox getInvalidCheckBox() {
    return checkbox_collect_invalid;
  }

  @Override public TextView getInvalidRemindText() {
    return tv_collect_invalid_remind;
  }

  @Override public TextView getInvalidBracketLeftText() {
    return tv_collect_invalid_bracket1;
  }

  @Override public TextView getInvalidNumText() {
    return tv_collect_invalid_num;
  }

  @Override public TextView getInvalidBracketRightText() {
    return tv_collect_invalid_bracket2;
  }

  @Override public LinearLayout getAllBaseLayout() {
    return linear_all_base;
  }

  @Override public LinearLayout getAllCbxLayout() {
    return linear_all_cbx;
  }

  @Override public CheckBox getAllCheckBox() {
    return checkbox_collect_all;
  }

  @Override public TextView getAllRemindText() {
    return tv_collect_all_remind;
  }

  @Override public TextView getAllBracketLeftText() {
    return tv_collect_all_bracket1;
  }

  @Override public TextView getAllNumText() {
    return tv_collect_all_num;
  }

  @Override public TextView getAllBracketRightText() {
    return tv_collect_all_bracket2;
  }

  @Override public LinearLayout getCollectDeleteLayout() {
    return linear_collect_delete;
  }

  /**
   * The presenter receives the list that SwipeToLoadLayout scrolls, so it can attach an adapter
   * and layout to it.
   */
  @Override public RecyclerView getRecyclerView() {
    return recyclerGoodsList;
  }

  /**
   * The same layout that has this fragment as its refresh listener, so the presenter can end the
   * refreshing state after a load.
   */
  @Override public SwipeToLoadLayout getSwipeToLoadLayout() {
    return mSwipeToLoadLayout;
  }

  @Override public LinearLayout getErrorReloadLayout() {
    return linearErrorReload;
  }

  @Override public Button getErrorReloadButton() {
    return btnErrorReload;
  }

  @Override public LinearLayout getLoadingLayout() {
    return linearLoading;
  }

  @Override public TextView getLoadingMessageText() {
    return tvLoadingMessage;
  }

  /**
   * The not-logged-in panel is handed over like the other views; the shown code never changes its
   * visibility itself.
   */
  @Override public LinearLayout getNotLoginLayout() {
    return linear_not_login;
  }
}
