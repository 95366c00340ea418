/*
 * Abstract FrameLayout base that takes on the Checkable contract, leaving all checked-state
 * handling to subclasses, and offers only the single-context constructor.
 */
package com.galronix.shoppingguide.page.index.category.widget.verticaltablayout;

import android.content.Context;
import android.widget.Checkable;
import android.widget.FrameLayout;

/**
 * CheckableFrameLayout
 * Title: 可以被选中的帧布局，主要用来实现一个视图接口，因为FrameLayout本身没有实现Checkable接口。
 */

public abstract class CheckableFrameLayout extends FrameLayout implements Checkable {
    public CheckableFrameLayout(Context context) {
        super(context);
    }
}
