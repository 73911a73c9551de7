/*
 * Toolbar screen that reuses the main layout, enables up navigation and adds a banner ad only for
 * non-premium users. It then passes the launching intent's action and extras, with null as the
 * second argument, to the inherited handleAction.
 */
package com.ZALVATO.WeddingFlowerCrownPhoto.ui;

import utils.AppUtils;
import premium.PremiumChecker;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdView;

import app.drawable.IdResources;
import app.drawable.LayoutResources;
import app.drawable.StringIds;

import base.ToolbarActivity;

public class SubActivity extends ToolbarActivity {
    
    
    AdView adView;

    private String intentAction;

    Toolbar toolbar;

    RelativeLayout adContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.activity_main);

        toolbar = findViewById(IdResources.toolbar);
        adContainer = findViewById(IdResources.adContainerView);

        setSupportActionBar(toolbar);


        // The action bar is non-null here because setSupportActionBar was called just above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // For premium users adView stays null, and the container's visibility is left as the
        // layout sets it.
        if (!PremiumChecker.isPremium(SubActivity.this)) {
            adView = new AdView(SubActivity.this);
            adView.setAdUnitId(getString(StringIds.add_id));
            adContainer.addView(adView);
            AppUtils.getInstance().loadBannerAd(SubActivity.this, adView);
            setAdContainerVisible(true);
        }

        intentAction = getIntent().getAction();
        Bundle bundle = getIntent().getExtras();

        handleAction(intentAction, null, bundle);
    }

    /**
     * Showing the container also requires canShowBanner() to be true and the user not to be
     * premium; otherwise it is hidden.
     */
    public void setAdContainerVisible(boolean visible) {
        if (visible && canShowBanner() && !PremiumChecker.isPremium(this)) { 
            adContainer.setVisibility(View.VISIBLE);
        } else {
            adContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Returning true keeps the options menu displayable after the superclass has prepared it.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
         
        return true;
    }

}
