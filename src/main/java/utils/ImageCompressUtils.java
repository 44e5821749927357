package utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** Shrinks picked photos to JPEG files of at most 1280 px a side before they are uploaded. */
public final class ImageCompressUtils {

    private static final int MAX_SIDE = 1280;

    /** Receives the paths of the compressed images, in the order given. */
    public interface Callback {
        void success(List<String> list);
    }

    private ImageCompressUtils() {
    }

    /**
     * Compresses each path off the main thread into the cache folder and hands the new paths to
     * [callback] on the main thread; an image that can't be read keeps its own path.
     */
    public static void compress(Context context, List<String> paths, Callback callback) {
        File dir = new File(context.getCacheDir(), "compress");
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            List<String> out = new ArrayList<>();
            for (String path : paths) {
                out.add(compressOne(dir, path));
            }
            main.post(() -> callback.success(out));
        }).start();
    }

    private static String compressOne(File dir, String path) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null || (!dir.exists() && !dir.mkdirs())) {
            return path;
        }
        File file = new File(dir, System.currentTimeMillis() + "_" + new File(path).getName() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
            return file.getPath();
        } catch (Exception e) {
            return path;
        } finally {
            bitmap.recycle();
        }
    }
}
