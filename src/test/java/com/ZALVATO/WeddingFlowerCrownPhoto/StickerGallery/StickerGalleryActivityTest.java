/*
 * Drives StickerGalleryActivity under Robolectric. The "Type" extra selects either the crown or
 * the general sticker categories. Each category is a row with a horizontal strip and a view-all
 * link, and the link swaps in a two-column grid. Tests pick stickers from the strip or the grid
 * and check several outcomes: the activity result, the purchase request for locked positions, back
 * navigation, adapters after a fragment view is rebuilt, and the banner's dependence on
 * connectivity and the purchased flag. Every lookup follows an idle of the main looper, so queued
 * fragment and list work has already run.
 */
package com.ZALVATO.WeddingFlowerCrownPhoto.StickerGallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ZALVATO.WeddingFlowerCrownPhoto.WeddingFlowerCrownApp;
import com.example.iaplibrary.PurchasePremiumActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkInfo;

import app.drawable.IdResources;
import app.resource.ids.BillingHelper;
import sticker.StickerCategory;
import sticker.StickerCategoryFragment;
import sticker.StickerListFragment;

@RunWith(RobolectricTestRunner.class)
public class StickerGalleryActivityTest {
    /**
     * setup takes the activity through its lifecycle up to resumed. visible attaches its window so
     * views get laid out, and the idle then runs any work that is still queued.
     */
    private static StickerGalleryActivity open(String type) {
        StickerGalleryActivity activity = Robolectric.buildActivity(StickerGalleryActivity.class,
                new Intent().putExtra("Type", type)).setup().visible().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(IdResources.recyclerView);
    }

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(IdResources.tv_title)).getText().toString();
    }

    /** The strip of stickers in the first category row. */
    private static RecyclerView strip(Activity activity) {
        // Reads the first category row's holder, so that row must already be laid out. The strip
        // inside it holds that category's stickers.
        return list(activity).findViewHolderForAdapterPosition(0).itemView.findViewById(IdResources.rvColorifyCat);
    }

    private static View sticker(RecyclerView rv, int position) {
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void crownsListTheCrownCategoriesBetweenHeaderAndAds() {
        StickerGalleryActivity activity = open("CROWN");
        assertEquals("Crowns", title(activity));
        RecyclerView categories = list(activity);
        assertEquals(WeddingFlowerCrownApp.crownStickers.size(), categories.getAdapter().getItemCount());
        StickerCategory first = (StickerCategory) WeddingFlowerCrownApp.crownStickers.get(0);
        TextView rowTitle = categories.findViewHolderForAdapterPosition(0).itemView.findViewById(IdResources.tvColorifyCatTitle);
        assertEquals(first.title, rowTitle.getText().toString());
        assertEquals(first.stickers.size(), strip(activity).getAdapter().getItemCount());
        // The list's parent is the fragment page. It must lie wholly between the header's bottom
        // and the ad container's top, so neither of them covers the categories.
        View page = (View) categories.getParent();
        assertTrue(page.getTop() >= activity.findViewById(IdResources.header).getBottom());
        assertTrue(page.getBottom() <= activity.findViewById(IdResources.adContainerView).getTop());
    }

    @Test
    public void stickersListTheOtherCategories() {
        StickerGalleryActivity activity = open("STICKER");
        assertEquals("Choose sticker", title(activity));
        assertEquals(WeddingFlowerCrownApp.generalStickers.size(), list(activity).getAdapter().getItemCount());
    }

    @Test
    public void viewAllOpensTheGridAndBackReturnsThenLeaves() {
        StickerGalleryActivity activity = open("CROWN");
        StickerCategory first = (StickerCategory) WeddingFlowerCrownApp.crownStickers.get(0);
        list(activity).findViewHolderForAdapterPosition(0).itemView.findViewById(IdResources.tvViewAll).performClick();
        idle();
        RecyclerView grid = list(activity);
        assertEquals(first.title, title(activity));
        // The view-all grid has two columns and holds every sticker of the chosen category, and
        // the title switches to the category's title.
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(first.stickers.size(), grid.getAdapter().getItemCount());

        activity.findViewById(IdResources.back).performClick();
        idle();
        // The back button pops the grid fragment, so its tag is no longer found and the crown
        // categories return. The activity stays open.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(StickerListFragment.class.getName()));
        assertEquals("Crowns", title(activity));
        assertEquals(WeddingFlowerCrownApp.crownStickers.size(), list(activity).getAdapter().getItemCount());
        assertFalse(activity.isFinishing());

        // With no grid left to pop, back finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /** Destroys and makes again the view of the fragment tagged tag, as a back stack return does. */
    private static void remakeView(StickerGalleryActivity activity, String tag) {
        FragmentManager fm = activity.getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag(tag);
        // commitNow applies each step at once, so the view is destroyed before it is rebuilt. The
        // same fragment instance is kept throughout.
        fm.beginTransaction().detach(fragment).commitNow();
        fm.beginTransaction().attach(fragment).commitNow();
        idle();
    }

    @Test
    public void aViewMadeAgainStillListsTheCategoriesAndTheGrid() {
        StickerGalleryActivity activity = open("CROWN");
        remakeView(activity, StickerCategoryFragment.class.getName());
        // The rebuilt RecyclerView must again receive an adapter that holds every category.
        assertEquals(WeddingFlowerCrownApp.crownStickers.size(), list(activity).getAdapter().getItemCount());

        list(activity).findViewHolderForAdapterPosition(0).itemView.findViewById(IdResources.tvViewAll).performClick();
        idle();
        remakeView(activity, StickerListFragment.class.getName());
        StickerCategory first = (StickerCategory) WeddingFlowerCrownApp.crownStickers.get(0);
        assertEquals(first.stickers.size(), list(activity).getAdapter().getItemCount());
    }

    @Test
    public void aFreeStickerIsHandedBack() {
        StickerGalleryActivity activity = open("CROWN");
        StickerCategory first = (StickerCategory) WeddingFlowerCrownApp.crownStickers.get(0);
        // Position 1 is free. Clicking its container finishes the activity with RESULT_OK and
        // returns that sticker's name in the "stickerName" extra.
        sticker(strip(activity), 1).findViewById(IdResources.cont).performClick();
        assertTrue(activity.isFinishing());
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(first.stickers.get(1), shadow.getResultIntent().getStringExtra("stickerName"));
    }

    @Test
    public void lockedStickersShowTheBadgeAndAskForThePurchase() {
        StickerGalleryActivity activity = open("STICKER");
        RecyclerView strip = strip(activity);
        // In the first row of the general list, position 1 shows no pro badge and position 2 shows
        // it.
        assertEquals(View.GONE, sticker(strip, 1).findViewById(IdResources.img_proversion).getVisibility());
        assertEquals(View.VISIBLE, sticker(strip, 2).findViewById(IdResources.img_proversion).getVisibility());

        // The grid locks the same positions: 2, 3 and above 8.
        list(activity).findViewHolderForAdapterPosition(0).itemView.findViewById(IdResources.tvViewAll).performClick();
        idle();
        RecyclerView.Adapter grid = list(activity).getAdapter();
        FrameLayout parent = new FrameLayout(activity);
        StringBuilder locked = new StringBuilder();
        // Binds positions 0 to 10 into fresh holders under a detached parent, so every position is
        // checked whether or not the grid has laid it out. Each locked position is appended as "i
        // ".
        for (int i = 0; i < 11; i++) {
            RecyclerView.ViewHolder holder = grid.createViewHolder(parent, 0);
            grid.bindViewHolder(holder, i);
            if (holder.itemView.findViewById(IdResources.img_proversion).getVisibility() == View.VISIBLE) locked.append(i).append(' ');
        }
        // Positions 2, 3, 9 and 10 are locked, and 0, 1 and 4 to 8 are free.
        assertEquals("2 3 9 10 ", locked.toString());

        // A locked pick goes to the purchase screen; the billing stand-in cancels and it stays locked.
        sticker(list(activity), 3).findViewById(IdResources.ivImage).performClick();
        assertFalse(activity.isFinishing());
        // A locked pick starts PurchasePremiumActivity for a result, with "fromActivity" set to
        // "NoDialog", instead of finishing.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PurchasePremiumActivity.class.getName(), request.intent.getComponent().getClassName());
        assertEquals("NoDialog", request.intent.getStringExtra("fromActivity"));
        // A cancelled purchase keeps the activity open, so the sticker is not delivered.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        idle();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aPurchaseDeliversThePendingSticker() {
        StickerGalleryActivity activity = open("CROWN");
        StickerCategory first = (StickerCategory) WeddingFlowerCrownApp.crownStickers.get(0);
        // Position 2 is locked, so this click starts the purchase and holds the sticker. Setting
        // the purchased flag before the RESULT_OK returns lets the result handler deliver it.
        sticker(strip(activity), 2).findViewById(IdResources.cont).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        BillingHelper.setPurchased(activity, true);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent());
        idle();
        assertTrue(activity.isFinishing());
        assertEquals(first.stickers.get(2), shadowOf(activity).getResultIntent().getStringExtra("stickerName"));
    }

    private static void network(Context context, int type, boolean up) {
        // Replaces the shadow ConnectivityManager's entry for one network type with a connected or
        // disconnected NetworkInfo. This lets a test set mobile and Wi-Fi separately.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(up ? NetworkInfo.DetailedState.CONNECTED
                : NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, up ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
    }

    @Test
    public void theBannerNeedsTheNetworkAndAnUnpaidUser() {
        StickerGalleryActivity activity = open("CROWN");
        View ads = activity.findViewById(IdResources.adContainerView);
        network(activity, ConnectivityManager.TYPE_MOBILE, false);
        network(activity, ConnectivityManager.TYPE_WIFI, true);
        // Wi-Fi up with mobile down is enough to show the banner for a user who has not purchased.
        // updateAdVisibility is called directly after each change.
        activity.updateAdVisibility();
        assertEquals(View.VISIBLE, ads.getVisibility());

        network(activity, ConnectivityManager.TYPE_WIFI, false);
        activity.updateAdVisibility();
        // With both networks down the banner is GONE.
        assertEquals(View.GONE, ads.getVisibility());

        network(activity, ConnectivityManager.TYPE_WIFI, true);
        // Once the user has purchased, the banner stays GONE even with a network connected again.
        BillingHelper.setPurchased(activity, true);
        activity.updateAdVisibility();
        assertEquals(View.GONE, ads.getVisibility());
    }
}
