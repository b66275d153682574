package com.obtenia.povertyreliefjob.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class ImageFileUtils {
    private static final int MAX_SIDE = 1280;

    /**
     * Writes the picture at path, scaled down to at most 1280 px on its longer side, as a JPEG in
     * the cache directory. Never null: if the picture cannot be read or written, the returned file
     * does not exist.
     */
    public static File compressImage(Context context, String path) {
        File out = new File(context.getCacheDir(), "compress_" + System.currentTimeMillis() + ".jpg");
        if (path == null) {
            return out;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return out;
        }
        try (OutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        } catch (Exception e) {
            e.printStackTrace();
            out.delete();
        } finally {
            bitmap.recycle();
        }
        return out;
    }
}
