package com.galronix.shoppingguide.page.index.home.presenter;

public interface HomeWebPresenter {
    void initWebView();

    /** Loads the page's column URL into its web view. */
    void loadData();
}
