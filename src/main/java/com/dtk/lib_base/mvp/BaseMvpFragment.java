/*
 * Follows the activity base's start-up order, tied to the fragment's view: inflate, bind, attach
 * the presenter from createPresenter, then initViews. onDestroyView detaches and unbinds, so a
 * recreated view gets a fresh presenter.
 */
package com.dtk.lib_base.mvp;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Inflates getLayoutId, binds the views, attaches the presenter and then calls initViews.
 */
public abstract class BaseMvpFragment extends Fragment {
    private BasePresenter presenter;

    protected abstract int getLayoutId();

    protected void initViews(View view) {
    }

    protected BasePresenter createPresenter() {
        return null;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        initViews(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.detachView();
        }
        ButterKnife.unbind(this);
        super.onDestroyView();
    }
}
