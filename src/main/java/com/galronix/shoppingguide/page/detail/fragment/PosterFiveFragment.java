package com.galronix.shoppingguide.page.detail.fragment;

import android.view.View;

import butterknife.Bind;

import com.dataoke.shoppingguide.app492718.R;
import com.galronix.shoppingguide.page.detail.bean.GoodsShareBean;
import com.galronix.shoppingguide.util.common.StatusBarUtils;
import com.dtk.lib_view.imageview.ImageLoadUtil;
import com.dtk.lib_view.imageview.SuperDraweeView;

import java.util.ArrayList;

/**
 * Five-image share poster: the three-image poster with a row of four small pictures under the
 * large one.
 */
public class PosterFiveFragment extends PosterThreeFragment {
    @Bind(R.id.poster_pic_4)
    SuperDraweeView posterPic4;

    @Bind(R.id.poster_pic_5)
    SuperDraweeView posterPic5;

    /**
     * Takes the same arguments as the three-image poster.
     */
    public static PosterFiveFragment newInstance(GoodsShareBean shareBean, ArrayList<String> pics, boolean showDownLoadTip) {
        PosterFiveFragment fragment = new PosterFiveFragment();
        fragment.setArguments(PosterThreeFragment.newInstance(shareBean, pics, showDownLoadTip).getArguments());
        return fragment;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        int width = StatusBarUtils.dp2px(260.0) / 4 - StatusBarUtils.dp2px(10.0);
        PosterTwoFragment.setSquare(width, posterPic2, posterPic3, posterPic4, posterPic5);
        // The first three pictures are loaded by the three-image poster.
        ArrayList<String> pics = getArguments() == null ? null : getArguments().getStringArrayList("pics");
        if (pics != null && pics.size() > 4) {
            ImageLoadUtil.loadWithRadius(pics.get(3), posterPic4, 5.0F);
            ImageLoadUtil.loadWithRadius(pics.get(4), posterPic5, 5.0F);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_share_poster_make5;
    }
}
