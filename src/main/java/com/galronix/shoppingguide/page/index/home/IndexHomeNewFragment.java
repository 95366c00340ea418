/*
 * Drives the home screen: a pager of tabbed pages under a top bar with search, sign-in and message
 * buttons, plus a drop-down category grid, floating buttons and a network-error panel.
 * onCreateView lets the base class build the view, then binds the annotated fields with
 * ButterKnife and sets the float area's margin. inflateLayout fills a set of static view fields,
 * and initData relies on both kinds of fields to wire listeners. initData then hands tab, view and
 * data loading to the HomePresenter made in initPresenter. Most views and the presenter live in
 * static fields, so static helpers such as handleKeyDown and the static getters act on whichever
 * instance last inflated or created them.
 */
package com.galronix.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cunoraz.gifview.library.GifView;
import com.dataoke.shoppingguide.app492718.R;
import com.galronix.shoppingguide.manager.session.SessionTagManager;
import com.galronix.shoppingguide.page.index.home.presenter.HomePresenter;
import com.galronix.shoppingguide.page.personal.login.UserLoginActivity;
import com.galronix.shoppingguide.page.personal.msg.MessageActivity;
import com.galronix.shoppingguide.page.point.SignInActivity;
import com.galronix.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.galronix.shoppingguide.ui.widget.HackyViewPager;
import com.galronix.shoppingguide.ui.widget.MyGridView;
import com.galronix.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.galronix.shoppingguide.util.log.AppLogger;
import com.galronix.shoppingguide.util.common.LoginStateUtil;
import com.galronix.shoppingguide.util.common.StatusBarUtils;
import com.galronix.shoppingguide.util.net.NetSettingHelper;
import com.galronix.shoppingguide.util.stat.EventTracker;
import com.galronix.shoppingguide.util.stat.event.core.ShareHelper;
import com.galronix.shoppingguide.util.stat.event.core.ShareParams;
import com.dtk.lib_base.entity.IntentDataBean;
import com.dtk.lib_view.imageview.SuperDraweeView;

/**
 * 功能：首页-Fragment
 */
public class IndexHomeNewFragment extends BaseChildFragment implements View.OnClickListener, IndexHomeView {

    private LinearLayout topBaseLayout;

    @Bind(R.id.linear_index_home_search_base)
    LinearLayout linear_index_home_search_base;
    @Bind(R.id.tv_index_home_search_recommend)
    TextView tv_index_home_search_recommend;

    @Bind(R.id.relative_index_home_sign_base)
    RelativeLayout relative_index_home_sign_base;
    @Bind(R.id.linear_index_home_not_sign_base)
    LinearLayout linear_index_home_not_sign_base;
    @Bind(R.id.img_index_home_not_sign_pic)
    ImageView img_index_home_not_sign_pic;
    @Bind(R.id.tv_index_home_not_sign_remind)
    TextView tv_index_home_not_sign_remind;
    @Bind(R.id.linear_index_home_sign_base)
    LinearLayout linear_index_home_sign_base;
    @Bind(R.id.gf_index_home_sign_pic)
    GifView gf_index_home_sign_pic;

    @Bind(R.id.v_p_holder)
    View v_p_holder;

    @Bind(R.id.linear_index_home_msg_base)
    LinearLayout linear_index_home_msg_base;
    @Bind(R.id.v_index_home_msg_point)
    View v_index_home_msg_point;

    @Bind(R.id.index_home_strategy_base)
    LinearLayout index_home_strategy_base;
    @Bind(R.id.linear_index_home_strategy_btn)
    LinearLayout linear_index_home_strategy_btn;

