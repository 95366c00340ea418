/*
 * Drives one flash-sale round's list page through IndexDdqListView. initList has to run before a
 * load result arrives, because showGoods pushes data into the adapter that initList creates.
 * initList also wires the reload button, the to-top button and a scroll listener, and all of them
 * feed the float counter through setPosition. loadData asks for the goods of the round's
 * round_show value, then showGoods or showError updates the loading, refresh, empty and error
 * layouts on the main thread.
 */
package com.galronix.shoppingguide.page.index.ddq.presenter;

import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app492718.R;
import com.dtk.lib_net.param.ParamsSigner;
import com.galronix.shoppingguide.network.ApiClient;
import com.galronix.shoppingguide.page.index.ddq.IndexDdqListView;
import com.galronix.shoppingguide.page.index.ddq.adapter.DdqGoodsListAdapter;
import com.galronix.shoppingguide.page.index.ddq.bean.DdqNewDataBean;
import com.galronix.shoppingguide.util.recycler.FloatButtonScrollListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * A flash-sale round's page: its goods from the server, the empty layout when it has none, the
 * float counter and to-top button.
 */
public class IndexDdqListPresenterImpl implements IndexDdqListPresenter {
    private final IndexDdqListView view;
    private DdqGoodsListAdapter adapter;
    /**
     * Number of goods in the last successful load, 0 before any load. It is the denominator of the
     * float counter.
     */
    private int total;

    public IndexDdqListPresenterImpl(IndexDdqListView view) {
        this.view = view;
    }

    @Override
    public void setPosition(int position) {
        // The current and total TextViews are looked up inside the float counter layout on every
        // call.
        FloatButtonScrollListener.showPosition(view.getFloatBtnContainer(),
                (TextView) view.getFloatBtnNumLayout().findViewById(R.id.tv_float_btn_num_current),
                (TextView) view.getFloatBtnNumLayout().findViewById(R.id.tv_float_btn_num_total),
                position, total);
    }

    @Override
    public void initList() {
        adapter = new DdqGoodsListAdapter(view.getHostActivity());
        view.getRecyclerView().setAdapter(adapter);
        // The reload button repeats a first load (70004), so the loading layout shows again.
        view.getErrorReloadButton().setOnClickListener(button -> loadData(70004));
        view.getFloatBtnToTopLayout().setOnClickListener(top -> {
            // Going to the top also expands the app bar. The counter is reset to 0 right away
            // instead of waiting for a scroll callback.
            view.getRecyclerView().scrollToPosition(0);
            view.getAppBarLayout().setExpanded(true, true);
            setPosition(0);
        });
        view.getRecyclerView().addOnScrollListener(new FloatButtonScrollListener(
                view.getFloatBtnNumLayout(), view.getFloatBtnToTopLayout()) {
            @Override
            protected void onLastVisible(int position) {
                setPosition(position);
            }
        });
    }

    @Override
    public void loadData(int type) {
        // Only a first load shows the loading layout. A pull to refresh (70001) shows the swipe
        // layout's own indicator instead.
        if (type == 70004) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        // Any earlier error layout is hidden before the new request starts.
        view.getErrorReloadLayout().setVisibility(View.GONE);
        Map<String, String> params = new HashMap<>();
        params.put("round", view.getRoundBean().getRound_show());
        // The request runs on the io scheduler. Its results are observed on the main thread so the
        // handlers can change views.
        ApiClient.getService(ApiClient.BASE_URL)
                .getRushBuyGoods(ParamsSigner.sign(params, view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // A response that is not a success is handled the same way as a network
                    // failure.
                    if (response.isSuccess()) {
                        showGoods(response.getData());
                    } else {
                        showError();
                    }
                }, throwable -> showError());
    }

    private void showGoods(DdqNewDataBean data) {
        // A null recycler view is taken to mean the page's views are gone, so the result is
        // dropped.
        if (view.getRecyclerView() == null) {
            return;
        }
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getSwipeLayout().setRefreshing(false);
        // A null list counts as 0 goods. Example: 15 goods set total to 15 and hide the empty
        // layout; 0 goods show it.
        total = data.getList() == null ? 0 : data.getList().size();
        view.getEmptyLayout().setVisibility(total == 0 ? View.VISIBLE : View.GONE);
        // The adapter is refreshed even when there are no goods, so it shows its own single empty
        // row.
        adapter.refreshData(data.getList());
    }

    /**
     * The same null check as in showGoods: nothing is updated once the views are gone.
     */
    private void showError() {
        if (view.getRecyclerView() != null) {
            view.getLoadingLayout().setVisibility(View.GONE);
            view.getSwipeLayout().setRefreshing(false);
            view.getErrorReloadLayout().setVisibility(View.VISIBLE);
        }
    }
}
