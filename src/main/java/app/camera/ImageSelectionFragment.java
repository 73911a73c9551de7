package app.camera;

import app.util.DisplayMetricsProvider;
import app.util.ImageShareHelper;

import app.binding.CollageFragmentBinding;
import app.drawable.StringIds;
import app.frame.FrameConfig;
import app.activity.ToolbarActivity;

import android.graphics.Point;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/**
 * Screen showing the images passed in under "SELECTED_IMAGES"; subclasses supply the layout helper
 * and screen size.
 */
public class ImageSelectionFragment extends Fragment {

    protected DisplayMetrics displayMetrics;

    protected Point screenSize;

    FrameLayout contentFrame;

    protected FrameLayout overlayFrame;

    protected FrameLayout footerFrame;

    CollageFragmentBinding binding;

    protected FrameConfig layoutAdjuster;

    protected ArrayList selectedImages;

    protected DisplayMetricsProvider displayProvider;

    protected ImageShareHelper settingsStore;

    @Override
    public void O0(Bundle savedInstanceState) {
        super.O0(savedInstanceState);
        // selectedImages stays null when there are no arguments or the key is absent.
        if (M() != null && M().containsKey("SELECTED_IMAGES")) {
            selectedImages = M().getStringArrayList("SELECTED_IMAGES");
        }
        displayProvider = DisplayMetricsProvider.getInstance();

        settingsStore = ImageShareHelper.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, so the returned root is not added to container here.
        binding = CollageFragmentBinding.inflate(inflater, container, false);
        contentFrame = binding.frameLayout;
        footerFrame = binding.frame;
        return binding.getRoot();
    }

    @Override
    public void T0() {
        // Release the helper first; a null helper is skipped.
        releaseHelper();
        super.T0();
    }

    @Override
    public void V0() {
        ((ToolbarActivity) H()).k0(false);
        super.V0();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ((ToolbarActivity) H()).R().u(StringIds.app_name);
        ((ToolbarActivity) H()).R().s(true);
        super.onViewCreated(view, savedInstanceState);
        // displayMetrics is null until the view has been created.
        displayMetrics = displayProvider.getDisplayMetrics(H());
    }

    protected void releaseHelper() {
        // A local copy keeps the null check and release on the same reference.
        FrameConfig layoutAdjuster = this.layoutAdjuster;
        if (layoutAdjuster != null) {
            layoutAdjuster.release();
        }
    }

    // Lets the helper size the content frame for the screen, then hands back its resulting params.
    protected ViewGroup.LayoutParams applyLayoutParams(FrameConfig layoutHelper) {
        // contentFrame exists only after onCreateView.
        layoutHelper.adjustLayout(contentFrame, screenSize);
        return contentFrame.getLayoutParams();
    }
}
