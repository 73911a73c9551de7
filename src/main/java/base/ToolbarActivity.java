package base;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.drawable.AnimResources;
import app.drawable.IdResources;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import utils.AppUtils;

/**
 * The host of the app's screens: fragments go into the container of activity_main, each tagged
 * with its class name so that the host can look it up again.
 */
public class ToolbarActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        // ViewPump (and the default font) applies only to activities whose context it wraps.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    private FragmentTransaction begin() {
        return getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(AnimResources.slide_in_right, 0, 0, AnimResources.slide_out_right);
    }

    private Fragment create(String fragmentClassName, Bundle args) {
        Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                .instantiate(getClassLoader(), fragmentClassName);
        fragment.setArguments(args);
        return fragment;
    }

    /** Replaces the container's fragments; a non-null back stack name lets back return to them. */
    public void replaceFragment(String fragmentClassName, String backStackName, Bundle args) {
        FragmentTransaction transaction = begin()
                .replace(IdResources.content_main, create(fragmentClassName, args), fragmentClassName);
        if (backStackName != null) {
            transaction.addToBackStack(backStackName);
        }
        transaction.commit();
    }

    /**
     * Adds a fragment over the current one, which is hidden (not visible) but stays attached and
     * findable by its tag; popping the back stack shows it again.
     */
    public void addFragment(String fragmentClassName, String backStackName, Bundle args) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = begin();
        Fragment current = manager.findFragmentById(IdResources.content_main);
        if (current != null) {
            transaction.hide(current);
        }
        transaction.add(IdResources.content_main, create(fragmentClassName, args), fragmentClassName);
        if (backStackName != null) {
            transaction.addToBackStack(backStackName);
        }
        transaction.commit();
    }

    /** An action names the fragment class to open, with tag as its back stack name. */
    public void handleAction(String action, String tag, Bundle args) {
        if (action != null) {
            replaceFragment(action, tag, args);
        }
    }

    /** Ads are requested only with a network. */
    public boolean canShowAds() {
        return AppUtils.getInstance().isNetworkAvailable(this);
    }

    public boolean canShowBanner() {
        return canShowAds();
    }

    /** Shows or hides the toolbar's up arrow (a screen that turned it on turns it off when it goes). */
    public void setDisplayHomeAsUpEnabled(boolean enabled) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(enabled);
        }
    }

    /** The up arrow goes back, as the system back does. */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /** The host keeps no loading state of its own: the screens hide their own indicators. */
    public void hideLoading() {
    }

    /** Called once a result is saved and the share screen opened; the host has nothing to undo. */
    public void onResultSaved() {
        hideLoading();
    }
}
