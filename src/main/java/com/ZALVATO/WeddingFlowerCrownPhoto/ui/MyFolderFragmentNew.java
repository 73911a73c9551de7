/*
 * Activity that shows saved creations on six ViewPager2 pages supplied by FolderPagerAdapter, with
 * six text tabs for video, GIF, JPG, PNG, PDF and SVG. Tab clicks and page swipes both call
 * selectTab, so exactly one tab is grey. Tab indices 0 to 5 must match the adapter's page order.
 * Back presses go to the visible page fragment, which is found by its pager tag. A banner is
 * loaded only for non-premium users.
 */
package com.ZALVATO.WeddingFlowerCrownPhoto.ui;

import premium.PremiumChecker;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.drawable.DrawableIds;
import app.drawable.IdResources;
import app.drawable.LayoutResources;

import app.saved.PngGalleryFragment;
import app.saved.SavedGifFragment;
import app.saved.SavedJpgFragment;
import app.saved.SavedPdfFragment;
import app.saved.SavedVideoFragment;
import app.saved.SvgGalleryFragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import adapter.FolderPagerAdapter;

public class MyFolderFragmentNew extends AppCompatActivity implements View.OnClickListener {

    private ImageView backButton;
    private TextView titleText;
    private TextView videoTab, gifTab, jpgTab, pngTab, pdfTab, svgTab;
    private ViewPager2 viewPager;
    public FolderPagerAdapter pagerAdapter;
    AdView adView;
    /**
     * All views are found from the activity's content view.
     */
    private void initViews(View view) {
        backButton = findViewById(IdResources.ivBack);
        titleText = findViewById(IdResources.tvTitle);
        videoTab = findViewById(IdResources.tvVideo);
        gifTab = findViewById(IdResources.tvGiffff);
        jpgTab = findViewById(IdResources.tvJPGImage);
        pngTab = findViewById(IdResources.tvPNGImage);
        pdfTab = findViewById(IdResources.tvPDF);
        svgTab = findViewById(IdResources.tvSVGGGG);
        viewPager = findViewById(IdResources.viewPager);

        backButton.setOnClickListener(this);
        videoTab.setOnClickListener(this);
        gifTab.setOnClickListener(this);
        jpgTab.setOnClickListener(this);
        pngTab.setOnClickListener(this);
        pdfTab.setOnClickListener(this);
        svgTab.setOnClickListener(this);

        pagerAdapter = new FolderPagerAdapter(this);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setUserInputEnabled(true);
        adView = findViewById(IdResources.adView);
        // Only non-premium users send an ad request; setAdVisible also checks shouldShowAds before
        // showing the view.
        if (!PremiumChecker.isPremium(this)) {
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            setAdVisible(true);
        } else {
            setAdVisible(false);
        }
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            // Keeps the tab highlight in step with swipes; a position outside 0 to 5 leaves the
            // highlight as it was.
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Update tab selection based on current position
                if (position == 0) {
                    selectTab(videoTab);
                } else if (position == 1) {
                    selectTab(gifTab);
                } else if (position == 2) {
                    selectTab(jpgTab);
                } else if (position == 3) {
                    selectTab(pngTab);
                } else if (position == 4) {
                    selectTab(pdfTab);
                } else if (position == 5) {
                    selectTab(svgTab);
                }
            }
        });
    }

    /**
     * Resets all six tabs before highlighting one, so the previous selection never stays grey.
     */
    private void selectTab(TextView selectedTab) {
        // Reset all tabs to white background
        videoTab.setBackgroundResource(DrawableIds.customborder_library_home_white);
        gifTab.setBackgroundResource(DrawableIds.customborder_library_home_white);
        jpgTab.setBackgroundResource(DrawableIds.customborder_library_home_white);
        pngTab.setBackgroundResource(DrawableIds.customborder_library_home_white);
        pdfTab.setBackgroundResource(DrawableIds.customborder_library_home_white);
        svgTab.setBackgroundResource(DrawableIds.customborder_library_home_white);

        // Set selected tab to grey background
        selectedTab.setBackgroundResource(DrawableIds.customborder_library_home_grey);
    }
    public void setAdVisible(boolean isVisible) {
        // Both the caller's flag and shouldShowAds must be true; otherwise the banner is GONE.
        adView.setVisibility(PremiumChecker.shouldShowAds(this) && isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {
        // With no pager, back does nothing.
        if (viewPager != null) {
            // Assumes the pager tags page fragments "f" plus the item id, as FragmentStateAdapter
            // does when ids equal positions. Example: page 2 gives the tag "f2".
            String fragmentTag = "f" + viewPager.getCurrentItem();
            Fragment currentFragment = getSupportFragmentManager().findFragmentByTag(fragmentTag);

            // Each page type gets its own back handler: PNG and SVG pages call closeActivity, the
            // others call goBack.
            if (currentFragment != null && currentFragment.isVisible() && currentFragment instanceof SavedVideoFragment) {
                ((SavedVideoFragment) currentFragment).goBack();
            } else if (currentFragment != null && currentFragment.isVisible() && currentFragment instanceof SavedGifFragment) {
                ((SavedGifFragment) currentFragment).goBack();
            }else if (currentFragment != null && currentFragment.isVisible() && currentFragment instanceof SavedJpgFragment) {
                ((SavedJpgFragment) currentFragment).goBack();
            }else if (currentFragment != null && currentFragment.isVisible() && currentFragment instanceof PngGalleryFragment) {
                ((PngGalleryFragment) currentFragment).closeActivity();
            }else if (currentFragment != null && currentFragment.isVisible() && currentFragment instanceof SavedPdfFragment) {
                ((SavedPdfFragment) currentFragment).goBack();
            }else if (currentFragment != null && currentFragment.isVisible() && currentFragment instanceof SvgGalleryFragment) {
                ((SvgGalleryFragment) currentFragment).closeActivity();
            } else {
                // Exit activity if fragment isn't visible
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == IdResources.ivBack){
            // Calls the superclass back handling directly, so this button skips the page handlers
            // used by onBackPressed.
            super.onBackPressed();
        }else if (id == IdResources.tvVideo){
            // selectTab is called here as well as in onPageSelected, so the highlight updates even
            // when the page does not change.
            viewPager.setCurrentItem(0);
            selectTab(videoTab);
        }else if (id == IdResources.tvGiffff){
            viewPager.setCurrentItem(1);
            selectTab(gifTab);
        }else if (id == IdResources.tvJPGImage){
            viewPager.setCurrentItem(2);
            selectTab(jpgTab);
        }else if (id == IdResources.tvPNGImage){
            viewPager.setCurrentItem(3);
            selectTab(pngTab);
        }else if (id == IdResources.tvPDF){
            viewPager.setCurrentItem(4);
            selectTab(pdfTab);
        }else if (id == IdResources.tvSVGGGG){
            viewPager.setCurrentItem(5);
            selectTab(svgTab);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.my_creation_fragment);
        // initViews ignores its parameter, so null is passed.
        initViews(null);
    }

    @Override
    public void onDestroy() {
        // Asks the runtime to collect garbage and run pending finalizers before destruction; the
        // VM may defer both.
        System.gc();
        Runtime.getRuntime().runFinalization();
        System.runFinalization();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the banner if the user became premium while away; nothing here shows it again.
        if (PremiumChecker.isPremium(this)){
            setAdVisible(false);
        }
    }

}
