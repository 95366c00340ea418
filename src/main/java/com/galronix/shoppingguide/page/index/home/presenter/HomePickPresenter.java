/*
 * Loads the home pick list and keeps its float counter up to date. refreshData asks for page 1
 * with 20 goods. On the main thread it stops the refresh indicator, creates the adapter on the
 * first success, attaches it to the recycler view with scroll watching if it is not already
 * attached, and refreshes its data. loadData only updates the counter, from the given position and
 * the adapter's item count. Requests are added to a CompositeDisposable that onDestroy clears.
 */
package com.galronix.shoppingguide.page.index.home.presenter;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.dtk.lib_net.param.ParamsSigner;
import com.galronix.shoppingguide.adapter.RecNormalGoodsListGirdAdapter;
import com.galronix.shoppingguide.model.IntentGoodsDetailBean;
import com.galronix.shoppingguide.network.ApiClient;
import com.galronix.shoppingguide.page.index.home.HomePickView;
import com.galronix.shoppingguide.util.log.AppLogger;
import com.galronix.shoppingguide.util.navigation.GoodsDetailNavigator;
import com.galronix.shoppingguide.util.recycler.FloatButtonScrollListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * The pick list: goods from the server in two staggered columns, with the float counter (last
 * visible position over the total) and its to-top button.
 */
public class HomePickPresenter {
    /** The jump URL of the last push handed to the pick page. */
    public static String jumpUrl;

    private final HomePickView view;
    /**
     * Holds each request's Disposable. clear() in onDestroy disposes them so their callbacks no
     * longer run.
     */
    private final CompositeDisposable requests = new CompositeDisposable();
    /**
     * Null until the first successful response. Until then loadData does nothing and item clicks
     * have nothing to open.
     */
    private RecNormalGoodsListGirdAdapter adapter;

    public HomePickPresenter(HomePickView view) {
        this.view = view;
    }

    /** A jump URL naming a goods_id opens that goods. */
    public void handleJumpUrl(String url) {
        // A null or empty URL, or one without a goods_id parameter, gives null and opens nothing.
        // Example: a URL ending "?goods_id=123" opens goods 123.
        String goodsId = TextUtils.isEmpty(url) ? null : Uri.parse(url).getQueryParameter("goods_id");
        if (goodsId != null) {
            IntentGoodsDetailBean goods = new IntentGoodsDetailBean();
            goods.setId(goodsId);
            GoodsDetailNavigator.openGoodsDetail(view.getHostActivity(), goods);
        }
    }

    public void onDestroy() {
        requests.clear();
    }

    /** Shows the float counter at the last visible position. */
    public void loadData(int position) {
        // The counter needs the adapter's item count as its total.
        if (adapter == null) {
            return;
        }
        FloatButtonScrollListener.showPosition(view.getFloatBtnLayout(), view.getFloatNumCurrent(),
                view.getFloatNumTotal(), position, adapter.getItemCount());
    }

    /** Loads the list from the server. */
    public void refreshData() {
        Map<String, String> params = new HashMap<>();
        // Each refresh asks for page 1 with a page size of 20, and the result replaces the
        // adapter's data.
        params.put("page", "1");
        params.put("page_size", "20");
        Activity activity = view.getHostActivity();
        requests.add(ApiClient.getService(ApiClient.BASE_URL).getPickGoods(ParamsSigner.sign(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // If the views are gone by the time the response arrives, it is ignored.
                    if (view.getRecyclerView() == null) {
                        return;
                    }
                    // The refresh indicator is stopped even when the response is not a success.
                    view.getSwipeLayout().setRefreshing(false);
                    if (!response.isSuccess()) {
                        return;
                    }
                    // The adapter is created once and reused by later refreshes.
                    if (adapter == null) {
                        adapter = new RecNormalGoodsListGirdAdapter(activity, null);
                        adapter.setOnItemClickListener((item, position) ->
                                GoodsDetailNavigator.openGoodsDetail(activity, adapter.getItem(position)));
                    }
                    // Wiring only when this adapter is not yet attached keeps watchScroll from
                    // adding another scroll listener on every refresh.
                    if (view.getRecyclerView().getAdapter() != adapter) {
                        view.getRecyclerView().setAdapter(adapter);
                        watchScroll();
                    }
                    adapter.refreshData(response.getData());
                }, throwable -> {
                    // On a network error only the indicator is stopped, if its view still exists,
                    // and the error is logged.
                    if (view.getSwipeLayout() != null) {
                        view.getSwipeLayout().setRefreshing(false);
                    }
                    AppLogger.error("HomePickPresenter-refreshData: " + throwable);
                }));
    }

    /**
     * Wires the to-top button and a scroll listener; both report positions to loadData.
     */
    private void watchScroll() {
        view.getFloatToTopLayout().setOnClickListener(top -> {
            view.getRecyclerView().scrollToPosition(0);
            loadData(0);
        });
        view.getRecyclerView().addOnScrollListener(new FloatButtonScrollListener(
                view.getFloatBtnNumLayout(), view.getFloatToTopLayout()) {
            @Override
            protected void onLastVisible(int position) {
                loadData(position);
            }
        });
    }
}