    /**
     * Not bound by ButterKnife. It lives inside a layout that initData inflates into
     * frame_index_home_tab_base, so it stays null until initData runs.
     */
    private CustomTabLayout indexTabLayout;
    @Bind(R.id.frame_index_home_tab_base)
    FrameLayout frame_index_home_tab_base;
    /**
     * Static so that static methods and other classes can reach the pager. Each new inflateLayout
     * overwrites it.
     */
    public static HackyViewPager viewPager;
    private static LinearLayout categoryPopBase;
    private static MyGridView categoryGrid;
    private static View categoryPopClose;
    private static LinearLayout categoryPickRemind;
    private static ImageView categoryPickPic;
    @Bind(R.id.tv_index_home_pick_fixation1)
    TextView tv_index_home_pick_fixation1;
    @Bind(R.id.tv_index_home_pick_fixation2)
    TextView tv_index_home_pick_fixation2;
    @Bind(R.id.tv_index_home_pick_fixation)
    TextView tv_index_home_pick_fixation;
    @Bind(R.id.linear_index_home_pick_fixation_base)
    LinearLayout linear_index_home_pick_fixation_base;
    @Bind(R.id.linear_index_home_category_pick_open)
    LinearLayout linear_index_home_category_pick_open;
    private static View snapTopLine;
    private static View snapBottomLine;
    private static LinearLayout strategyBaseLayout;

    public static View bannerBgView;
    public static View norBgView;
    public static View norLayer1;
    public static View norLayer2;
    public static LinearLayout pickFixationBase1;
    public static LinearLayout pickFixationBase2;
    public static LinearLayout pickFixationBase3;
    public static LinearLayout pickFixationBase4;

    private static TextView floatNumCurrent;
    private static TextView floatNumTotal;
    private static LinearLayout floatBtnNumLayout;
    private static LinearLayout floatToTopLayout;
    private static RelativeLayout floatBtnLayout;

    static LinearLayout dragFloatView;

    /**
     * Holds 0 while the category panel is closed and 1 while it is open. The category button in
     * initData reads it to choose between opening and closing. It is only reset to 0 when a
     * collapse finds the panel on screen.
     */
    private static int categoryState;
    /**
     * Mirrors the last request passed to toggleCategoryPanel, whether or not the panel was
     * actually showing at the time.
     */
    public static boolean categoryOpen = false;
    private static Animation categoryAnimation;
    /**
     * Shared by all instances. initPresenter replaces it, so static calls such as refreshPresenter
     * go to the presenter of the instance created most recently.
     */
    private static HomePresenter presenter;

    private IndexHomeNewFragment.VisibilityListener visibilityListener;
    public static boolean fragmentShown = false;

    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;

