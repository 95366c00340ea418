/*
 * Builds a shareable puzzle poster for one product. The product's pictures arrive in the launching
 * intent, and up to five are listed in a horizontal strip where the user picks which ones to use;
 * the number picked decides which of five poster fragments fills the content area. Each change of
 * selection replaces the fragment and asks the presenter for a fresh QR code. The presenter
 * answers through showQrCode or showErrorQrCode, which update the fragment that posterType marks
 * as current. The checkbox toggles whether that fragment shows the code and whether saving must
 * wait for one. Saving asks for storage permission, draws the content area into a bitmap off the
 * main thread and writes it as a JPEG.
 */
package com.galronix.shoppingguide.page.detail;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dataoke.shoppingguide.app492718.R;
import com.galronix.shoppingguide.page.detail.contract.GoodsSharePosterContract;
import com.galronix.shoppingguide.page.detail.adapter.GoodsSharePosterMakeTopAdapter;
import com.galronix.shoppingguide.page.detail.bean.GoodsSelectedBean;
import com.galronix.shoppingguide.page.detail.bean.GoodsShareBean;
import com.galronix.shoppingguide.page.detail.presenter.PosterPresenter;
import com.galronix.shoppingguide.page.detail.fragment.PosterFiveFragment;
import com.galronix.shoppingguide.page.detail.fragment.PosterFourFragment;
import com.galronix.shoppingguide.page.detail.fragment.PosterOneFragment;
import com.galronix.shoppingguide.page.detail.fragment.PosterThreeFragment;
import com.galronix.shoppingguide.page.detail.fragment.PosterTwoFragment;
import com.galronix.shoppingguide.page.detail.util.ImageSaver;
import com.galronix.shoppingguide.ui.widget.toast.ToastUtil;
import com.galronix.shoppingguide.util.origin.OriginParser;
import com.galronix.shoppingguide.util.titlebar.TitleBarUtils;
import com.galronix.shoppingguide.util.recycler.SpaceItemDecoration;
import com.dtk.lib_base.IntentKeys;
import com.dtk.lib_base.mvp.BaseMvpActivity;
import com.dtk.lib_base.mvp.BasePresenter;
import com.dtk.lib_base.utinity.NumberUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Locale;

