/*
 * Runs a web column through the HomeWebView it is given. initWebView must run first: it turns on
 * JavaScript, installs a client whose page-finished and error callbacks both end in showLoaded,
 * and makes the error button call loadData. loadData hides the error layout, shows the loading
 * layout and loads the URL from getPageParam. The client's callbacks then hide the loading layout,
 * stop the swipe refresh, and show the error layout only when the load failed.
 */
package com.galronix.shoppingguide.page.index.home.presenter;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galronix.shoppingguide.page.index.home.HomeWebView;

/**
 * A web column: its URL in the web view, the loading layout until the page is there, the error
 * layout (whose button loads again) when it fails.
 */
public class HomeWebColumnPresenter implements HomeWebPresenter {
    private final HomeWebView view;

    public HomeWebColumnPresenter(HomeWebView view) {
        this.view = view;
    }

    @Override
    public void initWebView() {
        view.getWebView().getSettings().setJavaScriptEnabled(true);
        view.getWebView().setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                showLoaded(false);
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description,
                                        String failingUrl) {
                showLoaded(true);
            }
        });
        view.getErrorReloadBtn().setOnClickListener(button -> loadData());
    }

    private void showLoaded(boolean failed) {
        // A null loading layout means the views are gone, so a late callback changes nothing.
        if (view.getLoadingLayout() != null) {
            view.getLoadingLayout().setVisibility(View.GONE);
            view.getSwipeLayout().setRefreshing(false);
            view.getErrorLayout().setVisibility(failed ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void loadData() {
        view.getErrorLayout().setVisibility(View.GONE);
        view.getLoadingLayout().setVisibility(View.VISIBLE);
        view.getWebView().loadUrl(view.getPageParam());
    }
}
