/*
 * Shows a list of gathered goods with a title bar and back button, a pull-to-refresh RecyclerView,
 * floating count and to-top buttons, and loading and network-error panels. BaseActivity calls the
 * overridden hooks: getLayoutId for the content, createPresenter, initPageTag, initView and
 * loadFirstPageIfEmpty. A NineGatherPresenter does the loading and reaches the views through the
 * NineGatherView getters. Intent extras supply the title and the page tag. The first load runs
 * only while the list has no adapter, and a pull reloads with a different code.
 */
package com.galronix.shoppingguide.page.index.nine;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app492718.R;
import com.galronix.shoppingguide.page.index.nine.presenter.GatherPresenter;
import com.galronix.shoppingguide.page.index.nine.presenter.NineGatherPresenter;
import com.galronix.shoppingguide.ui.activity.base.BaseActivity;
import com.galronix.shoppingguide.util.net.NetSettingHelper;
import com.galronix.shoppingguide.util.titlebar.TitleBarUtils;

public class NineGatherGoodsListActivity extends BaseActivity implements OnRefreshListener, NineGatherView {
    @Bind(R.id.tv_goods_list_title)
    TextView tvGoodsListTitle;
    @Bind(R.id.linear_left_back)
    LinearLayout linearLeftBack;
    @Bind(R.id.swipe_target)
    RecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    @Bind(R.id.relative_float_btn)
    RelativeLayout relativeFloatBtn;
    @Bind(R.id.linear_float_btn_num)
    LinearLayout linearFloatBtnNum;
    @Bind(R.id.tv_float_btn_num_current)
    TextView tvFloatBtnNumCurrent;
    @Bind(R.id.tv_float_btn_num_total)
    TextView tvFloatBtnNumTotal;
    @Bind(R.id.linear_float_btn_to_top)
    LinearLayout linearFloatBtnToTop;

    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;

    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.custom_dialog_progress_message)
    TextView tvLoadingMessage;

    @Bind(R.id.ll_title_bar)
    LinearLayout ll_title_bar;

    /**
     * The default is replaced in initView by the intent_title extra, which sets the title view to
     * that value even when the extra is missing.
     */
    private String title = "Title";
    /**
     * Declared as GatherPresenter but assigned a NineGatherPresenter in createPresenter; it must
     * exist before loadFirstPageIfEmpty or onRefresh run.
     */
    private GatherPresenter presenter;

    // 设置网络设置入口
    public void setNetSettingClickListener() {
        // tvNetErrorGoNetSetting is a bound field, so this must run after binding; initView calls
        // it.
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NetSettingHelper.openNetSetting(NineGatherGoodsListActivity.this);
            }
        });
    }

    @Override
    public void createPresenter() {
        presenter = new NineGatherPresenter(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initPageTag() {
        // String concatenation turns a missing extra into "_null"; an extra of "home" gives
        // "_home".
        pageTag = "_" + mIntent.getStringExtra("intent_tag");
    }

    @Override
    protected void loadFirstPageIfEmpty() {
        // Only an empty list triggers loading, so later calls do not reload; init runs before the
        // first loadData with 70002.
        if (recyclerGoodsList.getAdapter() == null) {
            presenter.init();
            presenter.loadData(70002);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_nine_gather_goods_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        title = mIntent.getStringExtra("intent_title");
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // Passing this requires a View.OnClickListener, which this class gets from BaseActivity;
        // clicks arrive in onClick below.
        linearLeftBack.setOnClickListener(this);
        tvGoodsListTitle.setText(title);
        setNetSettingClickListener();

        // The title bar is passed so it can be fitted to the status bar.
        TitleBarUtils.fitStatusBar(this, ll_title_bar, true);

    }

    @Override
    public void onClick(View v) {
        // Only the back area is handled; it closes the activity, and clicks from other views fall
        // through the switch unchanged.
        switch (v.getId()) {
            case R.id.linear_left_back:
                finish();
                break;
        }
    }

    /*
     *
     * 接口实现方法
     *
     */

    @Override
    public Activity getHostActivity() {
        // The activity is its own host, unlike the fragment, which returns its attached activity.
        return this;
    }

    @Override
    public RecyclerView getRecyclerView() {
        // These getters hand the bound views to the presenter and return null once the views are
        // unbound.
        return recyclerGoodsList;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public RelativeLayout getFloatBtnLayout() {
        return relativeFloatBtn;
    }

    @Override
    public LinearLayout getFloatBtnNumLayout() {
        return linearFloatBtnNum;
    }

    @Override
    public TextView getFloatBtnNumCurrent() {
        return tvFloatBtnNumCurrent;
    }

    @Override
    public TextView getFloatBtnNumTotal() {
        return tvFloatBtnNumTotal;
    }

    @Override
    public LinearLayout getFloatBtnToTopLayout() {
        return linearFloatBtnToTop;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public TextView getLoadingMessage() {
        return tvLoadingMessage;
    }

    @Override
    public void onRefresh() {
        // A pull passes 70001, while the first load in loadFirstPageIfEmpty passes 70002.
        presenter.loadData(70001);
    }
}
