package utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.FileProvider;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.Random;

/**
 * Screen, ad, picker, share, keyboard and network helpers shared by the screens, and the FFmpeg
 * argument vectors of the GIF and MP4 exports.
 */
public class AppUtils {
    /** MainActivity.onActivityResult takes the picked image under this request code. */
    public static final int PICK_IMAGE_REQUEST = 201;
    /** Length of an exported video, in seconds. */
    private static final int VIDEO_SECONDS = 2;

    private static AppUtils instance;
    private final Random random = new Random();

    public static synchronized AppUtils getInstance() {
        if (instance == null) {
            instance = new AppUtils();
        }
        return instance;
    }

    public DisplayMetrics getDisplayMetrics(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    /** An adaptive banner as wide as the screen. */
    public AdSize getAdSize(Activity activity) {
        DisplayMetrics metrics = getDisplayMetrics(activity);
        int widthDp = (int) (metrics.widthPixels / metrics.density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, widthDp);
    }

    public void loadBannerAd(Activity activity, AdView adView) {
        adView.setAdSize(getAdSize(activity));
        adView.loadAd(new AdRequest.Builder().build());
    }

    public void loadBanner(Activity activity, AdView adView) {
        loadBannerAd(activity, adView);
    }

    /** Opens the system image picker; the result comes back under PICK_IMAGE_REQUEST. */
    public void openImagePicker(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, PICK_IMAGE_REQUEST);
    }

    public void shareFile(Activity activity, String path, String mime) {
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileProvider", new File(path));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(mime);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, null));
    }

    public static void sharePdf(Activity activity, String path) {
        getInstance().shareFile(activity, path, "application/pdf");
    }

    public static void shareGif(Activity activity, String path) {
        getInstance().shareFile(activity, path, "image/gif");
    }

    public static void shareSvg(Activity activity, String path) {
        getInstance().shareFile(activity, path, "image/svg+xml");
    }

    /** A random number from min to max, both included. */
    public int nextInt(int min, int max) {
        return min + random.nextInt(max - min + 1);
    }

    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public void showKeyboard(Activity activity, View view) {
        view.requestFocus();
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public void hideKeyboard(Activity activity, View view) {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** A still image to a width x height GIF lasting the given seconds. */
    public static String[] buildGifCommand(String in, String out, int seconds, int width, int height) {
        return new String[]{"-y", "-loop", "1", "-i", in, "-t", String.valueOf(seconds),
                "-vf", "scale=" + width + ":" + height, "-r", "5", out};
    }

    /**
     * A still image to an H.264 MP4 of VIDEO_SECONDS, the image's size times scale rounded up to
     * even sides (the encoder's 4:2:0 chroma needs them).
     */
    public static String[] buildVideoCommand(String in, String out, float scale) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(in, options);
        int width = even(Math.round(options.outWidth * scale));
        int height = even(Math.round(options.outHeight * scale));
        return new String[]{"-y", "-loop", "1", "-i", in, "-t", String.valueOf(VIDEO_SECONDS),
                "-vf", "scale=" + width + ":" + height, "-c:v", "libx264", "-pix_fmt", "yuv420p",
                "-r", "25", out};
    }

    private static int even(int side) {
        return side % 2 == 0 ? side : side + 1;
    }
}
