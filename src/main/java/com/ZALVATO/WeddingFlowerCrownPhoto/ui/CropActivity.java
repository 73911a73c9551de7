package com.ZALVATO.WeddingFlowerCrownPhoto.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ZALVATO.WeddingFlowerCrownPhoto.crop.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.drawable.IdResources;
import app.drawable.LayoutResources;

/**
 * Crops the image of the "path" extra. Done saves the part inside the crop window to a new file and
 * returns RESULT_OK with "crop" = "success" and "path" = that file. An image that cannot be read or
 * a crop that cannot be saved returns RESULT_OK with "crop" = "failed", which the callers report.
 * Back cancels.
 */
public class CropActivity extends AppCompatActivity {
    CropImageView cropImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.activity_crop);
        cropImageView = findViewById(IdResources.cropimage);

        String path = getIntent().getStringExtra("path");
        Bitmap bitmap = path == null ? null : BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            finishWithResult(null);
            return;
        }
        cropImageView.setImageBitmap(bitmap);

        findViewById(IdResources.btn_bck).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(IdResources.done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithResult(saveCroppedImage());
            }
        });
    }

    /**
     * Writes the cropped part as a JPEG into the cache folder. Returns its path, or null when the
     * crop window holds no pixels or the file cannot be written.
     */
    private String saveCroppedImage() {
        File file = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap cropped = cropImageView.getCroppedImage();
            if (!cropped.compress(Bitmap.CompressFormat.JPEG, 100, out)) return null;
            return file.getAbsolutePath();
        } catch (IOException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }

    private void finishWithResult(String croppedPath) {
        Intent data = new Intent();
        data.putExtra("crop", croppedPath != null ? "success" : "failed");
        if (croppedPath != null) data.putExtra("path", croppedPath);
        setResult(RESULT_OK, data);
        finish();
    }
}
