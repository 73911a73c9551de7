/*
 * Splash screen. It applies a script font to both titles and starts billing setup with one
 * one-time product and two subscriptions. It then requests runtime permissions: media images and
 * camera on Android 13 (TIRAMISU) and later, external storage write and camera on older versions.
 * Only when every requested permission is granted does it wait three seconds and open MainActivity
 * with a slide transition. Any denial shows a snackbar and leaves the user on this screen.
 */
package com.ZALVATO.WeddingFlowerCrownPhoto.ui;

import android.Manifest;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;

import androidx.activity.result.contract.ActivityResultContracts;

import app.resource.ids.BillingHelper;
import app.resource.ids.StringIds;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.drawable.AnimResources;
import app.drawable.IdResources;
import app.drawable.LayoutResources;

public class SplashPage extends AppCompatActivity {

    /**
     * Raw-typed launcher, registered in onCreate before launch; a result launcher has to be
     * registered before the activity reaches STARTED.
     */
    public ActivityResultLauncher permissionLauncher;

    private RelativeLayout parentLayout;
    private String[] legacyPermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    private String[] mediaPermissions = {Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutResources.activity_splash);

        // The font is loaded from the app's assets and shared by both title views.
        Typeface titleFont = Typeface.createFromAsset(getAssets(), "greatvibes_regular.ttf");
        TextView titleView = findViewById(IdResources.tvSplashTitle);
        TextView secondTitleView = findViewById(IdResources.tvSplashTitle1);
        titleView.setTypeface(titleFont);
        secondTitleView.setTypeface(titleFont);

        List<String> inApp = new ArrayList<>();
        inApp.add(getResources().getString(StringIds.onetime_sku));

        List<String> subs = new ArrayList<>();
        subs.add(getResources().getString(StringIds.monthly_subs));
        subs.add(getResources().getString(StringIds.yearly_subs));

        // The product IDs come from string resources: one in-app product and two subscriptions.
        BillingHelper.with(this).setInAppProducts(inApp).setSubscriptions(subs).initialize();

        parentLayout = findViewById(IdResources.parentL);

        registerPermissionLauncher();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        	permissionLauncher.launch(mediaPermissions);
        } else {
        	permissionLauncher.launch(legacyPermissions);
        }
    }

    private void registerPermissionLauncher() {
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new ActivityResultCallback<Map<String, Boolean>>() {
            @Override
            public void onActivityResult(Map<String, Boolean> results) {
                // A single false value fails the whole request; an empty result map counts as
                // granted.
                boolean permissionGranted = true;
                for (Map.Entry<String, Boolean> result : results.entrySet()) {
                    if (!result.getValue()) {
                        permissionGranted = false;
                    }
                }
                if (!permissionGranted) {
                    // Nothing re-requests the permissions, so after a denial the user stays on the
                    // splash screen.
                    Snackbar.make(parentLayout, getResources().getString(app.drawable.StringIds.give_permission), Snackbar.LENGTH_SHORT).show();
                } else {
                    startMainDelayed();
                }
            }
        });
    }

    private void openMainActivity() {
        Intent intent = new Intent(SplashPage.this, MainActivity.class);
        startActivity(intent);

        overridePendingTransition(AnimResources.slide_in_right, AnimResources.slide_out_right);

        finish();
    }

    /**
     * Waits three seconds before navigating.
     */
    public void startMainDelayed() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                // If the splash screen was closed during the delay, MainActivity is not started.
                if (isDestroyed()) { 
                    return;
                }
                openMainActivity();
            }
        }, 3000);
    }
}
