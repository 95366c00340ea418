/*
 * Shows a help page about sharing products. initView makes the status bar white in light mode,
 * adds a back button and title to the top bar, then asks the presenter to load the content. The
 * presenter replies through showQuestionContent, which URL-decodes the text as UTF-8, wraps it as
 * HTML and loads it into the web view.
 */
package com.galronix.shoppingguide.page.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.Bind;

import com.dataoke.shoppingguide.app492718.R;
import com.galronix.shoppingguide.page.detail.contract.GoodsShareQuestionContract;
import com.galronix.shoppingguide.page.detail.presenter.QuestionPresenter;
import com.galronix.shoppingguide.util.html.HtmlUtil;
import com.dtk.lib_base.statusbar.StatusBarUtil;
import com.dtk.lib_base.mvp.BaseMvpActivity;
import com.dtk.lib_base.mvp.BasePresenter;
import com.dtk.lib_view.topbar.QMUITopBar;

import im.delight.android.webview.AdvancedWebView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * 商品分享问题页
 */

public class GoodsShareQuestionActivity extends BaseMvpActivity implements
        GoodsShareQuestionContract.QuestionView {
    @Bind(R.id.top_bar)
    QMUITopBar topBar;
    @Bind(R.id.ad_webview_qs)
    AdvancedWebView webContent;

    @Override
    protected BasePresenter buildPresenter() {
        return createPresenter();
    }

    public static Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, GoodsShareQuestionActivity.class);
        return intent;
    }

    protected QuestionPresenter createPresenter() {
        return new QuestionPresenter();
    }

    @Override
    protected void initView() {
        StatusBarUtil.setColor(this, Color.WHITE);
        StatusBarUtil.setLightMode(this);
        topBar.addLeftBackImageButton().setOnClickListener(view -> finish());
        topBar.setTitle(getString(R.string.app_title_shere_question));

        ((QuestionPresenter) getPresenter()).loadQuestion(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_share_list_question;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Empty or null content is ignored and the web view stays as it was. If decoding throws the
     * encoding exception, the undecoded text is loaded instead. Decoding also turns each "+" into
     * a space.
     */
    @Override
    public void showQuestionContent(String content) {
        if (!TextUtils.isEmpty(content)) {
            try {
                content = URLDecoder.decode(content, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            webContent.loadHtml(HtmlUtil.toHtml(content));
        }
    }
}
