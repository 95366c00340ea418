/*
 * Binds the second poster picture after the single-image binder's fields, and nulls it after them
 * on unbind.
 */
package com.galronix.shoppingguide.page.detail.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app492718.R;
import com.dtk.lib_view.imageview.SuperDraweeView;

/**
 * Binds the single-image poster's views, then the second picture.
 */
public class PosterTwoFragment$$ViewBinder<T extends PosterTwoFragment> extends PosterOneFragment$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        // The view is required, so binding fails unless the two-image layout contains
        // poster_pic_2.
        target.posterPic2 = (SuperDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.poster_pic_2, "field 'posterPic2'"), R.id.poster_pic_2, "field 'posterPic2'");
    }

    @Override
    public void unbind(T target) {
        // Once the parent has cleared its own fields, nulling this one drops the fragment's last
        // bound view.
        super.unbind(target);
        target.posterPic2 = null;
    }
}
