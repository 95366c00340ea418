package com.dtk.lib_base.mvp;

/**
 * Presenter for screens that only show what they are given.
 */
public class DefaultPresenter<V> extends BasePresenter<V> {
}
