/*
 * Builds a Glide request from the view's context that centre-crops the picture and then clips it
 * with Corners to a rounded rectangle; loadWithRadius uses one radius for all four corners.
 */
package com.dtk.lib_view.imageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.Arrays;

/**
 * Loads a picture into a SuperDraweeView with rounded corners (radii in dp).
 */
public class ImageLoadUtil {
    public static void loadWithRadius(String url, SuperDraweeView view, float radius) {
        loadWithCorners(url, view, radius, radius, radius, radius);
    }

    public static void loadWithCorners(String url, SuperDraweeView view, float topLeft,
                                       float topRight, float bottomRight, float bottomLeft) {
        Context context = view.getContext();
        // Transformations run in the order given, so the corners are cut from the already cropped
        // bitmap.
        Glide.with(context).load(url)
                .bitmapTransform(new CenterCrop(context),
                        new Corners(context, topLeft, topRight, bottomRight, bottomLeft))
                .into(view);
    }

    private static class Corners extends BitmapTransformation {
        /**
         * Path.addRoundRect takes an x and a y radius per corner, in the order top-left,
         * top-right, bottom-right, bottom-left.
         */
        private final float[] radii = new float[8];

        Corners(Context context, float... cornersDp) {
            super(context);
            float density = context.getResources().getDisplayMetrics().density;
            for (int i = 0; i < 8; i++) {
                // i / 2 gives each corner's dp value to both its x and y slots; at density 2, a
                // 4dp corner becomes 8px. At least four values are needed.
                radii[i] = cornersDp[i / 2] * density;
            }
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
            // The result has the source's size; pixels outside the rounded path stay transparent
            // in the new ARGB_8888 bitmap.
            Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(),
                    Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            Path path = new Path();
            path.addRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radii,
                    Path.Direction.CW);
            new Canvas(result).drawPath(path, paint);
            return result;
        }

        @Override
        public String getId() {
            // Glide tells transformations apart in its cache by this id, so the radii are part of
            // it and pictures with other corners are kept apart.
            return "corners" + Arrays.toString(radii);
        }
    }
}
