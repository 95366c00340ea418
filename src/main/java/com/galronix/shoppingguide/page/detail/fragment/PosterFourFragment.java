/*
 * Builds a share poster with one large product picture, three small ones, price and coupon
 * details, the product title, an end date and a QR code. newInstance packs the product bean, the
 * picture URL list and a QR visibility flag into the arguments. initViews sizes the four pictures,
 * reads those arguments back, loads the pictures and fills the text through bindGoodsInfo. Callers
 * fill in the QR image afterwards through setQrCode or showQrCodeError, and getQrCodeView hands
 * that image view out. The argument keys written in newInstance must match the ones read in
 * initViews.
 */
package com.galronix.shoppingguide.page.detail.fragment;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.galronix.shoppingguide.util.common.StatusBarUtils;
import com.galronix.shoppingguide.util.time.TimeFormatUtils;
import com.galronix.shoppingguide.util.picload.QrCodeUtils;
import com.dtk.lib_base.Constant;
import com.dtk.lib_base.display.DensityUtil;
import com.dtk.lib_base.mvp.BaseMvpFragment;
import com.dtk.lib_base.mvp.BasePresenter;
import com.dtk.lib_base.utinity.NumberUtil;
import com.dtk.lib_view.imageview.ImageLoadUtil;
import com.dtk.lib_view.imageview.SuperDraweeView;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Describe：分享四图类型海报
 */
