/*
 * Requests the share-question content with signed parameters and passes the server's string to the
 * view unchanged.
 */
package com.galronix.shoppingguide.page.detail.presenter;

import android.content.Context;

import com.dtk.lib_base.mvp.BasePresenter;
import com.dtk.lib_net.param.ParamsSigner;
import com.galronix.shoppingguide.network.ApiClient;
import com.galronix.shoppingguide.page.detail.contract.GoodsShareQuestionContract;
import com.galronix.shoppingguide.util.log.AppLogger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * Loads the share-question page, whose content the server sends URL-encoded.
 */
public class QuestionPresenter extends BasePresenter<GoodsShareQuestionContract.QuestionView> {

    public void loadQuestion(Context context) {
        // Signing starts from an empty map, because this request has no parameters of its own.
        ApiClient.getService(ApiClient.BASE_URL)
                .getShareQuestion(ParamsSigner.sign(new HashMap<>(), context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // A non-success response is dropped and a failure is only logged, so the view
                    // keeps whatever it showed before.
                    if (getView() != null && response.isSuccess()) {
                        getView().showQuestionContent(response.getData());
                    }
                }, throwable -> AppLogger.error("QuestionPresenter-loadQuestion: " + throwable));
    }
}
