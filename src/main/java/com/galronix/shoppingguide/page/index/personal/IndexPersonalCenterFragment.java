/*
 * Shows the personal center screen as a child fragment and hands its bound views to a presenter
 * through PersonalCenterView. inflateLayout builds the root view and sizes two top views to the
 * status bar height. onCreateView binds the view fields on the view returned by the base class.
 * initData needs initPresenter to have run first, because it calls presenter.init without a null
 * check. It then wires the settings click and scroll effect and marks the fragment prepared, and
 * loadData sets isActive once it is also visible. While isActive holds, onVisible asks the
 * presenter to refresh user and sign-in data, and the presenter reaches the views only through the
 * getters.
 */
package com.galronix.shoppingguide.page.index.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app492718.R;
import com.galronix.shoppingguide.page.index.personal.presenter.PersonalCenterPresenter;
import com.galronix.shoppingguide.page.index.personal.presenter.PersonalCenterPresenterImpl;
import com.galronix.shoppingguide.page.personal.setting.UserSettingNewActivity;
import com.galronix.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.galronix.shoppingguide.ui.widget.MyGridView;
import com.galronix.shoppingguide.ui.widget.NotifyingScrollView;
import com.galronix.shoppingguide.util.ScrollEffectUtils;
import com.galronix.shoppingguide.util.common.StatusBarUtils;
import com.galronix.shoppingguide.util.stat.EventTracker;
import com.dtk.lib_view.imageview.SuperDraweeView;

/**
 * 描述：个人中心
 */
