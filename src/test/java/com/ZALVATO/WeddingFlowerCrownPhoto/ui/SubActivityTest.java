/*
 * Checks SubActivity, which reads a fragment class name from the intent action. It shows that
 * fragment, tagged with its class name and given the intent extras as arguments, under an up arrow
 * and above a banner AdView. A second test stacks another fragment with addFragment, and
 * up-navigation brings the first one back.
 */
package com.ZALVATO.WeddingFlowerCrownPhoto.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.drawable.IdResources;
import com.google.android.gms.ads.AdView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SubActivityTest {
    /**
     * A minimal fragment whose view is a bare View, so it needs no layout resources. It is public
     * and static so the fragment manager can create it by class name.
     */
    public static class Lower extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            return new View(inflater.getContext());
        }
    }

    /**
     * Differs from Lower only by class name, which gives it its own tag.
     */
    public static class Upper extends Lower {
    }

    private static SubActivity start() {
        // The action names the fragment class. The "id" extra of 3 must come back as the
        // fragment's argument.
        Intent intent = new Intent(Lower.class.getName()).putExtra("id", 3);
        SubActivity activity = Robolectric.buildActivity(SubActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void opensTheFragmentItsActionNamesWithTheExtrasUnderTheUpArrowAndABanner() {
        SubActivity activity = start();
        Fragment shown = activity.getSupportFragmentManager().findFragmentByTag(Lower.class.getName());
        assertTrue(shown.isVisible());
        assertEquals(3, shown.requireArguments().getInt("id"));
        assertTrue((activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        ViewGroup ads = activity.findViewById(IdResources.adContainerView);
        assertTrue(ads.getChildAt(0) instanceof AdView);
        assertEquals(View.VISIBLE, ads.getVisibility());
    }

    @Test
    public void addFragmentHidesTheLowerOneUntilBack() {
        SubActivity activity = start();
        // Passes Upper's name, Lower's name and null. Afterwards Lower is hidden and Upper is
        // visible.
        activity.addFragment(Upper.class.getName(), Lower.class.getName(), null);
        shadowOf(Looper.getMainLooper()).idle();
        FragmentManager manager = activity.getSupportFragmentManager();
        Fragment lower = manager.findFragmentByTag(Lower.class.getName());
        assertFalse(lower.isVisible());
        assertTrue(manager.findFragmentByTag(Upper.class.getName()).isVisible());
        // The up arrow goes back.
        activity.onSupportNavigateUp();
        // Idling lets the back-stack pop run before Lower's visibility is read again.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(lower.isVisible());
    }
}
