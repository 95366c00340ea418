package com.galronix.shoppingguide.ui.fragment.base;

/**
 * Base of the pages inside a tab's pager: lazy loading as in BaseChildFragment, with initView as
 * the hook after binding and onFragmentShow/onFragmentHide as the visibility hooks.
 */
public abstract class BaseFragment extends BaseChildFragment {
    protected void initView() {
    }

    protected void onFragmentShow() {
    }

    protected void onFragmentHide() {
    }

    @Override
    protected final void initData() {
        initView();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        onFragmentShow();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        onFragmentHide();
    }
}
