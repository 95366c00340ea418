package com.galronix.shoppingguide.ui.fragment.base;

/**
 * Base of the pages inside a tab's pager: lazy loading as in BaseChildFragment, with initView as
 * the hook after binding, onFragmentShow/onFragmentHide as the visibility hooks and onFirstLoad
 * once, the first time the page is shown with its views ready.
 */
public abstract class BaseFragment extends BaseChildFragment {
    protected void initView() {
    }

    protected void onFragmentShow() {
    }

    protected void onFirstLoad() {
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
        if (isPrepared && !isInitialized) {
            isInitialized = true;
            onFirstLoad();
        }
        onFragmentShow();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        onFragmentHide();
    }
}
