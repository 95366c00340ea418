/*
 * init wires the tab's widgets, and loadCollectData checks login, then fills the grid and the
 * counts or shows the error layout. A manage-mode flag, shared by the click handlers, controls the
 * two check boxes. Delete sends the ticked goods' ids, and on success it leaves manage mode and
 * reloads. init must run before any load or delete, because both use the adapter it creates. UI
 * updates after a response stop when the recycler view is null.
 */
package com.galronix.shoppingguide.page.favorite.presenter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.CheckBox;

import com.galronix.shoppingguide.adapter.RecNormalGoodsListGirdAdapter;
import com.galronix.shoppingguide.model.NormalGoodsBean;
import com.galronix.shoppingguide.network.ApiClient;
import com.galronix.shoppingguide.page.favorite.CollectView;
import com.galronix.shoppingguide.page.favorite.bean.CollectListBean;
import com.galronix.shoppingguide.util.common.LoginStateUtil;
import com.galronix.shoppingguide.util.navigation.GoodsDetailNavigator;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the logged-in user's favourites into the list, with the counts of all and of invalid
 * ones. Logged out, the not-logged-in layout shows instead. In manage mode, the user ticks all or
 * the invalid ones and deletes them.
 */
public class CollectPresenterImpl implements CollectPresenter {
    private final CollectView view;
    /**
     * Created in init and null until then.
     */
    private RecNormalGoodsListGirdAdapter adapter;
    /**
     * False at the start; only setManaging changes it.
     */
    private boolean managing;

    public CollectPresenterImpl(CollectView view) {
        this.view = view;
    }

    @Override
    public void init() {
        Activity activity = view.getHostActivity();
        // Starts with no data; refreshData fills it when the list arrives.
        adapter = new RecNormalGoodsListGirdAdapter(activity, null);
        view.getRecyclerView().setLayoutManager(new GridLayoutManager(activity, 2));
        view.getRecyclerView().setAdapter(adapter);
        // A retry uses 70002, so the loading layout shows while it runs.
        view.getErrorReloadButton().setOnClickListener(button -> loadCollectData(70002));
        // The goods are looked up by position in the adapter, so the item opened is the one the
        // grid shows now.
        adapter.setOnItemClickListener((item, position) ->
                GoodsDetailNavigator.openGoodsDetail(activity, adapter.getItem(position)));
        view.getCollectManageLayout().setOnClickListener(manage -> setManaging(!managing));
        // Each box's layout ticks its own box and clears the other, so at most one of all or
        // invalid is ticked.
        view.getAllBaseLayout().setOnClickListener(all -> tick(view.getAllCheckBox(), view.getInvalidCheckBox()));
        view.getInvalidBaseLayout().setOnClickListener(invalid -> tick(view.getInvalidCheckBox(), view.getAllCheckBox()));
        view.getCollectDeleteLayout().setOnClickListener(delete -> deleteTicked());
    }

    /** Manage mode shows the two check boxes and the delete bar; leaving it clears the boxes. */
    private void setManaging(boolean managing) {
        this.managing = managing;
        int shown = managing ? View.VISIBLE : View.GONE;
        view.getCollectManageText().setText(managing ? "完成" : "管理");
        view.getAllCbxLayout().setVisibility(shown);
        view.getInvalidCbxLayout().setVisibility(shown);
        view.getCollectDeleteLayout().setVisibility(shown);
        // Both boxes clear on entering and on leaving, so each manage session starts with nothing
        // ticked.
        view.getAllCheckBox().setChecked(false);
        view.getInvalidCheckBox().setChecked(false);
    }

    private void tick(CheckBox box, CheckBox other) {
        // Outside manage mode the boxes are hidden and clicks do nothing; a second click on a
        // ticked box leaves it ticked.
        if (managing) {
            box.setChecked(true);
            other.setChecked(false);
        }
    }

    /** Deletes all favourites or the invalid ones, as ticked, then shows what the server holds. */
    private void deleteTicked() {
        boolean all = view.getAllCheckBox().isChecked();
        // With neither box ticked, no request is made.
        if (!all && !view.getInvalidCheckBox().isChecked()) {
            return;
        }
        StringBuilder ids = new StringBuilder();
        // Ids come from the adapter's current items. With items 3 (valid), 7 and 9 (invalid),
        // ticking invalid gives "7,9" and ticking all gives "3,7,9".
        for (int i = 0; i < adapter.getItemCount(); i++) {
            NormalGoodsBean goods = adapter.getItem(i);
            if (all || goods.isInvalid()) {
                ids.append(ids.length() == 0 ? "" : ",").append(goods.getId());
            }
        }
        Map<String, String> params = new HashMap<>();
        params.put("ids", ids.toString());
        ApiClient.getService(ApiClient.BASE_URL)
                .deleteCollect(LoginStateUtil.signedUserParams(view.getHostActivity(), params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (view.getRecyclerView() == null) {
                        return;
                    }
                    // Leaving manage mode and reloading with 70001 refreshes the counts and the
                    // grid without the loading layout.
                    setManaging(false);
                    loadCollectData(70001);
                }, throwable -> showError());
    }

    @Override
    public void loadCollectData(int type) {
        Activity activity = view.getHostActivity();
        boolean loggedIn = LoginStateUtil.isLogin(activity);
        // This is set on every call, so a later logout brings the layout back on the next load.
        view.getNotLoginLayout().setVisibility(loggedIn ? View.GONE : View.VISIBLE);
        if (!loggedIn) {
            return;
        }
        // 70001, or any other value, skips the loading layout, and the grid keeps its old items
        // until the response arrives.
        if (type == 70002) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        // Hides any earlier error before the new request.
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
        // The counts come from the server's fields, not from the size of the list.
        view.getAllNumText().setText(String.valueOf(collect.getAll_count()));
        view.getInvalidNumText().setText(String.valueOf(collect.getInvalid_count()));
        adapter.refreshData(collect.getList());
    }

    /**
     * Also ends a pull-to-refresh, so a failed load doesn't leave the refresh spinner running.
     */
    private void showError() {
        if (view.getRecyclerView() == null) {
            return;
        }
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getSwipeToLoadLayout().setRefreshing(false);
        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
    }
}
