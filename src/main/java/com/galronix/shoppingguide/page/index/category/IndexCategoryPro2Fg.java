/*
 * A fragment for a two-level category page: a vertical tab column of top-level categories beside a
 * pager of second-level pages, kept in step by listeners in both directions. inflateLayout finds
 * the tab column and pager and stores them in static fields, and initListener wires the search
 * bar, tab and page listeners. initData marks the view prepared and calls loadData. loadData
 * refreshes the search hint and, while the pager has no adapter, calls loadCategories.
 * loadCategories shows a skeleton, requests the category list on an IO thread and, on the main
 * thread, either fills the tabs and pages or shows a retry panel.
 */
package com.galronix.shoppingguide.page.index.category;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.dataoke.shoppingguide.app492718.R;
import com.galronix.shoppingguide.model.db.Goods_Search_Hot_New;
import com.galronix.shoppingguide.network.ApiClient;
import com.galronix.shoppingguide.page.index.category.adapter.CategoryLevel2FgAdapter;
import com.galronix.shoppingguide.page.index.category.adapter.CategoryTabAdapter;
import com.galronix.shoppingguide.page.index.category.bean.CategoryLevel1;
import com.galronix.shoppingguide.page.index.category.bean.ResponseCategoryProNew;
import com.galronix.shoppingguide.page.index.category.widget.vertical.DummyViewPager;
import com.galronix.shoppingguide.page.index.category.widget.verticaltablayout.CheckableFrameLayout;
import com.galronix.shoppingguide.page.index.category.widget.verticaltablayout.VerticalTabLayout;
import com.galronix.shoppingguide.page.index.home.presenter.HomePresenter;
import com.galronix.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.galronix.shoppingguide.util.log.AppLogger;
import com.galronix.shoppingguide.util.common.StatusBarUtils;
import com.galronix.shoppingguide.util.net.NetSettingHelper;
import com.galronix.shoppingguide.util.intent.SearchNavigator;
import com.galronix.shoppingguide.util.stat.EventTracker;
import com.galronix.shoppingguide.util.stat.event.core.ShareHelper;
import com.galronix.shoppingguide.util.stat.event.core.ShareParams;
import com.dtk.lib_net.param.ParamsSigner;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * onRefresh comes from OnRefreshListener and reloads the categories even when an adapter already
 * exists.
 */
