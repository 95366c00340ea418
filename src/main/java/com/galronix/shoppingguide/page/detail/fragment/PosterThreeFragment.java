/*
 * Shows a goods poster with three product pictures, one large 260dp square and two smaller
 * squares, plus price, coupon, platform tag, title, expiry date and QR code. newInstance puts the
 * goods bean, the picture URL list and a show-tip flag into fragment arguments. initViews sizes
 * the three picture views, reads the arguments back, loads the pictures, applies the QR visibility
 * and calls renderGoods. Callers then swap the QR image through setQrCode, showQrCodeError or
 * getQrCodeView, all of which act on the bound view.
 */
package com.galronix.shoppingguide.page.detail.fragment;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dataoke.shoppingguide.app492718.R;
import com.galronix.shoppingguide.page.detail.bean.GoodsShareBean;
import com.galronix.shoppingguide.util.picload.QrCodeUtils;
import com.galronix.shoppingguide.util.time.TimeFormatUtils;
import com.galronix.shoppingguide.util.common.StatusBarUtils;
import com.dtk.lib_base.Constant;
import com.dtk.lib_base.display.DensityUtil;
import com.dtk.lib_base.mvp.BaseMvpFragment;
import com.dtk.lib_base.mvp.DefaultPresenter;
import com.dtk.lib_base.utinity.NumberUtil;
import com.dtk.lib_view.imageview.ImageLoadUtil;
import com.dtk.lib_view.imageview.SuperDraweeView;

import java.util.ArrayList;
import java.util.Locale;

public class PosterThreeFragment extends BaseMvpFragment {
    @Bind(R.id.poster_pic_1)
    SuperDraweeView posterPic1;

    @Bind(R.id.poster_pic_2)
    SuperDraweeView posterPic2;

    @Bind(R.id.poster_pic_3)
    SuperDraweeView posterPic3;

    @Bind(R.id.tv_price_pre)
    AppCompatTextView tvPricePre;

    @Bind(R.id.tv_price)
    AppCompatTextView tvPrice;

    @Bind(R.id.tv_price_origin)
    AppCompatTextView tvPriceOrigin;

    @Bind(R.id.tv_coupon)
    TextView tvCoupon;

    @Bind(R.id.layout_coupon)
    LinearLayout layoutCoupon;

    @Bind(R.id.img_goods_channel)
    AppCompatImageView imgGoodsChannel;

    @Bind(R.id.tv_goods_name)
    AppCompatTextView tvGoodsName;

    @Bind(R.id.tv_limit_date)
    TextView tvLimitDate;

    @Bind(R.id.layout_colum1)
    LinearLayout layout_colum1;

    @Bind(R.id.layout_goods_info)
    RelativeLayout layoutGoodsInfo;

    @Bind(R.id.img_qr_share)
    AppCompatImageView imgQrShare;

    @Bind(R.id.tv_tip1)
    AppCompatTextView tv_tip1;

    private GoodsShareBean goods;
    private ArrayList<String> pics = new ArrayList<>();

