/*
 * Runs the home tab. loadTabs fetches the page list, and when the ordered ids differ from the
 * current ones, showTabs rebuilds the fragments and binds a new pager adapter to the tab layout.
 * initData fills the static hotSearchList; its assign-1 word becomes the search hint and is handed
 * on by toSearch. refreshState shows the signed or not-signed block. tabs and pages are kept in
 * the same order, so one position indexes both, and getPageFragment, handlePushUrl and
 * loadCategoryGrid rely on that.
 */
package com.galronix.shoppingguide.page.index.home.presenter;

import android.app.Activity;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.ArrayAdapter;

import com.dataoke.shoppingguide.app492718.R;
import com.galronix.shoppingguide.model.db.Goods_Search_Hot_New;
import com.galronix.shoppingguide.network.ApiClient;
import com.galronix.shoppingguide.page.index.home.HomePickNewFragment;
import com.galronix.shoppingguide.page.index.home.HomeWebColumnFragment;
import com.galronix.shoppingguide.page.index.home.IndexHomeView;
import com.galronix.shoppingguide.page.index.home.bean.HomeTabBean;
import com.galronix.shoppingguide.ui.fragment.base.BaseFragment;
import com.galronix.shoppingguide.util.common.LoginStateUtil;
import com.galronix.shoppingguide.util.intent.SearchNavigator;
import com.galronix.shoppingguide.util.log.AppLogger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The home tab: its pages from the server (the pick list first, then the web columns), the hot
 * search word, the sign-in state and the category grid of the pages.
 */
public class HomePresenter {
    /** The hot search words; the one with assign 1 is suggested in the search boxes. */
    public static List<Goods_Search_Hot_New> hotSearchList = new ArrayList<>();

    private final IndexHomeView view;
    /**
     * Kept in step with pages: showTabs clears and refills both together.
     */
    private final List<HomeTabBean> tabs = new ArrayList<>();
    private final List<BaseFragment> pages = new ArrayList<>();
    /**
     * Incremented on each rebuild and built into the pager's item ids.
     */
    private int generation;

    public HomePresenter(IndexHomeView view) {
        this.view = view;
    }

    private Map<String, String> params() {
        return LoginStateUtil.signedUserParams(view.getHostActivity());
    }

