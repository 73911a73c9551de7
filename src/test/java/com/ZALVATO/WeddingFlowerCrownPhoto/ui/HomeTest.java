package com.ZALVATO.WeddingFlowerCrownPhoto.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import app.camera.CameraFragment;
import app.camera.MainFragment;
import app.drawable.IdResources;
import app.drawable.StringIds;
import com.ZALVATO.WeddingFlowerCrownPhoto.WeddingFlowerCrownApp;
import com.example.iaplibrary.PurchasePremiumActivity;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private MainActivity home() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        idle(500);
        return activity;
    }

    private static boolean shows(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void theLauncherOpensTheHomeScreenOnceThePermissionsAreGranted() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA);
        assertEquals(15, WeddingFlowerCrownApp.galleryItems.size());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashPage splash = Robolectric.buildActivity(SplashPage.class, launch).setup().get();
        idle(2900);
        assertFalse(splash.isFinishing());
        idle(200);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity activity = home();
        Fragment home = activity.getSupportFragmentManager().findFragmentByTag(MainFragment.class.getName());
        assertTrue(home.isVisible());
        assertFalse(activity.getSupportActionBar().isShowing());
    }

    @Test
    public void aDeniedPermissionKeepsTheSplashAndAsksForIt() {
        SplashPage splash = Robolectric.buildActivity(SplashPage.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        idle(100);
        assertTrue(shows(splash.getWindow().getDecorView(), splash.getString(StringIds.give_permission)));
        idle(3500);
        for (Intent started; (started = shadowOf(splash).getNextStartedActivity()) != null; ) {
            assertFalse(MainActivity.class.getName().equals(String.valueOf(started.getComponent())));
        }
        assertFalse(splash.isFinishing());
    }

    @Test
    public void eachHomeButtonReachesItsScreen() {
        MainActivity activity = home();
        activity.findViewById(IdResources.btnMyCreation).performClick();
        assertEquals(MyFolderFragmentNew.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(IdResources.btnEdit).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(201, pick.requestCode);

        activity.findViewById(IdResources.btnCamera).performClick();
        idle(500);
        Fragment camera = activity.getSupportFragmentManager().findFragmentByTag(CameraFragment.class.getName());
        assertTrue(camera.isVisible());
    }

    @Test
    public void aFailedCropToastsAndOpensNothing() {
        MainActivity activity = home();
        activity.startCrop("/nowhere.jpg");
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CropActivity.class.getName(), crop.intent.getComponent().getClassName());
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("crop", "failed"));
        assertEquals(activity.getString(StringIds.something_went_wrong), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backOnHomeAsksBeforeClosing() {
        MainActivity activity = home();
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(IdResources.cancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        dialog.findViewById(IdResources.yes).performClick();
        idle(100);
        assertFalse(activity.isFinishing());
        idle(200);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void thePremiumEntryOpensThePurchaseScreenAndStaysUnpaid() {
        MainActivity activity = home();
        activity.findViewById(IdResources.llayoutGoPremium).performClick();
        ShadowActivity.IntentForResult purchase = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PurchasePremiumActivity.class.getName(), purchase.intent.getComponent().getClassName());
        shadowOf(activity).receiveResult(purchase.intent, Activity.RESULT_CANCELED, null);
        TextView label = activity.findViewById(IdResources.tvGoPremium);
        assertEquals(activity.getString(StringIds.go_premium), label.getText().toString());
    }

    @Test
    public void theFilterLibraryLoadsAssetsByName() {
        MainActivity activity = home();
        assertNull(activity.imageLoadCallback.loadImage("missing.png", null));
    }
}
