/*
 * Loads a URL into an ImageView through Glide. override decodes the image at width × height
 * pixels, and priority orders this request against other pending loads.
 */
package com.galronix.shoppingguide.util.picload;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

/**
 * Loads a picture at a given size and priority.
 */
public class ImageLoader {
    public static void loadImage(Context context, String url, int width, int height,
                                 Priority priority, ImageView view) {
        Glide.with(context).load(url).override(width, height).priority(priority).into(view);
    }
}