public class IndexPersonalCenterFragment
        extends BaseChildFragment
        implements View.OnClickListener, PersonalCenterView
{
    /**
     * Each field below is filled by the ViewBinder during onCreateView and set to null in
     * onDestroyView. Its declared type must match the view in the layout, or binding throws.
     */
    @Bind(R.id.linear_personal_title_base)
    LinearLayout              linear_personal_title_base;
    @Bind(R.id.linear_personal_to_setting)
    LinearLayout              linear_personal_to_setting;
    @Bind(R.id.scroll_personal)
    NotifyingScrollView       scrollPersonal;
    @Bind(R.id.img_personal_user_logo)
    ImageView                 img_personal_user_logo;
    @Bind(R.id.tv_personal_login_register)
    TextView                  tv_personal_login_register;
    @Bind(R.id.relative_sign_base)
    RelativeLayout            relative_sign_base;
    @Bind(R.id.linear_personal_sign_in)
    LinearLayout              linear_personal_sign_in;
    @Bind(R.id.tv_sign_remind)
    TextView                  tv_sign_remind;
    @Bind(R.id.linear_not_sign_remind)
    LinearLayout              linear_not_sign_remind;
    @Bind(R.id.tv_not_sign_remind)
    TextView                  tv_not_sign_remind;
    @Bind(R.id.linear_personal_point_info)
    LinearLayout              linear_personal_point_info;
    @Bind(R.id.linear_personal_module_point_info_rules)
    LinearLayout              linear_personal_module_point_info_rules;
    @Bind(R.id.tv_personal_module_point_info_num)
    TextView                  tv_personal_module_point_info_num;
    @Bind(R.id.linear_personal_module_point_info_withdraw)
    LinearLayout              linear_personal_module_point_info_withdraw;
    @Bind(R.id.linear_personal_module_point_info_store)
    LinearLayout              linear_personal_module_point_info_store;
    @Bind(R.id.tv_personal_module_point_info_estimate_this_month)
    TextView                  tv_personal_module_point_info_estimate_this_month;
    @Bind(R.id.tv_personal_module_point_info_estimate_last_month)
    TextView                  tv_personal_module_point_info_estimate_last_month;
    @Bind(R.id.linear_personal_goods_status)
    LinearLayout              linear_personal_goods_status;
    @Bind(R.id.linear_to_my_order)
    LinearLayout              linear_to_my_order;
    @Bind(R.id.linear_to_collect)
    LinearLayout              linear_to_collect;
    @Bind(R.id.linear_to_footprint)
    LinearLayout              linear_to_footprint;
    @Bind(R.id.linear_personal_center_config_act_base)
    LinearLayout              linear_personal_center_config_act_base;
    @Bind(R.id.img_personal_center_config_act)
    SuperDraweeView           img_personal_center_config_act;
    @Bind(R.id.skeleton_root)
    LinearLayout              skeleton_root;
    @Bind(R.id.linear_personal_center_tk_tools_base)
    LinearLayout              linear_personal_center_tk_tools_base;
    @Bind(R.id.grid_personal_center_tk_tools)
    MyGridView                grid_personal_center_tk_tools;
    @Bind(R.id.linear_personal_center_activity_base)
    LinearLayout              linear_personal_center_activity_base;
    @Bind(R.id.grid_personal_center_activity)
    MyGridView                grid_personal_center_activity;
    @Bind(R.id.linear_personal_center_tools_base)
    LinearLayout              linear_personal_center_tools_base;
    @Bind(R.id.grid_personal_center_tools)
    MyGridView                grid_personal_center_tools;
    /**
     * These two views are found by id in inflateLayout instead of being bound, and both get the
     * status bar height. Only topBaseView also takes part in the scroll effect.
     */
    View                      topBaseView, topBaseAltView;
    /**
     * Created in initPresenter with this fragment as its view. initData uses it unchecked, while
     * onVisible checks it for null first.
     */
    private PersonalCenterPresenter presenter;

    /**
     * Returns true for every key code except KEYCODE_BACK, and the event is not read. For example,
     * KEYCODE_MENU gives true and KEYCODE_BACK gives false.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event)
    {
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    /**
     * Stores the tag under the key "tag" in the fragment arguments, which the framework keeps when
     * it recreates the fragment. A null tag is stored as null.
     */
    public static IndexPersonalCenterFragment newInstance(String tag)
    {
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        IndexPersonalCenterFragment fragment = new IndexPersonalCenterFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the container only supplies layout parameters; the
        // fragment framework adds the view to the container itself.
        rootView = inflater.inflate(R.layout.fragment_index_personal_center, container, false);
        int height = StatusBarUtils.getStatusBarHeight();
        topBaseView = rootView.findViewById(R.id.index_personal_top_base);
        topBaseAltView = rootView.findViewById(R.id.index_personal_top_base1);
        // The same height is applied to both top views before any scrolling happens.
        setTopBaseHeight(height);
    }

    /**
     * Both views receive one shared LayoutParams instance, so changing the params object of either
     * view later also changes the other. The width is MATCH_PARENT and the height is the given
     * value; for example, a height of 72 gives both views a height of 72.
     */
    private void setTopBaseHeight(int height)
    {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = height;
        topBaseView.setLayoutParams(layoutParams);
        topBaseAltView.setLayoutParams(layoutParams);
    }

    /**
     * The order matters. presenter.init runs only after initPresenter has set presenter.
     * isPrepared must be true before loadData, because loadData checks it; without it, this first
     * call would leave isActive false.
     */
    @Override
    protected void initData()
    {
        linear_personal_to_setting.setOnClickListener(this);
        presenter.init();
        //滑动监听
        bindScrollListener();
        isPrepared = true;
        loadData();
    }

    private void bindScrollListener()
    {
        // The listener passes the vertical offsets on to the effect; the horizontal values l and
        // oldl are not used.
        scrollPersonal.setOnScrollChangedListener(new NotifyingScrollView.OnScrollChangedListener()
        {
            @Override
            public void onScrollChanged(ScrollView who, int l, int t, int oldl, int oldt)
            {
                //根据滑动距离处理顶部视图和标题栏
                ScrollEffectUtils.applyScrollEffect(getContext(), t, oldt, topBaseView);
                ScrollEffectUtils.applyScrollEffect(getContext(), t, oldt, linear_personal_title_base);
            }
        });

    }

    @Override
    public void initPresenter()
    {
        // The presenter gets this fragment as its PersonalCenterView, so it reaches screen views
        // only through the interface getters.
        presenter = new PersonalCenterPresenterImpl(this);
    }

    @Override
    public void onNewIntent(Intent intent)
    {

    }

    @Override
    protected void onVisible()
    {
        // The base class handles visibility first. The refresh and tracking below run only once
        // loadData has set isActive, so a visibility change before initData has run is ignored
        // here.
        super.onVisible();
        if (isActive)
        {
            // Guards the case where visibility arrives before initPresenter has created the
            // presenter.
            if (presenter != null)
            {
                presenter.refreshUserInfo();
                presenter.refreshSignIn();
            }
            //设置埋点
            EventTracker.track(getContext(), "");
        }
    }

    @Override
    protected void onInvisible()
    {
        super.onInvisible();
        if (isActive)
        {
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        if (isActive)
        {
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    protected void loadData()
    {
        // isActive becomes true only when the fragment is both visible to the user and prepared by
        // initData, and nothing in this class sets it back to false. If initData runs while the
        // fragment is hidden, isActive stays false.
        if (isVisibleToUser && isPrepared)
        {
            try
            {
                //载入完毕，打开flag
                isActive = true;
            } catch (Exception e)
            {
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Binding uses the view the base class returns, so the ViewBinder searches that view for
        // every required id.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Unbinding comes after the base class's onDestroyView, and from here on every view getter
        // returns null.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v)
    {
        // Only the settings row has this fragment registered as its click listener in this class,
        // so other ids reach the default branch and do nothing.
        switch (v.getId())
        {
            case R.id.linear_personal_to_setting:
                //设置
                startSettingActivity();
                break;
            default:
                break;
        }
    }

    private void startSettingActivity()
    {
        // The settings screen is started from the hosting activity obtained through getActivity,
        // not from the fragment itself.
        Intent intent = new Intent(getActivity(), UserSettingNewActivity.class);
        getActivity().startActivity(intent);
    }

    @Override
    public Activity getHostActivity()
    {
        // Returns the activity field inherited from BaseChildFragment rather than calling
        // getActivity.
        return activity;
    }

    @Override
    public Fragment asFragment()
    {
        // Gives the presenter this screen as a Fragment without a cast on its side.
        return this;
    }

    @Override
    public ImageView getImgPersonalUserLogo()
    {
        // Like every getter below, returns the bound field as it is: null before binding and after
        // onDestroyView, and no copy is made.
        return img_personal_user_logo;
    }

    @Override
    public TextView getTvPersonalLoginRegister()
    {
        return tv_personal_login_register;
    }

    @Override
    public RelativeLayout getRelativeSignBase()
    {
        return relative_sign_base;
    }

    @Override
    public TextView getTvSignRemind()
    {
        return tv_sign_remind;
    }

    @Override
    public LinearLayout getLinearPersonalSignIn()
    {
        return linear_personal_sign_in;
    }

    @Override
    public LinearLayout getLinearNotSignRemind()
    {
        return linear_not_sign_remind;
    }

    @Override
    public TextView getTvNotSignRemind()
    {
        return tv_not_sign_remind;
    }

    @Override
    public LinearLayout getLinearPersonalPointInfo()
    {
        return linear_personal_point_info;
    }

    @Override
    public LinearLayout getLinearPersonalModulePointInfoRules()
    {
        return linear_personal_module_point_info_rules;
    }

    @Override
    public TextView getTvPersonalModulePointInfoNum()
    {
        return tv_personal_module_point_info_num;
    }

    @Override
    public LinearLayout getLinearPersonalModulePointInfoWithdraw()
    {
        return linear_personal_module_point_info_withdraw;
    }

    @Override
    public LinearLayout getLinearPersonalModulePointInfoStore()
    {
        return linear_personal_module_point_info_store;
    }

    @Override
    public TextView getTvPersonalModulePointInfoEstimateLastMonth()
    {
        return tv_personal_module_point_info_estimate_last_month;
    }

    @Override
    public TextView getTvPersonalModulePointInfoEstimateThisMonth()
    {
        return tv_personal_module_point_info_estimate_this_month;
    }

    @Override
    public LinearLayout getLinearPersonalGoodsStatus()
    {
        return linear_personal_goods_status;
    }

    @Override
    public LinearLayout getLinearToMyOrder()
    {
        return linear_to_my_order;
    }

    @Override
    public LinearLayout getLinearToCollect()
    {
        return linear_to_collect;
    }

    @Override
    public LinearLayout getLinearToFootprint()
    {
        return linear_to_footprint;
    }

    @Override
    public LinearLayout getLinearPersonalCenterConfigActBase()
    {
        return linear_personal_center_config_act_base;
    }

    @Override
    public SuperDraweeView getImgPersonalCenterConfigAct()
    {
        return img_personal_center_config_act;
    }

    @Override
    public LinearLayout getSkeletonRoot()
    {
        return skeleton_root;
    }

    @Override
    public LinearLayout getLinearPersonalCenterTkToolsBase()
    {
        return linear_personal_center_tk_tools_base;
    }

    @Override
    public MyGridView getGridPersonalCenterTkTools()
    {
        return grid_personal_center_tk_tools;
    }

    @Override
    public LinearLayout getLinearPersonalCenterActivityBase()
    {
        return linear_personal_center_activity_base;
    }

    @Override
    public MyGridView getGridPersonalCenterActivity()
    {
        return grid_personal_center_activity;
    }

    @Override
    public LinearLayout getLinearPersonalCenterToolsBase()
    {
        return linear_personal_center_tools_base;
    }

    @Override
    public MyGridView getGridPersonalCenterTools()
    {
        return grid_personal_center_tools;
    }
}
