package com.galronix.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base of the index tabs. onCreateView calls inflateLayout (which sets rootView), binds the views,
 * then initPresenter, initListener and initData. The host shows and hides a tab with
 * setUserVisibleHint, which calls onVisible (and through it the lazy-load hook loadData) or
 * onInvisible; a tab made visible before its views existed gets onVisible once they do.
 */
public abstract class BaseChildFragment extends Fragment {
    /** The host activity, shared with the static helpers of the tabs. */
    protected static Activity activity;
    protected View rootView;
    /** The views are bound and ready for loading. */
    protected boolean isPrepared;
    protected boolean isVisibleToUser;
    /** Loaded once while visible: later shows refresh. */
    protected boolean isActive;
    /** Set once the page's first load has run (BaseFragment); false for tabs that never set it. */
    protected boolean isInitialized;
    /** True until the first onInvisible has run. */
    protected boolean isFirstInvisible = true;

    protected abstract void inflateLayout(LayoutInflater inflater, ViewGroup container,
                                          Bundle savedInstanceState);

    public void initPresenter() {
    }

    protected void initListener() {
    }

    protected void initData() {
    }

    /** Loads once the views are ready and the tab is visible. */
    protected void loadData() {
    }

    protected void onVisible() {
        loadData();
    }

    protected void onInvisible() {
    }

    public void onNewIntent(Intent intent) {
    }

    /** Resumed while visible. */
    protected void onPageResume() {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isVisibleToUser) {
            onPageResume();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflateLayout(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        initPresenter();
        initListener();
        initData();
        // A tab shown before its views existed is told again, now that it can load.
        if (isVisibleToUser) {
            onVisible();
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isPrepared = false;
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        isVisibleToUser = visible;
        if (visible) {
            onVisible();
        } else {
            onInvisible();
            isFirstInvisible = false;
        }
    }
}
