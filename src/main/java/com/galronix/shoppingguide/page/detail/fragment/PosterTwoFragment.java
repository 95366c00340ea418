package com.galronix.shoppingguide.page.detail.fragment;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.dataoke.shoppingguide.app492718.R;
import com.galronix.shoppingguide.page.detail.bean.GoodsShareBean;
import com.galronix.shoppingguide.util.common.StatusBarUtils;
import com.dtk.lib_view.imageview.ImageLoadUtil;
import com.dtk.lib_view.imageview.SuperDraweeView;

import java.util.ArrayList;

/**
 * Two-image share poster: the single-image poster with a second picture beside the first, both
 * half the poster width.
 */
public class PosterTwoFragment extends PosterOneFragment {
    @Bind(R.id.poster_pic_2)
    SuperDraweeView posterPic2;

    /**
     * Takes the same arguments as the single-image poster.
     */
    public static PosterTwoFragment newInstance(GoodsShareBean shareBean, ArrayList<String> pics, boolean showDownLoadTip) {
        PosterTwoFragment fragment = new PosterTwoFragment();
        fragment.setArguments(PosterOneFragment.newInstance(shareBean, pics, showDownLoadTip).getArguments());
        return fragment;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        int width = StatusBarUtils.dp2px(260.0) / 2 - StatusBarUtils.dp2px(10.0);
        setSquare(width, posterPic1, posterPic2);
        // The first picture is loaded by the single-image poster; the second needs a second URL.
        if (pics != null && pics.size() > 1) {
            ImageLoadUtil.loadWithCorners(pics.get(1), posterPic2, 5.0F, 5.0F, 0.0F, 0.0F);
        }
    }

    /** Sizes each picture to a square of the given side. */
    static void setSquare(int side, SuperDraweeView... pics) {
        for (SuperDraweeView pic : pics) {
            ViewGroup.LayoutParams params = pic.getLayoutParams();
            params.width = side;
            params.height = side;
            pic.setLayoutParams(params);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_share_poster_make2;
    }
}
