package com.galronix.shoppingguide.page.favorite.presenter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.galronix.shoppingguide.adapter.RecNormalGoodsListGirdAdapter;
import com.galronix.shoppingguide.network.ApiClient;
import com.galronix.shoppingguide.page.favorite.CollectView;
import com.galronix.shoppingguide.page.favorite.bean.CollectListBean;
import com.galronix.shoppingguide.util.common.LoginStateUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;


/**
 * Loads the logged-in user's favourites into the list, with the counts of all and of invalid
 * ones. Logged out, the not-logged-in layout shows instead.
 */
public class CollectPresenterImpl implements CollectPresenter {
    private final CollectView view;
    private RecNormalGoodsListGirdAdapter adapter;

    public CollectPresenterImpl(CollectView view) {
        this.view = view;
    }

    @Override
    public void init() {
        Activity activity = view.getHostActivity();
        adapter = new RecNormalGoodsListGirdAdapter(activity, null);
        view.getRecyclerView().setLayoutManager(new GridLayoutManager(activity, 2));
        view.getRecyclerView().setAdapter(adapter);
        view.getErrorReloadButton().setOnClickListener(button -> loadCollectData(70002));
    }

    @Override
    public void loadCollectData(int type) {
        Activity activity = view.getHostActivity();
        boolean loggedIn = LoginStateUtil.isLogin(activity);
        view.getNotLoginLayout().setVisibility(loggedIn ? View.GONE : View.VISIBLE);
        if (!loggedIn) {
            return;
        }
        if (type == 70002) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        view.getErrorReloadLayout().setVisibility(View.GONE);
        ApiClient.getService(ApiClient.BASE_URL).getCollectList(LoginStateUtil.signedUserParams(activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        showCollect(response.getData());
                    } else {
                        showError();
                    }
                }, throwable -> showError());
    }

    private void showCollect(CollectListBean collect) {
        if (view.getRecyclerView() == null) {
            return;
        }
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getSwipeToLoadLayout().setRefreshing(false);
        view.getAllNumText().setText(String.valueOf(collect.getAll_count()));
        view.getInvalidNumText().setText(String.valueOf(collect.getInvalid_count()));
        adapter.refreshData(collect.getList());
    }

    private void showError() {
        if (view.getRecyclerView() == null) {
            return;
        }
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getSwipeToLoadLayout().setRefreshing(false);
        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
    }
}
