/*
 * Binds the two extra pictures of the five-image poster to the fragment's fields by view id. The
 * parent binder first binds the three-image fields. Unbind clears the parent's fields first, then
 * these two.
 */
package com.galronix.shoppingguide.page.detail.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app492718.R;
import com.dtk.lib_view.imageview.SuperDraweeView;

/**
 * Binds the three-image poster's views, then the fourth and fifth pictures.
 */
public class PosterFiveFragment$$ViewBinder<T extends PosterFiveFragment> extends PosterThreeFragment$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        // findRequiredView fails when the layout has no view with the id, so the five-image layout
        // must contain poster_pic_4 and poster_pic_5.
        target.posterPic4 = (SuperDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.poster_pic_4, "field 'posterPic4'"), R.id.poster_pic_4, "field 'posterPic4'");
        target.posterPic5 = (SuperDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.poster_pic_5, "field 'posterPic5'"), R.id.poster_pic_5, "field 'posterPic5'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.posterPic4 = null;
        target.posterPic5 = null;
    }
}
