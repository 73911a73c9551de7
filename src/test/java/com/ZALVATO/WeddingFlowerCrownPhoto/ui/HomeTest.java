/*
 * Covers the main flow under Robolectric. It checks application start-up and the splash screen's
 * permission gate, then the MainActivity home fragment with its buttons, ads and privacy entries.
 * It also checks the pick-and-crop round trip into the editor, the exit dialog and the premium
 * entry. home() builds MainActivity and advances the paused main looper by 500 ms, so queued
 * fragment work is done before any lookup. Delays are stepped on that clock. The purchased state
 * is set through BillingHelper.setPurchased, and ads and labels are read back after it.
 */
package com.ZALVATO.WeddingFlowerCrownPhoto.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import app.camera.CameraFragment;
import app.camera.EditorFragment;
import app.camera.MainFragment;
import app.drawable.DrawableIds;
import app.drawable.IdResources;
import app.drawable.StringIds;
import app.resource.ids.BillingHelper;
import app.util.ImageShareHelper;
import com.ZALVATO.WeddingFlowerCrownPhoto.WeddingFlowerCrownApp;
import com.example.iaplibrary.PurchasePremiumActivity;
import com.google.android.gms.ads.AdView;
import io.github.inflationx.calligraphy3.TypefaceUtils;
import java.io.File;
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
        // Advances the paused main looper's clock by ms and runs everything due in that span, so
        // delays in the code under test can be stepped exactly.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private MainActivity home() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        idle(500);
        return activity;
    }

    private static boolean shows(View v, String text) {
        // Searches a view tree depth-first for a TextView whose text equals text, so a message can
        // be found without knowing its view id.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void theLauncherOpensTheHomeScreenOnceThePermissionsAreGranted() throws Exception {
        File pictures = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        assertTrue(new File(pictures, "old.jpg").createNewFile());
        // Running the application's onCreate again removes the external pictures folder together
        // with the file placed in it.
        app.onCreate();
        assertFalse(pictures.exists());
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA);
        // After onCreate the static crown category list holds 15 entries.
        assertEquals(15, WeddingFlowerCrownApp.crownStickers.size());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashPage splash = Robolectric.buildActivity(SplashPage.class, launch).setup().get();
        // With both permissions granted, the splash is still open at 2900 ms. By 3100 ms it has
        // started MainActivity and finished.
        idle(2900);
        assertFalse(splash.isFinishing());
        idle(200);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity activity = home();
        Fragment home = activity.getSupportFragmentManager().findFragmentByTag(MainFragment.class.getName());
        assertTrue(home.isVisible());
        assertFalse(activity.getSupportActionBar().isShowing());
        // The default font through ViewPump.
        TextView label = activity.findViewById(IdResources.tvGoPremium);
        // The label's typeface must equal the one loaded from the default font asset.
        assertEquals(TypefaceUtils.load(app.getAssets(), "fonts/HelveticaNeueLTStd-Lt.otf"), label.getTypeface());
    }

    @Test
    public void adsAndThePrivacyEntriesFollowConsentAndPremium() {
        MainActivity activity = home();
        ViewGroup ads = activity.findViewById(IdResources.adContainerView);
        // For a user who has not purchased, the container's first child is an AdView and the
        // container is visible.
        assertTrue(ads.getChildAt(0) instanceof AdView);
        assertEquals(View.VISIBLE, ads.getVisibility());
        // The consent stand-in requires privacy options: the entry shows and opens their form.
        View option = activity.findViewById(IdResources.tvPrivacyOption);
        assertEquals(View.VISIBLE, option.getVisibility());
        option.performClick();
        idle(100);
        // The policy opens in a browser, once there is one.
        View policy = activity.findViewById(IdResources.tvPrivacyPolicy);
        policy.performClick();
        // While no activity resolves the view intent, clicking the policy starts nothing. After a
        // resolver is registered for the policy URL, the same click starts ACTION_VIEW with that
        // URL.
        assertNull(shadowOf(activity).getNextStartedActivity());
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(StringIds.privacy_policy_url)));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(view, browser);
        policy.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(view.getData(), opened.getData());

        BillingHelper.setPurchased(app, true);
        // After a purchase, a freshly built home screen adds no AdView and hides the container.
        activity = home();
        ads = activity.findViewById(IdResources.adContainerView);
        assertEquals(0, ads.getChildCount());
        assertEquals(View.GONE, ads.getVisibility());
    }

    @Test
    public void theButtonsShowTheirPressedIconsWhileTouched() {
        MainActivity activity = home();
        // Each row holds the button id, the icon id, the pressed drawable and the released
        // drawable. ACTION_DOWN must show the pressed resource, and ACTION_UP must restore the
        // normal one.
        int[][] buttons = {{IdResources.btnCamera, IdResources.ivCamera, DrawableIds.ic_camera1, DrawableIds.ic_camera},
                {IdResources.btnEdit, IdResources.ivGallery, DrawableIds.ic_gallery1, DrawableIds.ic_gallery},
                {IdResources.btnMyCreation, IdResources.ivMyCreation, DrawableIds.ic_mycreation1, DrawableIds.ic_mycreation}};
        for (int[] b : buttons) {
            View button = activity.findViewById(b[0]);
            ImageView icon = activity.findViewById(b[1]);
            button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
            assertEquals(b[2], shadowOf(icon.getDrawable()).getCreatedFromResId());
            button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
            assertEquals(b[3], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void aDeniedPermissionKeepsTheSplashAndAsksForIt() {
        SplashPage splash = Robolectric.buildActivity(SplashPage.class).setup().get();
        // The splash asks for permissions when it starts. Answering with the second one denied
        // makes it show the give_permission message.
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        idle(100);
        assertTrue(shows(splash.getWindow().getDecorView(), splash.getString(StringIds.give_permission)));
        // Even 3.5 s later, past the normal splash delay, the splash has not finished.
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
        // My creation starts MyFolderFragmentNew. Edit starts the photo pick for a result with
        // request code 201. Camera shows CameraFragment inside the same activity.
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
    public void underTheSubActivityTheMainOnlyEntriesDoNothing() {
        // The intent action is MainFragment's class name. Under SubActivity, the camera, edit, my
        // creation and privacy-option entries start nothing, and MainFragment stays shown.
        SubActivity sub = Robolectric.buildActivity(SubActivity.class, new Intent(MainFragment.class.getName())).setup().get();
        idle(500);
        for (int id : new int[] {IdResources.btnCamera, IdResources.btnEdit, IdResources.btnMyCreation, IdResources.tvPrivacyOption}) {
            sub.findViewById(id).performClick();
        }
        idle(500);
        assertNull(shadowOf(sub).getNextStartedActivity());
        assertTrue(sub.getSupportFragmentManager().findFragmentByTag(MainFragment.class.getName()).isVisible());
    }

    @Test
    public void thePickedPhotoIsCroppedIntoTheEditor() {
        MainActivity activity = home();
        activity.findViewById(IdResources.btnEdit).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        // saveTempImage writes a real 60 by 40 bitmap and returns its path. The picked file URI
        // must then arrive at the crop screen as that same path.
        String photo = ImageShareHelper.saveTempImage(activity, Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888));
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(photo))));
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CropActivity.class.getName(), crop.intent.getComponent().getClassName());
        // The crop screen is started for a result with request code 1111.
        assertEquals(1111, crop.requestCode);
        assertEquals(photo, crop.intent.getStringExtra("path"));
        // A failed crop toasts and opens nothing.
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("crop", "failed"));
        assertEquals(activity.getString(StringIds.something_went_wrong), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(EditorFragment.class.getName()));
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("crop", "success").putExtra("path", photo));
        idle(300);
        Fragment editor = activity.getSupportFragmentManager().findFragmentByTag(EditorFragment.class.getName());
        assertEquals(photo, editor.getArguments().getString("SELECTED_IMAGES"));
    }

    @Test
    public void backOnHomeAsksBeforeClosing() {
        MainActivity activity = home();
        // Back shows an exit dialog containing an ad layout. Cancel dismisses it and leaves the
        // activity open.
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(IdResources.adlayout));
        dialog.findViewById(IdResources.cancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        dialog.findViewById(IdResources.yes).performClick();
        // Yes closes the activity after a delay: it is not finished at 100 ms and is finished by
        // 300 ms.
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
        // A RESULT_OK carrying "value" "purchase" on its own leaves the go_premium label and the
        // ads in place. The screen follows only BillingHelper's purchased flag. Once that flag is
        // set, the returning result switches the label to managePurchase and hides the ads.
        Intent bought = new Intent().putExtra("value", "purchase");
        shadowOf(activity).receiveResult(purchase.intent, Activity.RESULT_OK, bought);
        TextView label = activity.findViewById(IdResources.tvGoPremium);
        assertEquals(activity.getString(StringIds.go_premium), label.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(IdResources.adContainerView).getVisibility());
        // Only a purchase the billing module confirms turns the label and hides the ads.
        BillingHelper.setPurchased(app, true);
        activity.findViewById(IdResources.llayoutGoPremium).performClick();
        purchase = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(purchase.intent, Activity.RESULT_OK, bought);
        assertEquals(activity.getString(StringIds.managePurchase), label.getText().toString());
        assertEquals(View.GONE, activity.findViewById(IdResources.adContainerView).getVisibility());
    }

    @Test
    public void theFilterLibraryLoadsAssetsByName() {
        MainActivity activity = home();
        // The image callback returns null for an asset name that has no matching file.
        assertNull(activity.imageLoadCallback.loadImage("missing.png", null));
    }
}
