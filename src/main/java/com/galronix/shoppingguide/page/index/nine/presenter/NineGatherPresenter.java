/*
 * Runs a tag's gather list, and init must run before loadData. init creates the two-column adapter
 * that the reply fills and opens the goods detail on item clicks. It also makes the error button
 * start a first load, makes the to-top layout scroll to position 0, and adds a scroll listener
 * that updates the float counter. loadData reads the tag from the host activity's intent_tag extra
 * and sends the signed request. Every outcome ends in showLoaded, which hides the loading layout,
 * stops the swipe refresh, and shows the error layout only on failure.
 */
package com.galronix.shoppingguide.page.index.nine.presenter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.dtk.lib_net.param.ParamsSigner;
import com.galronix.shoppingguide.adapter.RecNormalGoodsListGirdAdapter;
import com.galronix.shoppingguide.network.ApiClient;
import com.galronix.shoppingguide.page.index.nine.NineGatherView;
import com.galronix.shoppingguide.util.navigation.GoodsDetailNavigator;
import com.galronix.shoppingguide.util.recycler.FloatButtonScrollListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * A tag's gather list: its goods from the server in two columns, with the float counter and the
 * to-top button; the loading layout first, the error layout, whose button loads again, on failure.
 */
public class NineGatherPresenter implements GatherPresenter {
    private final NineGatherView view;
    /**
     * Created in init; both the reply and the float counter read it.
     */
    private RecNormalGoodsListGirdAdapter adapter;

    public NineGatherPresenter(NineGatherView view) {
        this.view = view;
    }

    @Override
    public void init() {
        Activity activity = view.getHostActivity();
        adapter = new RecNormalGoodsListGirdAdapter(activity, null);
        adapter.setOnItemClickListener((item, position) ->
                GoodsDetailNavigator.openGoodsDetail(activity, adapter.getItem(position)));
        view.getRecyclerView().setLayoutManager(new GridLayoutManager(activity, 2));
        view.getRecyclerView().setAdapter(adapter);
        view.getErrorReloadButton().setOnClickListener(button -> loadData(70002));
        view.getFloatBtnToTopLayout().setOnClickListener(top -> view.getRecyclerView().scrollToPosition(0));
        view.getRecyclerView().addOnScrollListener(new FloatButtonScrollListener(
                view.getFloatBtnNumLayout(), view.getFloatBtnToTopLayout()) {
            @Override
            protected void onLastVisible(int position) {
                // Passes the last visible position together with the adapter's current item count,
                // so the total follows whatever data is loaded.
                FloatButtonScrollListener.showPosition(view.getFloatBtnLayout(),
                        view.getFloatBtnNumCurrent(), view.getFloatBtnNumTotal(), position,
                        adapter.getItemCount());
            }
        });
    }

    @Override
    public void loadData(int type) {
        // Only a first load resets the message and covers the list; a refresh relies on the swipe
        // indicator.
        if (type == 70002) {
            view.getLoadingMessage().setText("加载中…");
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        view.getErrorReloadLayout().setVisibility(View.GONE);
        Map<String, String> params = new HashMap<>();
        params.put("tag", view.getHostActivity().getIntent().getStringExtra("intent_tag"));
        ApiClient.getService(ApiClient.BASE_URL)
                .getNineGather(ParamsSigner.sign(params, view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        showLoaded(false);
                        adapter.refreshData(response.getData());
                    } else {
                        // A failed reply leaves the list as it was and only shows the error
                        // layout.
                        showLoaded(true);
                    }
                }, throwable -> showLoaded(true));
    }

    private void showLoaded(boolean failed) {
        // A null loading layout means the views are gone, so a late reply changes nothing.
        if (view.getLoadingLayout() != null) {
            view.getLoadingLayout().setVisibility(View.GONE);
            view.getSwipeLayout().setRefreshing(false);
            view.getErrorReloadLayout().setVisibility(failed ? View.VISIBLE : View.GONE);
        }
    }
}
