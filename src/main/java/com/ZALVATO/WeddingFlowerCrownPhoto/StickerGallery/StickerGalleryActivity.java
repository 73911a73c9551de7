/*
 * Hosts a sticker picker that swaps a category fragment and a list fragment inside one content
 * container and returns the chosen sticker's name to the caller. onCreate builds the header and
 * banner, reads the "Type" extra into galleryType, sets the title and shows the category fragment.
 * showStickerList moves to the list, and back (header button or system) returns from the list to
 * the category before it leaves the activity. Every switch goes through replaceFragment, which
 * tags each fragment with its class name so later lookups by that name can find it.
 */
package com.ZALVATO.WeddingFlowerCrownPhoto.StickerGallery;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import app.drawable.AnimResources;
import app.drawable.IdResources;
import app.drawable.StringIds;

import app.binding.AdHeaderBinding;
import app.binding.StickerGalleryBinding;

import premium.PremiumChecker;
import utils.AppUtils;

import sticker.StickerCategoryFragment;
import sticker.StickerListFragment;

public class StickerGalleryActivity extends AppCompatActivity {

	StickerGalleryBinding binding;
	ImageView backButton;

	RelativeLayout contentLayout;
	TextView titleView;

	AdView adView;
	RelativeLayout adContainer;

	/**
	 * Set only when the launching intent has extras; onBackPressed calls equals on it, so it must
	 * be non-null by the time back is pressed on a visible list.
	 */
	String galleryType;

	/**
	 * Checks the mobile and Wi-Fi entries separately, querying each twice: once for null and once
	 * for its state. Returns true if either one reports CONNECTED; other transport types are not
	 * considered.
	 */
	public boolean isNetworkConnected() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

		return (cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null
				&& cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED)
				|| (cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null
				&& cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED);

	}

	/**
	 * The caller reads the name from the "stickerName" extra of a RESULT_OK result.
	 */
	public void finishWithSticker(final String stickerName) {
		Intent intent = new Intent();
		intent.putExtra("stickerName", stickerName);
		setResult(RESULT_OK, intent);
		finish();
	}

	/**
	 * Passes a null back stack tag, so the list replaces the category without a back stack entry;
	 * this is why onBackPressed rebuilds the category itself.
	 */
	public void showStickerList(final String title, final ArrayList list){
		titleView.setText(title);
		replaceFragment(StickerListFragment.class.getName(),null, StickerListFragment.newArguments(title,list));
	}

    /**
     * Any fragment already holding this tag is removed first, then a new instance is built from
     * the class name and args and placed in content_main under that class-name tag. A non-null
     * addToBackStackTag adds the transaction to the back stack under that name; a null one does
     * not. Both paths use slide-in-right on enter and slide-out-right on pop exit. Example:
     * showStickerList("Roses", list) gives tag StickerListFragment's class name and no back stack
     * entry.
     */
    public void replaceFragment(String fragName, String addToBackStackTag,
                                Bundle args) {

        Fragment frag = getSupportFragmentManager().findFragmentByTag(fragName);
        if (frag != null) {
            getSupportFragmentManager().beginTransaction().remove(frag).commit();
        }

        frag = Fragment.instantiate(this, fragName, args);
        if (addToBackStackTag != null) {
            getSupportFragmentManager().beginTransaction()
					.setCustomAnimations(AnimResources.slide_in_right, 0, 0, AnimResources.slide_out_right)
					.replace(IdResources.content_main, frag, fragName)
                    .addToBackStack(addToBackStackTag).commit();
        } else {
            getSupportFragmentManager().beginTransaction()
					.setCustomAnimations(AnimResources.slide_in_right, 0, 0, AnimResources.slide_out_right)
					.replace(IdResources.content_main, frag, fragName).commit();
        }
    }

    /**
     * GONE rather than INVISIBLE, so a hidden banner takes no layout space.
     */
    public void updateAdVisibility() {
		if (isNetworkConnected() && !PremiumChecker.isAdFree(this)) {
			adContainer.setVisibility(View.VISIBLE);
		} else {
			adContainer.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 1923 with RESULT_OK is handled. Ad visibility is re-evaluated first.
		// The result is then forwarded only to those gallery fragments that are found and visible.
		if (requestCode == 1923 && resultCode == RESULT_OK) {
			updateAdVisibility();

			// Lookups by class name work because replaceFragment uses that name as each fragment's
			// tag.
			Fragment stickerCategoryFragment = getSupportFragmentManager().findFragmentByTag(StickerCategoryFragment.class.getName());
			Fragment stickerListFragment = getSupportFragmentManager().findFragmentByTag(StickerListFragment.class.getName());

			if(stickerCategoryFragment != null && stickerCategoryFragment.isVisible()) {
				stickerCategoryFragment.onActivityResult(requestCode, resultCode, data);
			}

			if(stickerListFragment != null && stickerListFragment.isVisible()) {
				stickerListFragment.onActivityResult(requestCode, resultCode, data);
			}
		}
	}

	@Override
	public void onBackPressed() {
		// When a sticker list fragment is found and visible, back returns to the category
		// fragment for the same galleryType instead of leaving the activity.
		Fragment stickerListFragment = getSupportFragmentManager().findFragmentByTag(StickerListFragment.class.getName());
		if(stickerListFragment != null && stickerListFragment.isVisible()) {

			// Same title rule as onCreate: "CROWN" gets the crowns string and any other type gets
			// the choose-sticker string.
			if(galleryType.equals("CROWN")){
				titleView.setText(getResources().getString(StringIds.crowns));
			}else{
				titleView.setText(getResources().getString(StringIds.choose_sticker));
			}

			replaceFragment(StickerCategoryFragment.class.getName(), null, StickerCategoryFragment.newArguments(galleryType));
		}else{
			super.onBackPressed();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        binding = StickerGalleryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRootView());

        AdHeaderBinding contentBinding = binding.contentMain;

		backButton = contentBinding.back;
		contentLayout = contentBinding.container;
		titleView = contentBinding.tvTitle;

		adContainer = contentBinding.adContainer;
		// The ad view is created in code and added to the header's container, and loadBanner
		// requests its ad; updateAdVisibility then decides whether the container is shown.
		adView = new AdView(this);
		adView.setAdUnitId(getString(StringIds.add_id));
		adContainer.addView(adView);
		AppUtils.getInstance().loadBanner(this, adView);

		updateAdVisibility();

		// Without extras, galleryType stays null and no fragment is placed, so the container stays
		// empty.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			galleryType = extras.getString("Type");

			if(galleryType.equals("CROWN")){
				titleView.setText(getResources().getString(StringIds.crowns));
			}else{
				titleView.setText(getResources().getString(StringIds.choose_sticker));
			}

			replaceFragment(StickerCategoryFragment.class.getName(), null, StickerCategoryFragment.newArguments(galleryType));
		}

		// Routing through onBackPressed gives the header button the same list-to-category behavior
		// as the system back key.
		backButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				onBackPressed();
			}

		});

	}

}
