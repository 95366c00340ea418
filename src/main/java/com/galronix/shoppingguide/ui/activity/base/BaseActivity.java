package com.galronix.shoppingguide.ui.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;

/**
 * Base of the app's list screens. onCreate sets the layout, binds the views, keeps the intent in
 * mIntent, then calls createPresenter, initPageTag, initView and loadFirstPageIfEmpty. Subclasses
 * handle the clicks they register with this as the listener.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    protected Intent mIntent;
    /** Tells this screen's statistics apart from other instances. */
    protected String pageTag = "";

    public abstract int getLayoutId();

    public abstract void createPresenter();

    protected void initPageTag() {
    }

    public abstract void initView(Bundle savedInstanceState);

    protected abstract void loadFirstPageIfEmpty();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        mIntent = getIntent();
        createPresenter();
        initPageTag();
        initView(savedInstanceState);
        loadFirstPageIfEmpty();
    }

    @Override
    protected void onDestroy() {
        ButterKnife.unbind(this);
        super.onDestroy();
    }
}
