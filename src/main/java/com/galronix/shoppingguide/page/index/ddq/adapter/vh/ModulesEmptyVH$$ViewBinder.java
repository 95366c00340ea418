/*
 * Wires the one frame view of an empty-data list row for ButterKnife: bind looks the frame up by
 * id in the source and casts it, and unbind drops that reference.
 */
package com.galronix.shoppingguide.page.index.ddq.adapter.vh;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app492718.R;

/**
 * @Describe 空数据ViewHolder Binder
 */

public class ModulesEmptyVH$$ViewBinder<T extends ModulesEmptyVH> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    // findRequiredView throws when the id is absent from the source, and castView throws when the
    // view found is not a FrameLayout; the quoted field name labels that error.
    target.frame_empty_base =
        (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.frame_empty_base,
            "field 'frame_empty_base'"), R.id.frame_empty_base, "field 'frame_empty_base'");
  }

  @Override
  public void unbind(T target) {
    target.frame_empty_base = null;
  }
}
