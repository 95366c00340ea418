package com.galronix.shoppingguide.page.index.category.widget.vertical;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager that pages vertically: pages stack top to bottom and a vertical swipe turns them.
 */
public class DummyViewPager extends ViewPager {
    public DummyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(true, (page, position) -> {
            page.setTranslationX(page.getWidth() * -position);
            page.setTranslationY(page.getHeight() * position);
        });
    }

    /** Swaps the touch's axes, so the horizontal pager follows vertical movement. */
    private MotionEvent swapped(MotionEvent event) {
        event.setLocation(event.getY() / getHeight() * getWidth(),
                event.getX() / getWidth() * getHeight());
        return event;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean intercepted = super.onInterceptTouchEvent(swapped(event));
        swapped(event);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(swapped(event));
    }

    /**
     * A page's grid asks to keep each vertical drag once it passes its touch slop, before the pager
     * passes its own; the pager still takes a vertical swipe, wherever it starts.
     */
    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallow) {
    }
}
