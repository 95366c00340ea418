/*
 * Shows one tab's goods in a two-column grid built in code, with no layout file. The tab id
 * travels in the arguments bundle set by newInstance. onCreateView starts the signed request for
 * that tab, fills the adapter on the main thread, and only logs a failure. onDestroyView disposes
 * the request so a late reply never reaches a list that is gone.
 */
package com.galronix.shoppingguide.page.index.nine;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dtk.lib_net.param.ParamsSigner;
import com.galronix.shoppingguide.adapter.RecNormalGoodsListGirdAdapter;
import com.galronix.shoppingguide.network.ApiClient;
import com.galronix.shoppingguide.util.log.AppLogger;
import com.galronix.shoppingguide.util.navigation.GoodsDetailNavigator;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * A 9.9 tab's page: the goods of one of its tabs, in two columns.
 */
public class NineGoodsPageFragment extends Fragment {
    /**
     * Set by each onCreateView, so onDestroyView, which follows it, always has a request to
     * dispose.
     */
    private Disposable request;

    public static NineGoodsPageFragment newInstance(String tabId) {
        Bundle args = new Bundle();
        // Kept in the arguments rather than in a field, so the id survives the system re-creating
        // the fragment.
        args.putString("tab_id", tabId);
        NineGoodsPageFragment fragment = new NineGoodsPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new GridLayoutManager(inflater.getContext(), 2));
        RecNormalGoodsListGirdAdapter adapter = new RecNormalGoodsListGirdAdapter(getActivity(), null);
        adapter.setOnItemClickListener((item, position) ->
                GoodsDetailNavigator.openGoodsDetail(getActivity(), adapter.getItem(position)));
        list.setAdapter(adapter);
        Map<String, String> params = new HashMap<>();
        params.put("tab", getArguments().getString("tab_id"));
        request = ApiClient.getService(ApiClient.BASE_URL).getNineGoods(ParamsSigner.sign(params, getActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> adapter.refreshData(response.getData()),
                        throwable -> AppLogger.error("NineGoodsPage: " + throwable));
        return list;
    }

    @Override
    public void onDestroyView() {
        // Disposed before the view goes away; otherwise the reply could still call refreshData on
        // the adapter of a destroyed list.
        request.dispose();
        super.onDestroyView();
    }
}
