/*
 * Loads the 9.9 tab's home data and lays it out: a four-column navigation grid, a pager with one
 * NineGoodsPageFragment per tab, and the tab strip bound to that pager. The tabs list is shared
 * state: show refills it, and the pager adapter reads it for the count, page ids and titles.
 * handleJumpUrl may run before or after the load; if it runs before, the URL waits in pendingJump
 * until show replays it.
 */
package com.galronix.shoppingguide.page.index.nine.presenter;

import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.dtk.lib_net.param.ParamsSigner;
import com.galronix.shoppingguide.network.ApiClient;
import com.galronix.shoppingguide.page.index.nine.IndexNineView;
import com.galronix.shoppingguide.page.index.nine.NineGoodsPageFragment;
import com.galronix.shoppingguide.page.index.nine.adapter.NineNavigationAdapter;
import com.galronix.shoppingguide.page.index.nine.bean.NineHomeBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The 9.9 tab: its navigation entries and tabs from the server, one goods page per tab; a jump
 * URL selects the page it names.
 */
public class IndexNinePresenter {
    private final IndexNineView view;
    /**
     * Copied from the latest successful reply and empty until then, which is how handleJumpUrl
     * knows whether it can select a page now.
     */
    private final List<NineHomeBean.Tab> tabs = new ArrayList<>();
    /**
     * A jump URL that arrived before any tabs were known.
     */
    private String pendingJump;

    public IndexNinePresenter(IndexNineView view) {
        this.view = view;
    }

    /** Selects the page whose tab id the URL names in its "id" parameter, now or once loaded. */
    public void handleJumpUrl(String url) {
        // Saved first so that, with no tabs yet, show can apply it later.
        pendingJump = url;
        if (!tabs.isEmpty()) {
            // A null URL gives a null id, which no tab id equals, so nothing is selected; a URL
            // ending in ?id=12 selects the page whose tab id is 12.
            String id = url == null ? null : Uri.parse(url).getQueryParameter("id");
            for (int i = 0; i < tabs.size(); i++) {
                if (tabs.get(i).getId().equals(id)) {
                    // No animation. If two tabs share the id, the last match wins.
                    view.getViewPager().setCurrentItem(i, false);
                }
            }
            // Cleared even when no tab matched, so an unknown id is not retried on later loads.
            pendingJump = null;
        }
    }

    /** 70002 is the first load, shown with the loading layout; 70001 reloads what is shown. */
    public void loadData(int type) {
        if (type == 70002) {
            // Only a first load covers the screen; a refresh shows the swipe layout's own
            // indicator.
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        view.getErrorReloadLayout().setVisibility(View.GONE);
        // Set again on each load, replacing the previous listener; the button always retries as a
        // first load.
        view.getErrorReloadButton().setOnClickListener(button -> loadData(70002));
        ApiClient.getService(ApiClient.BASE_URL)
                .getNineHome(ParamsSigner.sign(new HashMap<>(), view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // A null loading layout means the views are gone, so the reply is dropped.
                    if (view.getLoadingLayout() == null) {
                        return;
                    }
                    view.getLoadingLayout().setVisibility(View.GONE);
                    view.getSwipeLayout().setRefreshing(false);
                    if (response.isSuccess()) {
                        show(response.getData());
                    } else {
                        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                    }
                }, throwable -> {
                    if (view.getLoadingLayout() != null) {
                        view.getLoadingLayout().setVisibility(View.GONE);
                        view.getSwipeLayout().setRefreshing(false);
                        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                    }
                });
    }

    public void refresh() {
        loadData(70001);
    }

    private void show(NineHomeBean home) {
        view.getNavigationRecycler().setLayoutManager(new GridLayoutManager(view.getHostActivity(), 4));
        view.getNavigationRecycler().setAdapter(new NineNavigationAdapter(view.getHostActivity(),
                home.getNavigation()));
        // Refilled in place, because the pager adapter below reads this same list.
        tabs.clear();
        tabs.addAll(home.getTabs());
        view.getViewPager().setAdapter(new FragmentStatePagerAdapter(view.getPageFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return NineGoodsPageFragment.newInstance(tabs.get(position).getId());
            }

            @Override
            public int getCount() {
                return tabs.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabs.get(position).getTitle();
            }
        });
        view.getTabLayout().setViewPager(view.getViewPager());
        // Replays a jump that came before the tabs. Now that tabs is filled, handleJumpUrl applies
        // the jump and clears it.
        if (pendingJump != null) {
            handleJumpUrl(pendingJump);
        }
    }
}