    /** Loads the pages; the pager is rebuilt only when they changed. */
    public void loadTabs() {
        ApiClient.getService(ApiClient.BASE_URL).getHomeTabs(params())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // A null error layout means the views are gone, so the response is ignored.
                    if (view.getErrorReloadLayout() == null) {
                        return;
                    }
                    // The error layout follows success. A success with unchanged ids leaves the
                    // pager as it is.
                    view.getErrorReloadLayout().setVisibility(response.isSuccess() ? View.GONE : View.VISIBLE);
                    // Pages are compared by their ids in order. Example: pages with ids 1 and 2
                    // give "1,2,". The same ids in the same order cause no rebuild, even if titles
                    // or URLs changed.
                    if (response.isSuccess() && !ids(response.getData()).equals(ids(tabs))) {
                        showTabs(response.getData());
                    }
                }, throwable -> {
                    if (view.getErrorReloadLayout() != null) {
                        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Joins the ids, each followed by a comma, so two lists match only with the same ids in the
     * same order.
     */
    private static String ids(List<HomeTabBean> tabs) {
        StringBuilder ids = new StringBuilder();
        for (HomeTabBean tab : tabs) {
            ids.append(tab.getId()).append(',');
        }
        return ids.toString();
    }

    private void showTabs(List<HomeTabBean> newTabs) {
        tabs.clear();
        tabs.addAll(newTabs);
        pages.clear();
        for (int i = 0; i < tabs.size(); i++) {
            HomeTabBean tab = tabs.get(i);
            // Pick pages become HomePickNewFragment instances tagged "home"; every other page
            // becomes a web column for its url.
            pages.add(tab.isPick()
                    ? HomePickNewFragment.newInstance(tab.getTitle(), tab.getId(), i, "home")
                    : HomeWebColumnFragment.newInstance(tab.getTitle(), tab.getUrl(), i));
        }
        // built is final so each adapter keeps the generation it was made with.
        final int built = ++generation;
        view.getViewPager().setAdapter(new FragmentPagerAdapter(
                view.getSupportFragment().getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public long getItemId(int position) {
                // Example: generation 2, position 3 gives id 2003. FragmentPagerAdapter finds
                // fragments it already added by item id, so new ids after a rebuild stop it from
                // reusing fragments from the previous page list.
                return built * 1000L + position;
            }

            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabs.get(position).getTitle();
            }
        });
        view.getTabLayout().setViewPager(view.getViewPager());
    }

    public void initViews() {
        // Default hint shown until a hot word arrives.
        view.getSearchRecommendView().setText("搜索商品");
        view.getMsgPointView().setVisibility(View.GONE);
    }

    public void initListeners() {
        view.getErrorReloadLayout().findViewById(R.id.btn_net_error_reload)
                .setOnClickListener(button -> loadTabs());
        view.getFloatCloseLayout().setOnClickListener(close ->
                view.getFloatBaseLayout().setVisibility(View.GONE));
    }

    /** Loads the hot search words and suggests the one with assign 1. */
    public void initData() {
        ApiClient.getService(ApiClient.BASE_URL).getHotSearch(params())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        // Replaces the shared static list that hotWord and toSearch read.
                        hotSearchList = response.getData();
                        Goods_Search_Hot_New word = hotWord();
                        // The hint stays unchanged if no word has assign 1 or the views are gone.
                        if (word != null && view.getSearchRecommendView() != null) {
                            view.getSearchRecommendView().setText(word.getName());
                        }
                    }
                }, throwable -> AppLogger.error("HomePresenter-hotSearch: " + throwable));
    }

    private static Goods_Search_Hot_New hotWord() {
        for (Goods_Search_Hot_New word : hotSearchList) {
            // The first word with assign 1 wins. If there is none, the result is null.
            if (word.getAssign() == 1) {
                return word;
            }
        }
        return null;
    }

    /** Shows whether the user has signed in today; logged out counts as not signed. */
    public void refreshState() {
        // Logged-out users get the not-signed block without a request.
        if (!LoginStateUtil.isLogin(view.getHostActivity())) {
            showSigned(false);
            return;
        }
        // A response that is not a success shows not-signed. A network error is only logged and
        // leaves both blocks as they were.
        ApiClient.getService(ApiClient.BASE_URL).getSignInState(params())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> showSigned(response.isSuccess() && response.getData().isSigned()),
                        throwable -> AppLogger.error("HomePresenter-signIn: " + throwable));
    }

    private void showSigned(boolean signed) {
        // Nothing is changed once the views are gone.
        if (view.getSignBase() != null) {
            view.getSignBase().setVisibility(signed ? View.VISIBLE : View.GONE);
            view.getNotSignBase().setVisibility(signed ? View.GONE : View.VISIBLE);
        }
    }

    /** Loads the pages again if they have not arrived yet. */
    public void onVisible() {
        // tabs is empty until a load with a changed page list succeeds, so each visit retries
        // until then.
        if (tabs.isEmpty()) {
            loadTabs();
        }
    }

    public void onInvisible() {
        AppLogger.info("HomePresenter-onInvisible");
    }

    /** Shows the page whose id the URL names in its "id" parameter. */
    public void handlePushUrl(String url) {
        // Example: a URL ending "?id=5" shows the page with id 5. A null URL or a missing id
        // matches no page. If several pages match, the last one is shown.
        String id = url == null ? null : Uri.parse(url).getQueryParameter("id");
        for (int i = 0; i < tabs.size(); i++) {
            if (tabs.get(i).getId().equals(id)) {
                view.getViewPager().setCurrentItem(i, false);
            }
        }
    }

    public BaseFragment getPageFragment(int index) {
        // The index is a pager position; pages follows the same order as the pager.
        return pages.get(index);
    }

    /** Fills the category pop-up with the pages' titles. */
    public void loadCategoryGrid() {
        // Titles are added in page order, so grid position i matches pager position i.
        List<String> titles = new ArrayList<>();
        for (HomeTabBean tab : tabs) {
            titles.add(tab.getTitle());
        }
        view.getCategoryGrid().setAdapter(new ArrayAdapter<>(view.getHostActivity(),
                R.layout.item_home_category_grid, titles));
    }

    public void toSearch() {
        Activity activity = view.getHostActivity();
        // Passes the assign-1 hot word, or null when there is none.
        SearchNavigator.startSearch(activity, "intent_search_from_normal_start", "", hotWord());
    }
}
