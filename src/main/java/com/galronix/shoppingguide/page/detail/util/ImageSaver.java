package com.galronix.shoppingguide.page.detail.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes a bitmap as a JPEG into the device's pictures folder and tells the media scanner; a
 * failure to write is thrown to the caller.
 */
public class ImageSaver {
    public static void saveBitmap(Context context, Bitmap bitmap, int quality, String fileName)
            throws IOException {
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File file = new File(folder, fileName);
        if (!folder.exists() && !folder.mkdirs()) {
            throw new IOException("ImageSaver-saveBitmap: no folder " + folder);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }
}