public class GoodsSharePosterMakeActivity extends BaseMvpActivity implements
        GoodsSharePosterContract.PosterView {

    /*----------------- Views -----------------*/

    @Bind(R.id.tv_indicator)
    AppCompatTextView tvIndicator;
    @Bind(R.id.rv_goods_pics)
    RecyclerView rvGoodsPics;
    @Bind(R.id.layout_goods_content)
    FrameLayout layoutGoodsContent;
    @Bind(R.id.image_left_back)
    ImageView imageLeftBack;
    @Bind(R.id.tv_goods_list_title)
    TextView tvGoodsListTitle;
    @Bind(R.id.ll_title_bar)
    LinearLayout llTitleBar;
    @Bind(R.id.layout_bottom_confirm)
    RelativeLayout layoutBottomConfirm;
    @Bind(com.alibaba.alibclinkpartner.R.id.checkbox)
    CheckBox checkbox;

    /*----------------- Fragment -----------------*/
    private GoodsSharePosterMakeTopAdapter topAdapter;
    /**
     * Each field keeps the last fragment made for its picture count, and replaced fragments stay
     * referenced, so callbacks go through posterType to reach only the one on screen.
     */
    private PosterOneFragment posterOneFragment;
    private PosterTwoFragment posterTwoFragment;
    private PosterThreeFragment posterThreeFragment;
    private PosterFourFragment posterFourFragment;
    private PosterFiveFragment posterFiveFragment;

    /**
     * Null until an intent carrying EXTRA_DATA arrives; submitPosterInfo sends nothing while it is
     * null.
     */
    private GoodsShareBean shareBean;
    /**
     * Both this and hasCoupon are derived once per intent in handleIntent and are only sent along
     * with the QR request.
     */
    private int originType;
    private boolean hasCoupon = false;
    /**
     * One list for the life of the activity: refreshPictureCount clears it and refills it from the
     * adapter's selected list.
     */
    private ArrayList<String> picUrls = new ArrayList<>();
    // 当前显示的海报模板，对应所选图片张数
    private int posterType = 1;

    /**
     * Returns false, in line with the white back icon and white title that initView sets on the
     * title bar.
     */
    @Override
    protected boolean isLightStatusBar() {
        return false;
    }

    @Override
    protected BasePresenter buildPresenter() {
        return createPresenter();
    }

    protected PosterPresenter createPresenter() {
        return new PosterPresenter();
    }

    /**
     * The bean goes in as a Serializable extra under EXTRA_DATA, the key handleIntent reads back.
     */
    public static Intent createIntent(Context context, GoodsShareBean goodsShare) {
        Intent intent = new Intent(context, GoodsSharePosterMakeActivity.class);
        // 跳转参数
        intent.putExtra(IntentKeys.EXTRA_DATA, goodsShare);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
    }

    /**
     * When a running instance receives a new intent, the pictures and derived flags are rebuilt
     * from that intent instead of keeping the old product.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    /**
     * Intents without the extra, or with a null bean, leave the previous state untouched.
     * showPictures uses topAdapter, which initView creates, so the views must already be set up
     * when this runs.
     */
    private void handleIntent(Intent intent) {
        if (intent != null && intent.hasExtra(IntentKeys.EXTRA_DATA)) {
            shareBean = (GoodsShareBean) intent.getSerializableExtra(IntentKeys.EXTRA_DATA);

            if (shareBean != null) {
                // A coupon counts only when the parsed price is above zero, e.g. "5" gives true
                // while "0" gives false.
                hasCoupon = NumberUtil.parseDouble(shareBean.getQuan_price()) > 0;
                originType = OriginParser.parse(shareBean.getOrigin());

                showPictures(shareBean);
            }
        }
    }

    @Override
    protected void initView() {
        imageLeftBack.setImageResource(R.drawable.icon_norm_back_white);
        imageLeftBack.setOnClickListener(view -> finish());
        tvGoodsListTitle.setText("制作拼图海报");
        tvGoodsListTitle.setTextColor(Color.WHITE);
        TitleBarUtils.fitStatusBar(this, llTitleBar, true);

        // Starts with no data; showPictures fills it once an intent supplies pictures.
        topAdapter = new GoodsSharePosterMakeTopAdapter(null);

        // 设置横向图片列表
        rvGoodsPics.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL,
                false));
        rvGoodsPics.setAdapter(topAdapter);
        // Each selection change recomputes picUrls and swaps the poster fragment.
        topAdapter.setOnSelectChangeListener(() -> refreshPictureCount());

        // 添加间隔
        SpaceItemDecoration myItemDecoration = new SpaceItemDecoration(context,
                SpaceItemDecoration.HORIZONTAL_LIST, 7);
        // Adds the spacing only once, so running initView again does not stack gaps between items.
        if (rvGoodsPics.getItemDecorationCount() == 0) {
            rvGoodsPics.addItemDecoration(myItemDecoration);
        }

        // Only the fragment matching posterType is told. A fragment built later reads
        // checkbox.isChecked() when it is created, so new templates still match the toggle.
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                switch (posterType) {
                    case 1:
                        if (posterOneFragment != null) {
                            posterOneFragment.setQrCodeVisible(isChecked);
                        }
                        break;
                    case 2:
                        if (posterTwoFragment != null) {
                            posterTwoFragment.setQrCodeVisible(isChecked);
                        }
                        break;
                    case 3:
                        if (posterThreeFragment != null) {
                            posterThreeFragment.setQrCodeVisible(isChecked);
                        }
                        break;
                    case 4:
                        if (posterFourFragment != null) {
                            posterFourFragment.setQrCodeVisible(isChecked);
                        }
                        break;
                    case 5:
                        if (posterFiveFragment != null) {
                            posterFiveFragment.setQrCodeVisible(isChecked);
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_goods_share_poster_make;
    }

    /**
     * Does nothing when the bean has no pictures, so the strip stays empty and no poster is shown.
     */
    private void showPictures(GoodsShareBean shareBean) {
        if (shareBean != null && shareBean.getPic_list() != null
                && shareBean.getPic_list().size() > 0) {
            ArrayList<GoodsSelectedBean> goodsSelectedBeans = new ArrayList<>();

            int picCount = shareBean.getPic_list().size();
            // 最多只显示5张
            if (picCount >= 5) {
                picCount = 5;
            }

            for (int i = 0; i < picCount; i++) {
                GoodsSelectedBean selectedBean = new GoodsSelectedBean();
                selectedBean.setPicUrl(shareBean.getPic_list().get(i));
                // Only the first picture starts selected, so the first poster shown uses the
                // one-picture template and the indicator reads 1/N.
                if (i == 0) {
                    selectedBean.setSelected(true);
                } else {
                    selectedBean.setSelected(false);
                }
                goodsSelectedBeans.add(selectedBean);
            }

            topAdapter.setNewData(goodsSelectedBeans);
            topAdapter.notifyDataSetChanged();

            refreshPictureCount();
        }
    }

    /**
     * Rebuilds picUrls from the adapter's selection, updates the counter, then rebuilds the
     * poster. With 2 of 5 items selected the indicator reads "2/5" and PosterTwoFragment is shown;
     * with none selected it reads "0/5" and the content area is hidden.
     */
    private void refreshPictureCount() {
        ArrayList<GoodsSelectedBean> selectedBeans = topAdapter.getSelectedList();

        picUrls.clear();
        if (selectedBeans != null && selectedBeans.size() > 0) {
            for (GoodsSelectedBean selectedBean : selectedBeans) {
                picUrls.add(selectedBean.getPicUrl());
            }
        }

        // 更新指示
        tvIndicator.setText(String.format(Locale.CHINESE, "%d/%d", picUrls.size(),
                topAdapter.getData().size()));

        showPosterFragment(picUrls, shareBean);
    }

    /**
     * 根据不同图片张数，选择不同模板显示
     *
     * @param picUrls
     */
    private void showPosterFragment(ArrayList<String> picUrls, GoodsShareBean shareBean) {
        // With no picture selected the content is hidden and no QR request is sent; posterType and
        // posterReady keep their earlier values.
        if (picUrls != null && picUrls.size() >= 1) {
            layoutGoodsContent.setVisibility(View.VISIBLE);

            int picCount = picUrls.size();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // The count picks the template and sets posterType, which the checkbox listener and
            // the QR callbacks use to find the fragment on screen. Each fragment gets the current
            // checkbox state so that it matches the toggle.
            switch (picCount) {
                case 1:
                    posterType = 1;
                    posterOneFragment = PosterOneFragment.newInstance(shareBean, picUrls, checkbox.isChecked());
                    transaction.replace(R.id.layout_goods_content, posterOneFragment, "PosterOneFragment");
                    break;
                case 2:
                    posterType = 2;
                    posterTwoFragment = PosterTwoFragment.newInstance(shareBean, picUrls, checkbox.isChecked());
                    transaction.replace(R.id.layout_goods_content, posterTwoFragment, "PosterTwoFragment");
                    break;
                case 3:
                    posterType = 3;
                    posterThreeFragment = PosterThreeFragment.newInstance(shareBean, picUrls, checkbox.isChecked());
                    transaction.replace(R.id.layout_goods_content, posterThreeFragment, "PosterThreeFragment");
                    break;
                case 4:
                    posterType = 4;
                    posterFourFragment = PosterFourFragment.newInstance(shareBean, picUrls, checkbox.isChecked());
                    transaction.replace(R.id.layout_goods_content, posterFourFragment, "PosterFourFragment");
                    break;
                case 5:
                    posterType = 5;
                    posterFiveFragment = PosterFiveFragment.newInstance(shareBean, picUrls, checkbox.isChecked());
                    transaction.replace(R.id.layout_goods_content, posterFiveFragment, "PosterFiveFragment");
                    break;
            }
            // replace removes whatever poster fragment layout_goods_content held before, so only
            // one template is attached at a time.
            transaction.commit();

            // 提交参数，生成二维码
            submitPosterInfo();
        } else

        {
            layoutGoodsContent.setVisibility(View.GONE);
        }
    }

    /**
     * Joins the selected URLs with commas in list order, e.g. [a, b, c] becomes "a,b,c". It sends
     * them with the two product ids, "1" or "0" for the coupon flag, and originType as a decimal
     * string. Nothing is sent without a bean or a selection.
     */
    private void submitPosterInfo() {
        if (shareBean != null && picUrls != null && picUrls.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < picUrls.size(); i++) {
                stringBuilder.append(picUrls.get(i));
                if (i != picUrls.size() - 1) {
                    stringBuilder.append(",");
                }
            }

            // Cleared before each request so that a code for an earlier selection cannot mark the
            // new poster ready; showQrCode sets it again.
            posterReady = false;
            ((PosterPresenter) getPresenter()).requestQrCode(getApplicationContext(), shareBean.getId(),
                    shareBean.getGoods_id(), stringBuilder.toString(),
                    hasCoupon ? "1" : "0", originType + "");
        }
    }

    @Override
    public void showErrorQrCode() {
        // After a failure the poster cannot be saved while the checkbox is ticked.
        posterReady = false;

        // Only the fragment on screen shows the error. Tapping its QR view calls submitPosterInfo
        // again, which retries with the current selection.
        switch (posterType) {
            case 1:
                if (posterOneFragment != null) {
                    posterOneFragment.showQrCodeError();
                    posterOneFragment.getQrCodeView().setOnClickListener(view -> submitPosterInfo());
                }
                break;
            case 2:
                if (posterTwoFragment != null) {
                    posterTwoFragment.showQrCodeError();
                    posterTwoFragment.getQrCodeView().setOnClickListener(view -> submitPosterInfo());
                }
                break;
            case 3:
                if (posterThreeFragment != null) {
                    posterThreeFragment.showQrCodeError();
                    posterThreeFragment.getQrCodeView().setOnClickListener(view -> submitPosterInfo());
                }
                break;
            case 4:
                if (posterFourFragment != null) {
                    posterFourFragment.showQrCodeError();
                    posterFourFragment.getQrCodeView().setOnClickListener(view -> submitPosterInfo());
                }
                break;
            case 5:
                if (posterFiveFragment != null) {
                    posterFiveFragment.showQrCodeError();
                    posterFiveFragment.getQrCodeView()
                            .setOnClickListener(view -> submitPosterInfo());
                }
                break;
        }
    }

    @Override
    public void showQrCode(String qrCodeUrl) {
        // Only a URL makes the poster ready. An empty URL leaves the fragment as it was.
        posterReady = !TextUtils.isEmpty(qrCodeUrl);

        // The current checkbox state is passed along with the URL, so the template receives both
        // the code and whether to show it.
        if (!TextUtils.isEmpty(qrCodeUrl)) {
            switch (posterType) {
                case 1:
                    if (posterOneFragment != null) {
                        posterOneFragment.setQrCode(qrCodeUrl, checkbox.isChecked());
                    }
                    break;
                case 2:
                    if (posterTwoFragment != null) {
                        posterTwoFragment.setQrCode(qrCodeUrl, checkbox.isChecked());
                    }
                    break;
                case 3:
                    if (posterThreeFragment != null) {
                        posterThreeFragment.setQrCode(qrCodeUrl, checkbox.isChecked());
                    }
                    break;
                case 4:
                    if (posterFourFragment != null) {
                        posterFourFragment.setQrCode(qrCodeUrl, checkbox.isChecked());
                    }
                    break;
                case 5:
                    if (posterFiveFragment != null) {
                        posterFiveFragment.setQrCode(qrCodeUrl, checkbox.isChecked());
                    }
                    break;
            }
        }
    }

    /**
     * True only between a non-empty showQrCode and the next request or error; savePictures reads
     * it.
     */
    private boolean posterReady = false;

    /**
     * Saving is blocked in one case only: the checkbox is ticked and no QR code has arrived. When
     * it is unticked, the poster is saved without a code whether or not one has loaded.
     */
    @OnClick(R.id.layout_bottom_confirm)
    void savePictures() {
        if (posterReady && checkbox.isChecked()) {
            requestStoragePermission();
        } else {
            if (checkbox.isChecked()) {
                ToastUtil.show("请先获取到二维码后再保存!");
            } else {
                requestStoragePermission();
            }
        }
    }

    /**
     * RxPermissions emits one boolean that is true only when both storage permissions are granted.
     * The subscription is registered through addDisposable.
     */
    private void requestStoragePermission() {
        addDisposable(new RxPermissions(this)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        saveSharePoster();
                    } else {
                        ToastUtil.show("请授权存储权限");
                    }
                }));
    }

    /**
     * 保存海报图片
     */
    private void saveSharePoster() {
        // The presenter draws the whole content area, including the fragment's QR view, into a
        // bitmap on an io thread; the result is handed to the main thread for writing.
        addDisposable(Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> e) throws Exception {
                e.onNext(((PosterPresenter) getPresenter()).createPosterBitmap(layoutGoodsContent));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) throws Exception {
                        // Quality 100, and a file name built from the current millisecond count,
                        // so saves made at different moments get different names.
                        ImageSaver.saveBitmap(GoodsSharePosterMakeActivity.this, bitmap, 100,
                                "dtk_share_" + System.currentTimeMillis() + ".jpg");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // In RxJava 2 an exception thrown by the success consumer is routed to
                        // onError. Failures from drawing the bitmap and from saving it both end
                        // here with a toast and no retry.
                        ToastUtil.show("海报保存失败");
                    }
                }));
    }
}
