/*
 * Runs CropActivity under Robolectric with an image path in the "path" extra, then reads what it
 * returns. Pressing done returns RESULT_OK with "crop" set to "success" and the path of the saved
 * crop. A null path returns RESULT_OK with "crop" set to "failed" and no path. The back button
 * returns RESULT_CANCELED with no intent. Test images are blank PNGs written to the app's files
 * directory.
 */
package com.ZALVATO.WeddingFlowerCrownPhoto.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import app.drawable.IdResources;
import com.edmodo.cropper.cropwindow.edge.Edge;
import com.edmodo.cropper.util.ImageViewUtil;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class CropActivityTest {

    private static CropActivity open(String path) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CropActivity.class).putExtra("path", path);
        CropActivity activity = Robolectric.buildActivity(CropActivity.class, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String image(int width, int height) throws Exception {
        // Every call writes to the same photo.png, so a later image replaces an earlier one.
        File image = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return image.getPath();
    }

    @Test
    public void doneSavesTheCropWindowsPartOfTheImage() throws Exception {
        CropActivity activity = open(image(400, 200));
        View view = activity.findViewById(IdResources.cropimage);
        // The user drags the window onto the left half of the image.
        Rect shown = ImageViewUtil.getBitmapRectCenterInside(400, 200, view.getWidth(), view.getHeight());
        // The Edge constants hold the crop window's coordinates in view space as shared state.
        // Setting them over the left half of the shown rectangle selects the image's left 200 by
        // 200 pixels.
        Edge.LEFT.setCoordinate(shown.left);
        Edge.TOP.setCoordinate(shown.top);
        Edge.RIGHT.setCoordinate(shown.left + shown.width() / 2f);
        Edge.BOTTOM.setCoordinate(shown.bottom);

        activity.findViewById(IdResources.done).performClick();

        ShadowActivity result = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, result.getResultCode());
        assertEquals("success", result.getResultIntent().getStringExtra("crop"));
        // Decoding only the bounds reads the saved file's size without loading its pixels. The
        // left half of 400 by 200 is 200 by 200.
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(result.getResultIntent().getStringExtra("path"), bounds);
        assertEquals(200, bounds.outWidth);
        assertEquals(200, bounds.outHeight);
    }

    @Test
    public void aMissingImageReturnsAFailureAndBackCancels() throws Exception {
        // A picked image whose file path cannot be resolved arrives as a null path.
        CropActivity failed = open(null);
        ShadowActivity result = shadowOf(failed);
        assertEquals(Activity.RESULT_OK, result.getResultCode());
        assertEquals("failed", result.getResultIntent().getStringExtra("crop"));
        assertFalse(result.getResultIntent().hasExtra("path"));

        CropActivity cancelled = open(image(50, 50));
        // The back button sets RESULT_CANCELED and attaches no result intent.
        cancelled.findViewById(IdResources.btn_bck).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).getResultCode());
        assertNull(shadowOf(cancelled).getResultIntent());
    }
}
