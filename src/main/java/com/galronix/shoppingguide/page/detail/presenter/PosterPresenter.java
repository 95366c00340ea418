/*
 * Sends the goods and picture details to the server for a poster QR code and answers the view on
 * the main thread. It also renders a poster view that has been laid out into a bitmap. The two
 * methods are independent: the view shows the QR code, and the bitmap is made from whatever the
 * poster view draws at the moment of the call.
 */
package com.galronix.shoppingguide.page.detail.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.dtk.lib_base.mvp.BasePresenter;
import com.dtk.lib_net.param.ParamsSigner;
import com.galronix.shoppingguide.network.ApiClient;
import com.galronix.shoppingguide.page.detail.contract.GoodsSharePosterContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks the server for the poster's QR code and draws the finished poster.
 */
public class PosterPresenter extends BasePresenter<GoodsSharePosterContract.PosterView> {

    /**
     * Answers with showQrCode(url), or showErrorQrCode() when the request fails or the server
     * sends no URL.
     */
    public void requestQrCode(Context context, String id, String goodsId, String picUrls,
                              String hasCoupon, String originType) {
        // All five values go into the map as given, and the whole map is signed with the context
        // before the call.
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("goods_id", goodsId);
        params.put("pics", picUrls);
        params.put("has_coupon", hasCoupon);
        params.put("origin", originType);
        ApiClient.getService(ApiClient.BASE_URL).getPosterQrCode(ParamsSigner.sign(params, context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The view may detach while the request runs, so with no view the answer is
                    // dropped.
                    if (getView() == null) {
                        return;
                    }
                    if (response.isSuccess() && !TextUtils.isEmpty(response.getData())) {
                        getView().showQrCode(response.getData());
                    } else {
                        getView().showErrorQrCode();
                    }
                }, throwable -> {
                    if (getView() != null) {
                        getView().showErrorQrCode();
                    }
                });
    }

    /**
     * Draws the poster frame, as it is on screen, onto a white bitmap of its size.
     */
    public Bitmap createPosterBitmap(View poster) {
        // The bitmap takes the view's current size, so call this after layout; Bitmap.createBitmap
        // rejects a width or height of zero.
        Bitmap bitmap = Bitmap.createBitmap(poster.getWidth(), poster.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Filling with white first makes any transparent part of the poster come out white instead
        // of transparent.
        canvas.drawColor(Color.WHITE);
        poster.draw(canvas);
        return bitmap;
    }
}