public class PosterFourFragment extends BaseMvpFragment {
    @Bind(R.id.poster_pic_1)
    SuperDraweeView posterPic1;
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
    @Bind(R.id.layout_goods_info)
    RelativeLayout layoutGoodsInfo;
    @Bind(R.id.img_qr_share)
    AppCompatImageView imgQrShare;
    @Bind(R.id.tv_tip1)
    AppCompatTextView tv_tip1;
    @Bind(R.id.layout_colum1)
    LinearLayout layout_colum1;
    @Bind(R.id.poster_pic_2)
    SuperDraweeView posterPic2;
    @Bind(R.id.poster_pic_3)
    SuperDraweeView posterPic3;
    @Bind(R.id.poster_pic_4)
    SuperDraweeView posterPic4;
    private GoodsShareBean goodsBean;
    /**
     * Starts empty but is replaced in initViews by the list from the arguments, which is null if
     * no list was stored.
     */
    private ArrayList<String> pics = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_share_poster_make4;
    }

    @Override
    protected void initViews(View rootView) {
        // Sizing relies on the bound fields already being set. The main picture is a square with
        // side dp2px(260) - dp2px(20); if those return 520 and 40, the side is 480 px.
        ViewGroup.LayoutParams layoutParams = posterPic1.getLayoutParams();
        layoutParams.width = StatusBarUtils.dp2px(260.0) - StatusBarUtils.dp2px(20.0);
        layoutParams.height = layoutParams.width;
        posterPic1.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams layoutParams2 = posterPic2.getLayoutParams();
        // The small pictures are squares of a third of 260 dp minus 20 dp, using integer division:
        // with 520 and 40, 520 / 3 is 173, so the side is 133 px.
        layoutParams2.width = StatusBarUtils.dp2px(260.0) / 3 - StatusBarUtils.dp2px(20.0);
        layoutParams2.height = layoutParams2.width;
        posterPic2.setLayoutParams(layoutParams2);

        ViewGroup.LayoutParams layoutParams3 = posterPic3.getLayoutParams();
        layoutParams3.width = StatusBarUtils.dp2px(260.0) / 3 - StatusBarUtils.dp2px(20.0);
        layoutParams3.height = layoutParams3.width;
        posterPic3.setLayoutParams(layoutParams3);

        ViewGroup.LayoutParams layoutParams4 = posterPic4.getLayoutParams();
        layoutParams4.width = StatusBarUtils.dp2px(260.0) / 3 - StatusBarUtils.dp2px(20.0);
        layoutParams4.height = layoutParams4.width;
        posterPic4.setLayoutParams(layoutParams4);

        Bundle bundle = getArguments();
        // Without arguments nothing is loaded or bound, and the QR views keep their layout
        // visibility.
        if (bundle != null) {
            goodsBean = (GoodsShareBean) bundle.getSerializable(Constant.Base_data);
            pics = bundle.getStringArrayList("pics");
            // Pictures load only when at least four URLs are present. With three or fewer, all
            // four views stay empty, and any URLs past the fourth are ignored.
            if (pics != null && pics.size() > 3) {
                ImageLoadUtil.loadWithRadius(pics.get(0), posterPic1, 5.0F);
                ImageLoadUtil.loadWithRadius(pics.get(1), posterPic2, 5.0F);
                ImageLoadUtil.loadWithRadius(pics.get(2), posterPic3, 5.0F);
                ImageLoadUtil.loadWithRadius(pics.get(3), posterPic4, 5.0F);
            }
            // The flag defaults to false, so the QR image and its tip start hidden when no flag
            // was stored.
            setQrCodeVisible(bundle.getBoolean("show", false));
            bindGoodsInfo(goodsBean);
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter<>();
    }

    public static PosterFourFragment newInstance(GoodsShareBean shareBean,
                                                 ArrayList<String> picUrls,
                                                 boolean show) {
        final Bundle args = new Bundle();
        final PosterFourFragment fragment = new PosterFourFragment();
        args.putSerializable(Constant.Base_data, shareBean);
        args.putStringArrayList("pics", picUrls);
        args.putBoolean("show", show);
        fragment.setArguments(args);
        return fragment;
    }

    private void bindGoodsInfo(GoodsShareBean bean) {
        // A null bean leaves every text and image at its layout default.
        if (null == bean) return;

        // A coupon counts as present only when its parsed value is above zero; how unparsable text
        // is treated depends on NumberUtil.parseDouble.
        boolean hasCoupon = NumberUtil.parseDouble(bean.getQuan_price()) > 0.0;
        if (hasCoupon) {
            // 有券
            layoutCoupon.setVisibility(View.VISIBLE);
            tvPriceOrigin.setVisibility(View.VISIBLE);
            String origin = "\u00A5" + NumberUtil.formatPrice(bean.getOriginal_price());
            tvPriceOrigin.setText(origin);
            // setFlags replaces the paint's whole flag set, so only strike-through and
            // anti-aliasing remain on the original price.
            tvPriceOrigin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            tvPrice.setText(bean.getPrice());
            tvPricePre.setText(String.format(Locale.CHINESE, "%s\u00A5", bean.getGoods_price_text()));
            tvCoupon.setText(String.format(Locale.CHINESE, "%s元券", NumberUtil.formatPrice(bean.getQuan_price())));
        } else {
            // 无券
            layoutCoupon.setVisibility(View.INVISIBLE);
            // Without a coupon, the coupon block is made INVISIBLE, keeping its space.
            // tvPriceOrigin is not changed here, so it keeps the visibility the layout gives it.
            // The prefix comes from getGoods_price_type followed by the ¥ sign.
            tvPricePre.setText(bean.getGoods_price_type() + "\u00A5");
            tvPrice.setText(bean.getPrice());
        }

        // Only the value 1 selects the Tmall tag; every other value shows the Taobao tag.
        boolean isTmall = bean.getIs_tmall() == 1;
        if (isTmall) {
            imgGoodsChannel.setImageResource(R.drawable.view_ic_tmall_tag_long);
        } else {
            imgGoodsChannel.setImageResource(R.drawable.view_ic_taobao_tag_long);
        }

        String title = bean.getTitle();
        if (!TextUtils.isEmpty(title)) {
            SpannableString text = new SpannableString(title);
            // LeadingMarginSpan.Standard(23 dp, 0) indents only the first line of the title by 23
            // dp, and wrapped lines start at the left edge. A null or empty title leaves
            // tvGoodsName as it was.
            LeadingMarginSpan marginSpan = new LeadingMarginSpan.Standard(DensityUtil.dip2px(tvGoodsName.getContext(), 23), 0);
            int end = text.length();
            text.setSpan(marginSpan, 0, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            tvGoodsName.setText(text);
        }

        // The end time is in seconds, and multiplying by 1000L converts it to milliseconds in long
        // arithmetic, so 1700000000 becomes 1700000000000 without int overflow. The label is then
        // the month, "月", the day and "日前有效".
        long endTime = bean.getGoods_end_time() * 1000L;
        String date = TimeFormatUtils.getMonth(endTime) + "月" + TimeFormatUtils.getDay(endTime) + "日前有效";
        tvLimitDate.setText(date);
    }

    /**
     * Describe::显示错误的二维码
     */
    public void showQrCodeError() {
        // Uses getResources, so the fragment must be attached to a context when this is called.
        imgQrShare.setImageDrawable(getResources().getDrawable(R.drawable.view_error_qr));
    }

    /**
     * Describe::设置二维码的显示隐藏
     */
    public void setQrCodeVisible(boolean show) {
        // The tip and the QR image switch together, and INVISIBLE rather than GONE keeps their
        // space in the poster layout.
        tv_tip1.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        imgQrShare.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Describe::加载分享海报的二维码
     */
    public void setQrCode(String qrContent, boolean show) {
        // Unlike setQrCodeVisible, this toggles only the image, not tv_tip1. The image is filled
        // even when hidden: non-empty qrContent is turned into a bitmap by
        // QrCodeUtils.createQrCode, while null or empty content shows the error drawable.
        imgQrShare.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        if (!TextUtils.isEmpty(qrContent)) {
            Bitmap bitmap = QrCodeUtils.createQrCode(qrContent);
            imgQrShare.setImageBitmap(bitmap);
        } else {
            showQrCodeError();
        }
    }

    public AppCompatImageView getQrCodeView() {
        // Returns the bound QR image view itself, which is null after unbind.
        return imgQrShare;
    }
}