    /**
     * Creates the fragment with the tab title stored in its arguments under the key "tag".
     */
    public static IndexHomeNewFragment newInstance(String tabTitle) {
        Bundle args = new Bundle();
        args.putString("tag", tabTitle);
        IndexHomeNewFragment fragment = new IndexHomeNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Callback told true from onVisible and false from onInvisible. Both calls are skipped while
     * no listener is set.
     */
    public interface VisibilityListener {
        void onVisibilityChanged(boolean visible);
    }

    @Bind(R.id.linear_float_close)
    LinearLayout linearFloatClose;
    @Bind(R.id.image_float_index_ad)
    SuperDraweeView imageFloatContent;
    /**
     * Static, set in onCreateView, where its right margin is fixed at 10dp.
     */
    public static LinearLayout floatBaseLayout;

    /**
     * These static getters return views from the static fields filled in inflateLayout, so other
     * classes can change them without a fragment reference. They return null before any instance
     * has inflated its layout, and views of the latest instance afterwards.
     */
    public static View getSnapTopLine() {
        return snapTopLine;
    }

    public static View getSnapBottomLine() {
        return snapBottomLine;
    }

    public static View getStrategyBase() {
        return strategyBaseLayout;
    }

    public static LinearLayout getDragFloatView() {
        return dragFloatView;
    }

    public static RelativeLayout getFloatBtnLayout() {
        return floatBtnLayout;
    }

    public static LinearLayout getFloatBtnNumLayout() {
        return floatBtnNumLayout;
    }

    public static TextView getFloatNumCurrent() {
        return floatNumCurrent;
    }

    public static TextView getFloatNumTotal() {
        return floatNumTotal;
    }

    public static LinearLayout getFloatToTopLayout() {
        return floatToTopLayout;
    }

    public static View getBannerBgView() {
        return bannerBgView;
    }

    public static View getNorBgView() {
        return norBgView;
    }

    public static View getPickFixationBase1() {
        return pickFixationBase1;
    }

    public static View getPickFixationBase2() {
        return pickFixationBase2;
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_index_home_new, container, false);
        rootView = view;
        // 顶部状态栏
        topBaseLayout = (LinearLayout) view.findViewById(R.id.index_home_new_top_base);
        // Pads the top bar by the status bar height, so its content sits below the status bar.
        int lineMarginTop = StatusBarUtils.getStatusBarHeight();
        topBaseLayout.setPadding(0, lineMarginTop, 0, 0);

        bannerBgView = view.findViewById(R.id.v_home_all_bac_banner);
        norBgView = view.findViewById(R.id.v_home_all_bac_nor);
        norLayer1 = view.findViewById(R.id.v_home_all_bac_nor1);
        norLayer2 = view.findViewById(R.id.v_home_all_bac_nor2);
        pickFixationBase1 = (LinearLayout) view.findViewById(R.id.linear_index_home_pick_fixation_base1);
        pickFixationBase2 = (LinearLayout) view.findViewById(R.id.linear_index_home_pick_fixation_base2);
        pickFixationBase3 = (LinearLayout) view.findViewById(R.id.linear_index_home_pick_fixation_base3);
        pickFixationBase4 = (LinearLayout) view.findViewById(R.id.linear_index_home_pick_fixation_base4);

        // Both overlay layers start hidden: an alpha of 0 also sets them and their matching pick
        // bars to GONE.
        setNorLayer1Alpha(0.0f);
        setNorLayer2Alpha(0.0f);

        snapTopLine = view.findViewById(R.id.index_home_line_snap_top);
        snapBottomLine = view.findViewById(R.id.index_home_line_snap_bottom);
        strategyBaseLayout = (LinearLayout) view.findViewById(R.id.index_home_strategy_base);
        categoryPopBase = (LinearLayout) view.findViewById(R.id.index_home_category_pop_base);
        categoryGrid = (MyGridView) view.findViewById(R.id.index_home_grid_pop_category);
        categoryPopClose = view.findViewById(R.id.index_home_v_pop_close);
        viewPager = (HackyViewPager) view.findViewById(R.id.viewpager);
        categoryPickRemind = (LinearLayout) view.findViewById(R.id.linear_index_home_category_pick_remind);
        categoryPickPic = (ImageView) view.findViewById(R.id.img_index_home_category_pick_pic);

        floatNumCurrent = (TextView) view.findViewById(R.id.tv_float_btn_num_current);
        floatNumTotal = (TextView) view.findViewById(R.id.tv_float_btn_num_total);
        floatBtnNumLayout = (LinearLayout) view.findViewById(R.id.linear_float_btn_num);
        floatToTopLayout = (LinearLayout) view.findViewById(R.id.linear_float_btn_to_top);
        floatBtnLayout = (RelativeLayout) view.findViewById(R.id.relative_float_btn);

        dragFloatView = (LinearLayout) view.findViewById(R.id.drag_float_view_index_ad);

    }

    /**
     * Reloads tabs on the shared presenter. It must run after some instance's initPresenter,
     * because presenter is null until then.
     */
    public static void refreshPresenter() {

        presenter.loadTabs();
    }

