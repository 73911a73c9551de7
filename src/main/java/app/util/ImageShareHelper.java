package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.drawable.StringIds;

/** Image files of the app: picked, decoded, saved, captured, scanned, watermarked and shared. */
public class ImageShareHelper {
    private static ImageShareHelper instance;

    public static synchronized ImageShareHelper getInstance() {
        if (instance == null) {
            instance = new ImageShareHelper();
        }
        return instance;
    }

    /** The app's own pictures folder (external files, no permission needed). */
    private static File storageRoot(Context context) {
        File root = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return root != null ? root : new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
    }

    public static void prepareStorage(Context context) {
        storageRoot(context).mkdirs();
    }

    /** A new, not yet existing file dir/name+ext in the app's pictures folder; a null name is a timestamp. */
    public File createTempFile(Context context, String name, String dir, String ext) {
        File folder = new File(storageRoot(context), dir);
        folder.mkdirs();
        String base = name != null ? name : "IMG_" + System.currentTimeMillis();
        File file = new File(folder, base + ext);
        for (int i = 1; file.exists(); i++) {
            file = new File(folder, base + "_" + i + ext);
        }
        return file;
    }

    public File createFile(Context context, String name, String dir, String ext) {
        return createTempFile(context, name, dir, ext);
    }

    /** The picked image as a file path: a file uri as it is, other content copied into the app's folder. */
    public String getPathFromIntent(Activity activity, Intent data) {
        Uri uri = data.getData();
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String type = activity.getContentResolver().getType(uri);
        return saveImageFromUri(activity, uri, "image/png".equals(type) ? ".png" : ".jpg");
    }

    /** Copies the uri's content into a new file with the given extension; null when it can't be read. */
    public String saveImageFromUri(Activity activity, Uri uri, String ext) {
        File file = createTempFile(activity, null, ".Temp", ext);
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return file.getPath();
        } catch (IOException e) {
            file.delete();
            return null;
        }
    }

    public static String saveTempImage(Context context, Bitmap bitmap) {
        ImageShareHelper helper = getInstance();
        return helper.saveBitmap(bitmap, helper.createTempFile(context, null, ".Temp", ".jpg").getPath());
    }

    /** Writes PNG for a .png path, else JPEG; returns the path, or null when writing fails. */
    public String saveBitmap(Bitmap bitmap, String path) {
        Bitmap.CompressFormat format = path.toLowerCase().endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(format, 95, out) ? path : null;
        } catch (IOException e) {
            return null;
        }
    }

    /** Decodes the image scaled down, keeping its proportions, to fit maxW x maxH; null if unreadable. */
    public Bitmap decodeBitmap(String path, int maxW, int maxH) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        while (options.outWidth / (sample * 2) >= maxW && options.outHeight / (sample * 2) >= maxH) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        float scale = Math.min(1f, Math.min((float) maxW / bitmap.getWidth(), (float) maxH / bitmap.getHeight()));
        if (scale >= 1f) {
            return bitmap;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        bitmap.recycle();
        return scaled;
    }

    public Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** The view as drawn, or null before it has a size. */
    public Bitmap captureBitmap(View view) {
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Makes the file known to the media store, so that gallery and share targets find it. */
    public void scanMedia(Context context, String path) {
        MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{path}, null, null);
    }

    public void scanFile(Context context, String path) {
        scanMedia(context, path);
    }

    /** Readies a saved file for the share screen: it is scanned into the media store. */
    public void prepareShare(Context context, String path) {
        scanMedia(context, path);
    }

    public void setSharePath(Context context, String path) {
        prepareShare(context, path);
    }

    public void prepare(Context context, String path) {
        prepareShare(context, path);
    }

    public static int[] getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    /** The app's name as a strip of the given width (height a tenth of it, times scale), for the bottom of an image. */
    public Bitmap createWatermark(Context context, int width, float scale) {
        int height = Math.max(1, Math.round(width / 10f * scale));
        Bitmap watermark = Bitmap.createBitmap(Math.max(1, width), height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setShadowLayer(2f, 1f, 1f, Color.BLACK);
        paint.setTextSize(height * 0.6f);
        paint.setTextAlign(Paint.Align.RIGHT);
        new Canvas(watermark).drawText(context.getString(StringIds.app_name), width - height * 0.3f,
                height * 0.75f, paint);
        return watermark;
    }

    /** Draws the watermark across the bottom of the image (scaled to its width); returns the image. */
    public Bitmap addWatermark(Context context, Bitmap bitmap, Bitmap watermark) {
        if (watermark == null) {
            return bitmap;
        }
        Bitmap result = bitmap.isMutable() ? bitmap : bitmap.copy(Bitmap.Config.ARGB_8888, true);
        int height = Math.round((float) watermark.getHeight() * result.getWidth() / watermark.getWidth());
        new Canvas(result).drawBitmap(watermark, null,
                new Rect(0, result.getHeight() - height, result.getWidth(), result.getHeight()), null);
        return result;
    }
}