    /**
     * Keys must match those read in initViews: Constant.Base_data for the bean, "pics" for the
     * URLs and "show" for the tip flag.
     */
    public static PosterThreeFragment newInstance(GoodsShareBean shareBean, ArrayList<String> pics, boolean showDownLoadTip) {
        Bundle bundle = new Bundle();
        PosterThreeFragment fragment = new PosterThreeFragment();
        bundle.putSerializable(Constant.Base_data, shareBean);
        bundle.putStringArrayList("pics", pics);
        bundle.putBoolean("show", showDownLoadTip);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViews(View view) {
        int width = StatusBarUtils.dp2px(260.0);

        ViewGroup.LayoutParams params = posterPic1.getLayoutParams();
        params.width = width;
        params.height = width;
        posterPic1.setLayoutParams(params);

        // Each small picture is half the big picture's width less 20dp, with each part converted
        // separately. If dp2px scaled by 2, this gives 520 / 2 - 40 = 220 px per side, and the
        // integer division drops any odd pixel.
        int width2 = StatusBarUtils.dp2px(260.0) / 2
                - StatusBarUtils.dp2px(20.0);

        ViewGroup.LayoutParams params2 = posterPic2.getLayoutParams();
        params2.width = width2;
        params2.height = width2;
        posterPic2.setLayoutParams(params2);

        ViewGroup.LayoutParams params3 = posterPic3.getLayoutParams();
        params3.width = width2;
        params3.height = width2;
        posterPic3.setLayoutParams(params3);

        Bundle bundle = getArguments();
        if (null != bundle) {
            goods = (GoodsShareBean) bundle.getSerializable(Constant.Base_data);
            pics = bundle.getStringArrayList("pics");
            if (pics != null) {
                // The pictures load only when the list holds at least three URLs. With one or two
                // URLs none is loaded, and URLs past the third are ignored. Each picture gets a
                // corner radius of 5.
                if (pics.size() > 2) {
                    ImageLoadUtil.loadWithRadius(pics.get(0), posterPic1, 5.0F);
                    ImageLoadUtil.loadWithRadius(pics.get(1), posterPic2, 5.0F);
                    ImageLoadUtil.loadWithRadius(pics.get(2), posterPic3, 5.0F);
                }

            }
            // A missing flag defaults to false, which hides the tip and the QR image. renderGoods
            // never touches those two views, so these calls can run in either order.
            setQrCodeVisible(bundle.getBoolean("show", false));
            renderGoods(goods);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_share_poster_make3;
    }

    @Override
    protected DefaultPresenter createPresenter() {
        return new DefaultPresenter<>();
    }

    /**
     * A null bean leaves every view as the layout defines it.
     */
    private void renderGoods(GoodsShareBean goods) {
        if (goods != null) {

            // 劵价格
            boolean isHasQuanPrice = NumberUtil.parseDouble(goods.getQuan_price()) > 0.0;
            // Only a coupon that parses above 0.0 takes this branch. It shows the badge and the
            // struck-through original price and builds the prefix from getGoods_price_text,
            // whereas the else branch uses getGoods_price_type.
            if (isHasQuanPrice) {
                layoutCoupon.setVisibility(View.VISIBLE);
                tvPriceOrigin.setVisibility(View.VISIBLE);
                String originPrice = "¥" + NumberUtil.formatPrice(goods.getOriginal_price());
                tvPriceOrigin.setText(originPrice);
                // setFlags replaces all paint flags, so anti-aliasing is set again together with
                // the strike-through.
                tvPriceOrigin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                tvPrice.setText(goods.getPrice());
                tvPricePre.setText(String.format(Locale.CHINESE, "%s¥", goods.getGoods_price_text()));
                tvCoupon.setText(String.format(Locale.CHINESE, "%s元券", NumberUtil.formatPrice(goods.getQuan_price())));
            } else {
                // INVISIBLE keeps the coupon area's space. The original-price view is left as the
                // layout set it.
                layoutCoupon.setVisibility(View.INVISIBLE);
                tvPricePre.setText(goods.getGoods_price_type() + "¥");
                tvPrice.setText(goods.getPrice());
            }
            // 商品渠道
            boolean isTMall = goods.getIs_tmall() == 1;
            if (isTMall) {
                imgGoodsChannel.setImageResource(R.drawable.view_ic_tmall_tag_long);
            } else {
                imgGoodsChannel.setImageResource(R.drawable.view_ic_taobao_tag_long);
            }
            String title = goods.getTitle();
            if (!TextUtils.isEmpty(title)) {
                SpannableString spannableString = new SpannableString(title);
                // Indents the first line by 23dp and later lines not at all. A null or empty title
                // keeps the view's existing text.
                LeadingMarginSpan span = new LeadingMarginSpan.Standard(DensityUtil.dip2px(tvGoodsName.getContext(), 23), 0);
                spannableString.setSpan(span, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tvGoodsName.setText(spannableString);
            }
            //商品截止日期
            long endTime = goods.getGoods_end_time() * 1000L;
            String date = TimeFormatUtils.getMonth(endTime) +
                    "月" +
                    TimeFormatUtils.getDay(endTime) +
                    "日前有效";
            tvLimitDate.setText(date);
        }
    }

    // 错误的二维码
    public void showQrCodeError() {
        imgQrShare.setImageDrawable(getResources().getDrawable(R.drawable.view_error_qr));
    }

    public void setQrCodeVisible(boolean show) {
        tv_tip1.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        imgQrShare.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    // 显示二维码
    public void setQrCode(String qrCodeUrl, boolean show) {
        // The show flag only toggles the QR image and leaves the tip as setQrCodeVisible set it. A
        // null URL also counts as empty.
        imgQrShare.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        // An empty URL shows the error image.
        if (TextUtils.isEmpty(qrCodeUrl)) {
            showQrCodeError();
        } else {
            Bitmap qrCodeBitmap = QrCodeUtils.createQrCode(qrCodeUrl);
            imgQrShare.setImageBitmap(qrCodeBitmap);
        }
    }

    /**
     * Hands out the bound view itself, so any change a caller makes shows on the poster.
     */
    public AppCompatImageView getQrCodeView() {
        return imgQrShare;
    }
}