    /**
     * Returns true when the event counts as handled. For back, it collapses the category panel and
     * returns true if the panel is on screen; otherwise it returns false. Any other key code falls
     * through with the initial true.
     */
    public static boolean handleKeyDown(int keyCode, KeyEvent event) {
        boolean btnPress = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (categoryPopBase.isShown()) {
                    //菜单展开，返回收起菜单
                    toggleCategoryPanel(false);
                } else {
                    btnPress = false;
                }

                break;
            default:
                break;
        }
        return btnPress;
    }

    /**
     * Opens or closes the drop-down category panel and keeps the overlay layer, icon, floating
     * buttons and categoryState in step. Opening always runs the show animation and sets state 1.
     * Closing always resets the icon, but everything else happens only while the panel is on
     * screen. A close on a hidden panel therefore leaves categoryState unchanged.
     */
    private static void toggleCategoryPanel(boolean expand) {
        categoryOpen = expand;
        if (expand) {

            setNorLayer2Alpha(1.0f);

            categoryPickPic.setBackgroundResource(R.drawable.icon_index_home_category_close);
            categoryPopBase.setVisibility(View.VISIBLE);
            //分类菜单展开动画
            categoryAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_show);
            categoryGrid.startAnimation(categoryAnimation);

            categoryPickRemind.setVisibility(View.VISIBLE);

            categoryState = 1;

            // The floating buttons are hidden while the panel is open. A later close brings back
            // dragFloatView but leaves floatBtnLayout invisible.
            floatBtnLayout.setVisibility(View.INVISIBLE);
            dragFloatView.setVisibility(View.GONE);

        } else {
            categoryPickPic.setBackgroundResource(R.drawable.icon_index_home_category_btn);
            if (categoryPopBase.isShown()) {

                setNorLayer2Alpha(0.0f);
                dragFloatView.setVisibility(View.VISIBLE);

                //分类菜单收起动画
                categoryAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_dismiss);
                categoryGrid.startAnimation(categoryAnimation);
                // The panel stays VISIBLE while the dismiss animation plays, and only
                // onAnimationEnd sets it GONE. The listener is attached right after
                // startAnimation, which still works because the animation only begins when the
                // view next draws.
                categoryAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        categoryPickRemind.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        categoryPopClose.setClickable(true);
                        categoryPopBase.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                // State returns to 0 at once, before the animation ends. A tap on the category
                // button during the dismiss animation therefore opens the panel again.
                categoryState = 0;
            }
        }
    }

    /**
     * Gives the first overlay layer and the third pick bar the same alpha. Visibility only changes
     * at the exact ends: 1.0 shows both and 0.0 sets both to GONE. A value in between only changes
     * alpha, so 0.5 after a 0.0 call leaves them GONE with nothing drawn. Any exception thrown
     * here is caught and dropped.
     */
    private static void setNorLayer1Alpha(float alpha) {

        try {
            if (alpha == 1.0f) {
                norLayer1.setVisibility(View.VISIBLE);
                pickFixationBase3.setVisibility(View.VISIBLE);
            } else if (alpha == 0.0f) {
                norLayer1.setVisibility(View.GONE);
                pickFixationBase3.setVisibility(View.GONE);
            }

            norLayer1.setAlpha(alpha);
            pickFixationBase3.setAlpha(alpha);
        } catch (Exception e) {
        }
    }

    /**
     * Works like setNorLayer1Alpha, but for the second overlay layer and the fourth pick bar. The
     * category panel drives it: 1.0 on open and 0.0 on close.
     */
    private static void setNorLayer2Alpha(float alpha) {

        try {
            if (alpha == 1.0f) {
                norLayer2.setVisibility(View.VISIBLE);
                pickFixationBase4.setVisibility(View.VISIBLE);
            } else if (alpha == 0.0f) {
                norLayer2.setVisibility(View.GONE);
                pickFixationBase4.setVisibility(View.GONE);
            }
            norLayer2.setAlpha(alpha);
            pickFixationBase4.setAlpha(alpha);
        } catch (Exception e) {
        }
    }

    @Override
    protected void initData() {
        frame_index_home_tab_base.addView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_index_home_indicator_tab,
                frame_index_home_tab_base, false));

        indexTabLayout = (CustomTabLayout) frame_index_home_tab_base.findViewById(R.id.index_home_custom_tab);
        indexTabLayout.setTabTextSize(14.0f, 14.0f);

        int px = -(StatusBarUtils.dp2px(28.0));
        indexTabLayout.setScrollOffset(px);

        presenter.loadTabs();
        presenter.initViews();
        presenter.initListeners();

        presenter.initData();

        linear_index_home_search_base.setOnClickListener(this);

        relative_index_home_sign_base.setOnClickListener(this);

        linear_index_home_msg_base.setOnClickListener(this);

        // Resets the category button to its closed icon and state 0, so the first tap opens the
        // panel.
        categoryPickPic.setBackgroundResource(R.drawable.icon_index_home_category_btn);
        categoryState = 0;
        // Tapping either the close view or the panel's backdrop collapses the panel.
        categoryPopClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleCategoryPanel(false);
            }
        });
        categoryPopBase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleCategoryPanel(false);
            }
        });

        // Toggles on categoryState, not on visibility. State 0 fills the grid and then opens the
        // panel; state 1 closes it and also makes the pager non-focusable.
        linear_index_home_category_pick_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (categoryState == 0) {
                    initCategoryGrid();
                    toggleCategoryPanel(true);
                } else if (categoryState == 1) {
                    toggleCategoryPanel(false);
                    viewPager.setFocusable(false);
                }
            }

        });

        //Tab页改变监听
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

                // Page 0 shows the fixation text in color_white and hides overlay layer 1. Any
                // other page switches the text to color_white_70 and shows the layer at full
                // alpha. The layer therefore tracks only whether the first page is current.
                if (position == 0) {
                    tv_index_home_pick_fixation.setTextColor(getActivity().getResources().getColor(R.color.color_white));

                    setNorLayer1Alpha(0.0f);
                } else {
                    tv_index_home_pick_fixation.setTextColor(getActivity().getResources().getColor(R.color.color_white_70));

                    setNorLayer1Alpha(1.0f);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        linear_index_home_pick_fixation_base.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scrolls the tab strip back to its start and goes to page 0, closing the category
                // panel on the way through selectPage.
                indexTabLayout.scrollTo(0, 0);
                selectPage(0);
            }
        });

        gf_index_home_sign_pic.setGifResource(R.drawable.icon_index_home_sign_gif);

        setNetErrorListener();
    }

    /**
     * Called at the end of initData, after binding, because tvNetErrorGoNetSetting is a bound
     * field that is null before then.
     */
    public void setNetErrorListener() {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NetSettingHelper.openNetSetting(getActivity());
            }
        });

    }

    @Override
    protected void onVisible() {
        super.onVisible();
        EventTracker.track(getContext(), "");
        try {
            presenter.refreshState();
            presenter.onVisible();
        } catch (Exception e) {
        }
        if (this.visibilityListener != null) {
            this.visibilityListener.onVisibilityChanged(true);
        }

    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (this.visibilityListener != null) {
            this.visibilityListener.onVisibilityChanged(false);
        }
        try {
            presenter.onInvisible();
        } catch (Exception e) {

        }
        if (isPrepared) {
            AppLogger.log("IndexTodayNewsFragment_onInvisible--END-->" + "tab_today");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onPause() {
        super.onPause();

        AppLogger.log("IndexTodayNewsFragment_onResume---->");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        floatBaseLayout = (LinearLayout) view.findViewById(R.id.linear_float_base);
        ViewGroup.LayoutParams params = floatBaseLayout.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).rightMargin = StatusBarUtils.dp2px(10.0);
        } else {
            ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(params);
            marginLayoutParams.setMargins(0, 0, StatusBarUtils.dp2px(10.0), 0);
            params = marginLayoutParams;
        }
        floatBaseLayout.setLayoutParams(params);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        SessionTagManager.setTag("-1");
        fragmentShown = false;
    }

    @Override
    public void initPresenter() {
        presenter = new HomePresenter(this);
    }

    @Override
    public void onNewIntent(Intent intent) {

        AppLogger.log("IndexHomeNewFragment---onNewIntent--push--intent-->" + intent);
        String type = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean bean = (IntentDataBean) intent.getSerializableExtra("intentBean");

        AppLogger.log("IndexHomeNewFragment--onNewIntent-push-intent_from_type-->" + type);

        if (null == type || null == bean) {
            return;
        }

        int pushType = bean.getType();
        if (pushType == 6) {
            String pushUrl = bean.getUrl();
            toggleCategoryPanel(false);
            presenter.handlePushUrl(pushUrl);

        } else if (pushType == 13) {

            viewPager.setCurrentItem(0, false);
            presenter.getPageFragment(0).onNewIntent(intent);
        }

    }

    @Override
    protected void loadData() {

    }

    /**
     * Always closes the category panel first, then switches the pager to the given page with a
     * smooth scroll.
     */
    private void selectPage(int pageIndex) {
        toggleCategoryPanel(false);
        viewPager.setCurrentItem(pageIndex, true);

    }

    /**
     * Runs each time the panel opens, reloading the grid through the presenter and setting a fresh
     * item listener. A grid position is used directly as the page index, so tapping item 2 selects
     * pager page 2; the grid and the pager must keep the same order. After a pick, floatBtnLayout
     * stays invisible.
     */
    private void initCategoryGrid() {
        presenter.loadCategoryGrid();

        categoryGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectPage(position);

                floatBtnLayout.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_index_home_search_base:
                openSearch();
                break;
            case R.id.relative_index_home_sign_base:
                openSignIn();
                break;
            case R.id.linear_index_home_msg_base:
                openMessage();
                break;


        }
    }


    private void openSearch() {
        toggleCategoryPanel(false);
        presenter.toSearch();
    }

    /**
     * Closes the panel and records a click event. A logged-in user gets the message screen, with
     * the event route passed in an IntentDataBean under "intentBean". Otherwise the login screen
     * opens without that route.
     */
    private void openMessage() {
        toggleCategoryPanel(false);

        //统计
        ShareParams params = new ShareParams();
        params.setEventType("click");
        params.setPageId("");
        params.setModuleId("");
        params.setSource("normal");
        ShareHelper.onEvent(getActivity().getApplicationContext(), params.getEventType(), params.getPageId(),
                params.getModuleId(), params.getSource(), params.getExtra());
        final String eventRoute = ShareHelper.getEventRoute(false, params.getModuleId(), params.getPageId());

        if (LoginStateUtil.isLogin(getContext())) {

            Intent intent = new Intent(getContext(), MessageActivity.class);

            IntentDataBean bean = new IntentDataBean();
            bean.setEventRoute(eventRoute);
            Bundle bundle = new Bundle();
            bundle.putSerializable("intentBean", bean);
            intent.putExtras(bundle);

            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(getContext(), UserLoginActivity.class);

            activity.startActivity(intent);
        }
    }

    /**
     * Follows the same flow as openMessage, but opens the sign-in screen and passes no extras to
     * either screen.
     */
    private void openSignIn() {
        toggleCategoryPanel(false);

        ShareParams params = new ShareParams();
        params.setEventType("click");
        params.setPageId("");
        params.setModuleId("");
        params.setSource("normal");
        ShareHelper.onEvent(getActivity().getApplicationContext(), params.getEventType(), params.getPageId(),
                params.getModuleId(), params.getSource(), params.getExtra());
        ShareHelper.getEventRoute(false, params.getModuleId(), params.getPageId());

        if (LoginStateUtil.isLogin(getContext())) {
            Intent intent = new Intent(getContext(), SignInActivity.class);

            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(getContext(), UserLoginActivity.class);

            activity.startActivity(intent);
        }
    }

    /**
     * The getters from here on fulfil IndexHomeView, so whatever holds this view, such as the
     * HomePresenter created in initPresenter, can reach the views. Bound views read through them
     * are null after onDestroyView.
     */
    @Override
    public TextView getSearchRecommendView() {
        return tv_index_home_search_recommend;
    }

    @Override
    public RelativeLayout getSignBaseView() {
        return relative_index_home_sign_base;
    }

    @Override
    public LinearLayout getNotSignBase() {
        return linear_index_home_not_sign_base;
    }

    @Override
    public LinearLayout getSignBase() {
        return linear_index_home_sign_base;
    }

    @Override
    public View getPlaceholderView() {
        return v_p_holder;
    }

    @Override
    public View getMsgPointView() {
        return v_index_home_msg_point;
    }

    @Override
    public LinearLayout getStrategyBaseLayout() {
        // Returns the static view found with findViewById, which shares its id with the bound
        // index_home_strategy_base.
        return strategyBaseLayout;
    }

    //攻略
    @Override
    public LinearLayout getStrategyBtn() {
        return linear_index_home_strategy_btn;
    }

    @Override
    public Activity getHostActivity() {
        // Returns the activity field inherited from the base class.
        return activity;
    }

    @Override
    public Fragment getSupportFragment() {
        return this;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        // Null until initData has inflated the tab layout.
        return indexTabLayout;
    }

    @Override
    public MyGridView getCategoryGrid() {
        return categoryGrid;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getFloatBaseLayout() {
        return floatBaseLayout;
    }

    @Override
    public LinearLayout getFloatCloseLayout() {
        return linearFloatClose;
    }

    @Override
    public SuperDraweeView getFloatContentView() {
        return imageFloatContent;
    }
}
