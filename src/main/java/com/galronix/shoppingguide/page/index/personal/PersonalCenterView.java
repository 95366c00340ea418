/*
 * Defines what the personal center presenter can reach on its screen: the hosting Activity, the
 * screen as a Fragment, and each view it fills or shows and hides. IndexPersonalCenterFragment
 * implements it by returning its bound fields, so presenter code depends only on these types and
 * not on the fragment class.
 */
package com.galronix.shoppingguide.page.index.personal;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galronix.shoppingguide.ui.widget.MyGridView;
import com.dtk.lib_view.imageview.SuperDraweeView;

/**
 * 描述：个人中心view
 */
public interface PersonalCenterView
{
    /**
     * Activity
     */
    Activity getHostActivity();

    /**
     * 转化为Fragment
     */
    Fragment asFragment();

    /**
     * In IndexPersonalCenterFragment, each view getter returns the live bound view, or null before
     * binding and after onDestroyView. Callers must therefore use them only while the view exists.
     */
    ImageView getImgPersonalUserLogo();

    TextView getTvPersonalLoginRegister();

    RelativeLayout getRelativeSignBase();

    TextView getTvSignRemind();

    LinearLayout getLinearPersonalSignIn();

    LinearLayout getLinearNotSignRemind();

    TextView getTvNotSignRemind();

    LinearLayout getLinearPersonalPointInfo();

    LinearLayout getLinearPersonalModulePointInfoRules();

    TextView getTvPersonalModulePointInfoNum();

    LinearLayout getLinearPersonalModulePointInfoWithdraw();

    LinearLayout getLinearPersonalModulePointInfoStore();

    TextView getTvPersonalModulePointInfoEstimateLastMonth();

    TextView getTvPersonalModulePointInfoEstimateThisMonth();

    LinearLayout getLinearPersonalGoodsStatus();

    LinearLayout getLinearToMyOrder();

    LinearLayout getLinearToCollect();

    LinearLayout getLinearToFootprint();

    LinearLayout getLinearPersonalCenterConfigActBase();

    /**
     * Typed as SuperDraweeView, not ImageView, so a caller gets that class's own methods without a
     * cast.
     */
    SuperDraweeView getImgPersonalCenterConfigAct();

    LinearLayout getSkeletonRoot();

    LinearLayout getLinearPersonalCenterTkToolsBase();

    /**
     * The grid getters return MyGridView, matching the fragment fields that the ViewBinder casts
     * to that type.
     */
    MyGridView getGridPersonalCenterTkTools();

    LinearLayout getLinearPersonalCenterActivityBase();

    MyGridView getGridPersonalCenterActivity();

    LinearLayout getLinearPersonalCenterToolsBase();

    MyGridView getGridPersonalCenterTools();
}
