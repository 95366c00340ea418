/*
 * Stand-in for GifView (com.github.Cutta:GifView, not served by the registry): only the member the
 * app calls. It plays a GIF resource in a loop with android.graphics.Movie.
 */
package com.cunoraz.gifview.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

public class GifView extends View {
    private Movie movie;
    private long start;

    /**
     * Only the XML constructor exists, and its attributes go only to View, so no GIF is read from
     * layout attributes; playback starts only through setGifResource.
     */
    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public void setGifResource(int id) {
        movie = Movie.decodeStream(getResources().openRawResource(id));
        start = SystemClock.uptimeMillis();
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (movie == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            setMeasuredDimension(resolveSize(movie.width(), widthMeasureSpec),
                    resolveSize(movie.height(), heightMeasureSpec));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (movie != null) {
            int duration = movie.duration() > 0 ? movie.duration() : 1000;
            movie.setTime((int) ((SystemClock.uptimeMillis() - start) % duration));
            movie.draw(canvas, 0, 0);
            invalidate();
        }
    }
}
