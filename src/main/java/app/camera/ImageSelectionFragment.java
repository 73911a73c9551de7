package app.camera;

import utils.AppUtils;
import app.util.ImageShareHelper;

import app.binding.CollageFragmentBinding;
import app.drawable.StringIds;
import app.frame.FrameConfig;
import app.frame.FrameConfigList;
import app.frame.FrameRepository;
import base.ToolbarActivity;

import android.graphics.Point;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/**
 * Screen showing the images passed in under "SELECTED_IMAGES" in a frame config with that many
 * cells, fitted to collageArea.
 */
public class ImageSelectionFragment extends Fragment {

    protected DisplayMetrics displayMetrics;

    protected Point areaSize;

    FrameLayout contentFrame;

    protected FrameLayout overlayFrame;

    protected FrameLayout collageArea;

    CollageFragmentBinding binding;

    protected FrameConfig frameConfig;

    protected ArrayList<String> selectedImages;

    protected AppUtils appUtils;

    protected ImageShareHelper imageShareHelper;

    /** The view that is saved as the collage. */
    protected View captureView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // selectedImages stays null when there are no arguments or the key is absent.
        if (getArguments() != null && getArguments().containsKey("SELECTED_IMAGES")) {
            selectedImages = getArguments().getStringArrayList("SELECTED_IMAGES");
        }
        appUtils = AppUtils.getInstance();

        imageShareHelper = ImageShareHelper.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, so the returned root is not added to container here.
        binding = CollageFragmentBinding.inflate(inflater, container, false);
        contentFrame = binding.frameLayout;
        collageArea = binding.frame;
        return binding.getRootView();
    }

    @Override
    public void onDestroy() {
        // Release the frame config first; a null one is skipped.
        releaseFrameConfig();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        ((ToolbarActivity) getActivity()).setDisplayHomeAsUpEnabled(false);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ((ToolbarActivity) getActivity()).getSupportActionBar().setTitle(StringIds.app_name);
        ((ToolbarActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        super.onViewCreated(view, savedInstanceState);
        // displayMetrics is null until the view has been created.
        displayMetrics = appUtils.getDisplayMetrics(getActivity());
        if (selectedImages != null) {
            showCollage();
        }
    }

    /**
     * Puts the photos into the cells of the first layout with "id" cells, fitted to the space
     * that collageArea gives once it is laid out.
     */
    protected void showCollage() {
        FrameConfigList layouts = FrameRepository.getInstance().getFrames(getActivity(), getArguments().getInt("id")).configs.get(0);
        frameConfig = layouts.frames.get(0);
        for (String path : selectedImages) {
            ImageView cell = new ImageView(getActivity());
            cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.setImageBitmap(imageShareHelper.decodeBitmap(path, displayMetrics.widthPixels, displayMetrics.heightPixels));
            contentFrame.addView(cell);
        }
        captureView = contentFrame;
        collageArea.post(() -> {
            areaSize = new Point(collageArea.getWidth(), collageArea.getHeight());
            contentFrame.setLayoutParams(applyLayoutParams(frameConfig));
        });
    }

    protected void releaseFrameConfig() {
        // A local copy keeps the null check and release on the same reference.
        FrameConfig frameConfig = this.frameConfig;
        if (frameConfig != null) {
            frameConfig.release();
        }
    }

    // Lets the frame config size the content frame to areaSize, then hands back its resulting params.
    protected ViewGroup.LayoutParams applyLayoutParams(FrameConfig frameConfig) {
        // contentFrame exists only after onCreateView.
        frameConfig.adjustLayout(contentFrame, areaSize);
        return contentFrame.getLayoutParams();
    }
}
