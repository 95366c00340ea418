/*
 * Stand-in for SwipeToLoadLayout (com.github.Aspsine:SwipeToLoadLayout, not served by the
 * registry): only the members the app calls. Pulling the child with id swipe_target down from its
 * top, past the header's height, and letting go refreshes: the header stays shown and
 * onRefresh is called until setRefreshing(false).
 */
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

public class SwipeToLoadLayout extends FrameLayout {
    private final TextView header;
    private final int headerHeight;
    private final int touchSlop;
    private OnRefreshListener listener;
    private boolean refreshEnabled = true;
    private boolean refreshing;
    private float downY;
    private boolean dragging;
    private OnTouchListener touchListener;

    /**
     * This stub adds its own TextView as the header and has no load-more footer. The library
     * instead takes its header and footer from the layout's children.
     */
    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        headerHeight = (int) (56 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        header.setVisibility(GONE);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    /**
     * Here setRefreshing(true) calls onRefresh at once, and both states jump into place through
     * translationY with no animation. The library scrolls its header in and out with an animation.
     */
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        header.setText("正在刷新…");
        header.setVisibility(refreshing ? VISIBLE : GONE);
        target().setTranslationY(refreshing ? headerHeight : 0);
        if (refreshing && listener != null) {
            listener.onRefresh();
        }
    }

    private View target() {
        return findViewById(getResources().getIdentifier("swipe_target", "id",
                getContext().getPackageName()));
    }

    /** The listener sees every touch first, before the pull and the children. */
    @Override
    public void setOnTouchListener(OnTouchListener listener) {
        touchListener = listener;
    }

    /** Watches every touch, so a child that keeps its touches still lets a pull through. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (touchListener != null && touchListener.onTouch(this, event)) {
            return true;
        }
        float pulled = Math.max(0, (event.getY() - downY) / 2);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && refreshEnabled && !refreshing && event.getY() - downY > touchSlop
                        && !target().canScrollVertically(-1)) {
                    dragging = true;
                    MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                }
                if (dragging) {
                    header.setVisibility(VISIBLE);
                    header.setText(pulled >= headerHeight ? "释放刷新" : "下拉刷新");
                    target().setTranslationY(pulled);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    setRefreshing(pulled >= headerHeight
                            && event.getActionMasked() == MotionEvent.ACTION_UP);
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(event);
    }
}