public class IndexCategoryPro2Fg extends BaseChildFragment implements View.OnClickListener,
        OnRefreshListener {

    /**
     * These are static so the static setupCategories and updateLevel2 can reach them. inflateLayout
     * reassigns the first three and loadCategories the adapter, so they refer to the most recently
     * created view; onDestroyView clears them.
     */
    static VerticalTabLayout tabLayout;
    static DummyViewPager viewPager;
    static FragmentActivity activity;
    static CategoryLevel2FgAdapter adapter;
    /**
     * updateSearchHint sets this to the last hot-search entry whose assign is 1, or to a new empty
     * object. The search bar's click handler passes it to SearchNavigator.
     */
    Goods_Search_Hot_New hotSearchWord;


    /**
     * These fields are set by the ViewBinder and nulled by ButterKnife.unbind in onDestroyView.
     * updateSearchHint and showErrorReload check them for null before use.
     */
    @Bind(R.id.linear_title_search_bac)
    LinearLayout linearSearchKeywordBac;
    @Bind(R.id.linear_category_base)
    LinearLayout linearCategoryBase;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    @Bind(R.id.tv_search_keyword)
    TextView tvSearch;
    /**
     * The placeholder over linearCategoryBase, or null before the first load. showSkeleton hides
     * the old one before it replaces it.
     */
    private SkeletonScreen skeleton;
    /**
     * Each loadCategories call overwrites this, so onDestroyView disposes only the most recent
     * request.
     */
    private Disposable categoryRequest;

    LinearLayout topBase;

    public static IndexCategoryPro2Fg newInstance() {
        Bundle args = new Bundle();
        IndexCategoryPro2Fg fragment = new IndexCategoryPro2Fg();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 是否不是返回键
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {

        // event is ignored, and the result depends on keyCode alone: every key except back gives
        // true.
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    /**
     * Requires a non-null list, and inflateLayout must have set tabLayout and viewPager. If any
     * category has an image, the tab column gets weight 0.3 against 0.7; otherwise it gets 0.25
     * against 0.75, which also covers an empty list. Width 0 with a weight lets the LinearLayout
     * share out the space.
     */
    public static void setupCategories(List<CategoryLevel1> categoryList) {

        // The loop stops at the first category with a non-empty image. For example, with images
        // [none, set, none] it breaks on the second item, and the 0.3/0.7 split is used.
        boolean hasImage = false;
        for (CategoryLevel1 bean : categoryList
                ) {
            if (!TextUtils.isEmpty(bean.getImage())) {
                hasImage = true;
                break;
            }
        }
        if (hasImage) {
            LinearLayout.LayoutParams leftParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 0.3f);
            tabLayout.setLayoutParams(leftParams);
            LinearLayout.LayoutParams rightParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 0.7f);
            viewPager.setLayoutParams(rightParams);
        } else {
            LinearLayout.LayoutParams leftParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 0.25f);
            tabLayout.setLayoutParams(leftParams);
            LinearLayout.LayoutParams rightParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 0.75f);
            viewPager.setLayoutParams(rightParams);
        }

        // Every tab is a fixed 45 dp tall, converted to pixels for the screen density.
        tabLayout.setTabHeight(StatusBarUtils.dp2px(45.0));
        CategoryTabAdapter categoryTabAdapter = new CategoryTabAdapter(activity, categoryList);
        tabLayout.setTabAdapter(categoryTabAdapter);
    }


    /**
     * Gives the pager adapter the same list the tabs were built from. The tab and page listeners
     * map positions one to one, so they rely on that. Does nothing when onDestroyView has already
     * cleared the adapter.
     */
    public static void updateLevel2(List<CategoryLevel1> categoryList) {

        if (adapter != null) {
            adapter.setData(categoryList);
        }
    }

    public void setupNetSettingClick() {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NetSettingHelper.openNetSetting(getActivity());
            }
        });
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the view is kept in rootView rather than added to container
        // here.
        rootView = inflater.inflate(R.layout.fragment_index_category_pro2, container, false);
        topBase = (LinearLayout) rootView.findViewById(R.id.index_category_top_base);
        int statusBarHeight = StatusBarUtils.getStatusBarHeight();
        // Top padding equal to the status bar height moves the content below the status bar.
        topBase.setPadding(0, statusBarHeight, 0, 0);
        tabLayout = (VerticalTabLayout) rootView.findViewById(R.id.tab_layout_category_level1);
        viewPager = (DummyViewPager) rootView.findViewById(R.id.vertical_viewpager_category_level1);
        viewPager.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        // Stored for the static methods and the search click handler, which use it instead of
        // calling getActivity.
        activity = getActivity();
    }

    @Override
    protected void initListener() {

        // Records a click event, then opens search with the route built from the same ids and with
        // whatever hotSearchWord updateSearchHint last chose.
        linearSearchKeywordBac.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //点击统计
                ShareParams shareParams = new ShareParams();
                shareParams.setEventType("click");
                shareParams.setPageId("超级分类搜索");
                shareParams.setModuleId("超级分类");
                shareParams.setSource("normal");
                ShareHelper.onEvent(activity.getApplicationContext(), shareParams.getEventType(), shareParams.getPageId(), shareParams.getModuleId(), shareParams.getSource(), shareParams.getExtra());

                String searchMod = ShareHelper.getEventRoute(false, shareParams.getModuleId(), shareParams.getPageId());
                //跳转搜索
                SearchNavigator.startSearch(activity, "intent_search_from_normal_start", searchMod, hotSearchWord);
            }
        });


        // Both calls dereference views, so inflateLayout and view binding must already have run.
        setupTabListeners();
        //设置打开网络设置
        setupNetSettingClick();
    }

    @Override
    public void initData() {
        // loadData loads only when the view is prepared and the page is visible. If the page is
        // not visible yet, loading waits for a later loadData call.
        isPrepared = true;
        loadData();
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    /**
     * Reads the hot-search list held by HomePresenter. The loop keeps overwriting, so the last
     * entry with assign 1 wins: for assigns 0, 1, 1 the third entry is chosen. With no match, the
     * fresh empty object has no name and the default label is shown.
     */
    private void updateSearchHint() {

        if (tvSearch != null) {
            List<Goods_Search_Hot_New> hotSearchList = HomePresenter.hotSearchList;
            AppLogger.info("IndexCategoryPro2Fg-hotSearchList-->" + hotSearchList.size());
            hotSearchWord = new Goods_Search_Hot_New();
            for (final Goods_Search_Hot_New item : hotSearchList
                    ) {
                if (item.getAssign() == 1) {
                    hotSearchWord = item;
                }
            }
            String name = hotSearchWord.getName();
            if (!TextUtils.isEmpty(name)) {
                tvSearch.setText(name);
            } else {
                tvSearch.setText("搜索");
            }
        }
    }

    /**
     * Selecting tab n moves the pager to page n, and selecting page n marks tab n. Reselecting the
     * current tab does nothing.
     */
    private void setupTabListeners() {

        //联动监听，导航选中，内容联动
        tabLayout.addOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {


            @Override
            public void onTabSelected(CheckableFrameLayout tab, int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselected(CheckableFrameLayout tab, int position) {

            }
        });
        //联动监听，内容选中，导航联动
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {


            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int pageNo) {
                tabLayout.setTabSelected(pageNo);
            }

            @Override
            public void onPageScrollStateChanged(int pageState) {
            }
        });
    }

    /**
     * Installs an empty adapter before the request, so viewPager.getAdapter() is no longer null.
     * From then on loadData skips loading; only the retry button and onRefresh reload. The content is
     * made INVISIBLE rather than GONE, so it keeps its layout while the skeleton covers it.
     */
    private void loadCategories() {

        // The skeleton goes up first, so it covers the container while the empty adapter is
        // installed.
        showSkeleton();

        linearCategoryBase.setVisibility(View.INVISIBLE);
        ArrayList<CategoryLevel1> categories = new ArrayList<CategoryLevel1>();
        // Starts with an empty list, which updateLevel2 replaces when the response arrives. The
        // static adapter now refers to this new instance.
        adapter = new CategoryLevel2FgAdapter(activity.getSupportFragmentManager(), categories, viewPager, "超级分类");
        viewPager.setAdapter(adapter);
        // An 80 dp margin, painted white, separates adjacent pages while they scroll.
        viewPager.setPageMargin(StatusBarUtils.dp2px(80.0));
        viewPager.setPageMarginDrawable(new ColorDrawable(activity.getResources()
                .getColor(R.color.color_white)));
        // Hides a retry panel left over from an earlier failure before the new attempt.
        linearErrorReload.setVisibility(View.GONE);
        Map<String, String> params = new HashMap<>();
        params.put("r", "list/cates");

        // The request runs on the IO scheduler, and both callbacks run on the main thread because
        // they change views.
        categoryRequest = ApiClient.getService(ApiClient.BASE_URL).getCategoryList(ParamsSigner.sign(params, getActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseCategoryProNew>() {
                               @Override
                               public void accept(ResponseCategoryProNew responseCategoryPro) {
                                   AppLogger.info("IndexCategoryProFragment--call---->" + responseCategoryPro.getStatus());
                                   if (responseCategoryPro != null) {

                                       // The same list feeds setupCategories and updateLevel2, so
                                       // tabs and pages stay aligned by position.
                                       List<CategoryLevel1> goodscatList = responseCategoryPro.getData();
                                       hideSkeleton();
                                       linearCategoryBase.setVisibility(View.VISIBLE);
                                       setupCategories(goodscatList);
                                       updateLevel2(goodscatList);

                                   } else {
                                       showErrorReload();
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                // Any request error ends in the retry panel, with the error
                                // logged.
                                showErrorReload();
                                AppLogger.info("IndexCategoryProFragment_call---HTTP_ERROR->异常");
                                AppLogger.error("IndexCategoryProFragment_call---HTTP_ERROR->" + throwable.toString());
                                throwable.printStackTrace();

                            }
                        });
    }

    /**
     * Hides the skeleton and shows the retry panel. The button's listener is set on every failure,
     * replacing the previous one, and it calls loadCategories again. Nothing happens once unbind
     * has nulled the panel.
     */
    private void showErrorReload() {
        if (linearErrorReload != null) {
            hideSkeleton();
            linearErrorReload.setVisibility(View.VISIBLE);
            btnErrorReload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loadCategories();
                }
            });
        }
    }

    private void showSkeleton() {

        // Hiding first means a retry never leaves an earlier skeleton under the new one.
        hideSkeleton();
        // The shimmer uses the tab-category placeholder layout, a 1000 ms cycle and a 30-degree
        // angle.
        skeleton = Skeleton.bind(linearCategoryBase)
                .load(R.layout.view_layout_skeleton_tab_category)
                .shimmer(true)
                .duration(1000)
                .color(R.color.skeleton_shimmer_color)
                .angle(30)
                .show();

    }

    private void hideSkeleton() {
        if (skeleton != null) {
            skeleton.hide();
        }
    }

    @Override
    protected void loadData() {
        // Both flags must be true. isPrepared comes from initData and isVisibleToUser from the
        // base class, so whichever of them becomes true last lets the load run.
        if (isVisibleToUser && isPrepared) {
            updateSearchHint();
            try {
                // loadCategories sets an adapter before the request, even one that later fails, so
                // later visits only refresh the hint.
                if (viewPager.getAdapter() != null) {

                } else {
                    loadCategories();
                }
            } catch (Exception e) {
                AppLogger.error("IndexFragments-error-->" + e.toString());
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound fields are null, which is why later callbacks check them.
        ButterKnife.unbind(this);
        // A pending request dies with the view; the next view loads again.
        if (categoryRequest != null) {
            categoryRequest.dispose();
        }
        // The statics let go of this view, unless a newer view has taken them over.
        if (viewPager == rootView.findViewById(R.id.vertical_viewpager_category_level1)) {
            tabLayout = null;
            viewPager = null;
            activity = null;
            adapter = null;
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // A page-view event is tracked each time the page becomes visible.
        EventTracker.track(getContext(), "超级分类");
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isInitialized) {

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
    public void onClick(View view) {

        switch (view.getId()) {

        }
    }

    @Override
    public void onRefresh() {
        loadCategories();
    }
}
