/*
 * Gives every screen one start-up order in onCreate: set the layout, bind views, optionally darken
 * the status bar icons, attach the presenter, then call initView. initView therefore finds bound
 * views and a presenter that already holds the screen. onDestroy undoes this in reverse.
 */
package com.dtk.lib_base.mvp;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.dtk.lib_base.statusbar.StatusBarUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Sets the layout, binds the views, attaches the presenter and then calls initView. Disposables
 * added by the screen end with it.
 */
public abstract class BaseMvpActivity extends AppCompatActivity {
    protected Context context;
    private BasePresenter presenter;
    /**
     * onDestroy calls clear, which disposes every subscription added so far, so a late answer
     * cannot reach destroyed views.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract BasePresenter buildPresenter();

    /**
     * Override to return false to leave the status bar icons as they are.
     */
    protected boolean isLightStatusBar() {
        return true;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        if (isLightStatusBar()) {
            StatusBarUtil.setLightMode(this);
        }
        // A null presenter is allowed; the screen then runs without one, and getPresenter returns
        // null.
        presenter = buildPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        initView();
    }

    public BasePresenter getPresenter() {
        return presenter;
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    protected void onDestroy() {
        disposables.clear();
        if (presenter != null) {
            presenter.detachView();
        }
        ButterKnife.unbind(this);
        super.onDestroy();
    }
}
