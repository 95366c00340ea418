package com.dtk.lib_base.mvp;

/**
 * Holds the view of a screen while it is attached. Answers that arrive after the screen is gone
 * find no view and are dropped.
 */
public class BasePresenter<V> {
    private V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    public V getView() {
        return view;
    }
}
