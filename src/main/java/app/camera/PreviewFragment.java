/*
 * Shows the composed result, saves it automatically a second after the view is created, and lets
 * the user go back, re-crop or share it. Saving goes through imageShareHelper and captureView from
 * ImageSelectionFragment. resultPath holds the saved file, so later saves overwrite that same file
 * rather than making new ones. The crop button opens CropActivity for request 1901; after a
 * successful crop under MainActivity this screen is popped and the host gets the new path.
 */
package app.camera;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import base.ToolbarActivity;
import app.binding.MainFragmentBinding;
import app.drawable.AnimResources;
import app.drawable.IdResources;
import app.util.PanelAnimator;

import com.ZALVATO.WeddingFlowerCrownPhoto.ui.CropActivity;
import com.ZALVATO.WeddingFlowerCrownPhoto.ui.MainActivity;
import com.ZALVATO.WeddingFlowerCrownPhoto.ui.ShareActivityNew;
import com.ZALVATO.WeddingFlowerCrownPhoto.ui.SubActivity;

public class PreviewFragment extends ImageSelectionFragment {
    /**
     * Null until the first successful save; after that, every save writes to this same path.
     */
    private String resultPath;
    private Handler handler;
    /**
     * Posted from onViewCreated and does nothing if the fragment has been detached by then. After
     * saving it shows the saved label, which waits 1000 ms, fades over 500 ms and is then removed
     * with GONE.
     */
    private Runnable saveRunnable = new Runnable() {
        @Override
        public void run() {
            if (PreviewFragment.this.getActivity() == null) {
                return;
            }
            PreviewFragment.this.saveImage();
            PreviewFragment.this.savedLabel.setVisibility(View.VISIBLE);
            PreviewFragment.this.savedLabel.animate().setDuration(500).setStartDelay(1000).alpha(0.0f).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationRepeat(Animator animator) {
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    PreviewFragment.this.savedLabel.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationStart(Animator animator) {
                }
            }).start();
        }
    };
    private PanelAnimator panelAnimator;
    View bottomBar;
    TextView nextText;
    TextView savedLabel;
    MainFragmentBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.handler = new Handler();
        this.panelAnimator = PanelAnimator.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).updateAdVisibility(true);
        } else if (getActivity() instanceof SubActivity) {
            ((SubActivity) getActivity()).setAdContainerVisible(true);
        }
        binding = MainFragmentBinding.inflate(inflater, container, false);
        this.bottomBar = binding.shareBar.layout;
        this.nextText = binding.goToMain;
        this.savedLabel = binding.tvSaved;
        this.contentFrame = binding.frameLayout;
        this.collageArea = binding.frame;
        binding.goToMain.setOnClickListener(this::onViewClick);
        binding.goToShare.setOnClickListener(this::onViewClick);
        binding.ivBack.setOnClickListener(this::onViewClick);
        return binding.getRoot();
    }

    protected void onViewClick(View view){
        handleClick(view);
    }

    private void handleClick(View v) {
        if (v.getId() == IdResources.ivBack) {
            getActivity().onBackPressed();
        } else if (v.getId() == IdResources.ivGoToMain) {
            // Saves now if the delayed auto-save has not yet produced a file, so the crop screen
            // gets a path.
            if (this.resultPath == null) {
                saveImage();
            }
            openCrop(this.resultPath);
        } else if (v.getId() == IdResources.ivGoToShare) {
            if (this.resultPath == null) {
                saveImage();
            }
            // The preview is popped before the share screen starts, so returning from sharing goes
            // past this screen.
            getParentFragmentManager().popBackStack();
            Intent share = new Intent(getActivity(), ShareActivityNew.class);
            share.putExtra("result_path", this.resultPath);
            share.putExtra("type", "JPG");
            startActivity(share);
            ((ToolbarActivity) getActivity()).hideLoading();
        }
    }

    /**
     * Captures captureView to a bitmap and writes it. A new temp .jpg file is created only while
     * no path is stored: the first save creates it and a second save overwrites it. A null bitmap
     * or a failed write leaves resultPath unchanged, and each successful write is passed to
     * scanFile.
     */
    public void saveImage() {
        Bitmap capturedBitmap = this.imageShareHelper.captureBitmap(captureView);
        if (capturedBitmap != null) {
            String path = this.resultPath;
            if (path == null) {
                path = this.imageShareHelper.createFile(getActivity(), null, ".Temp", ".jpg").getPath();
            }
            String savedPath = this.imageShareHelper.saveBitmap(capturedBitmap, path);
            if (savedPath != null) {
                this.imageShareHelper.scanFile(getActivity(), savedPath);
                this.resultPath = savedPath;
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The save waits 1000 ms after the view exists; saveRunnable covers a detach in that gap.
        this.handler.postDelayed(this.saveRunnable, 1000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results of openCrop's request 1901 are handled.
        if (resultCode != Activity.RESULT_OK || requestCode != 1901) {
            return;
        }
        // A missing "crop" extra counts as failure and shows the toast. Success without a "path"
        // extra, or under a host other than MainActivity, returns silently.
        if ((data.hasExtra("crop") ? data.getStringExtra("crop") : "").equals("success")) {
            if (data.hasExtra("path") && getActivity() instanceof MainActivity) {
                String path = data.getStringExtra("path");
                MainActivity host = (MainActivity) getActivity();
                // Popped at once, so that the editor goes over the camera rather than this screen.
                getParentFragmentManager().popBackStackImmediate();
                host.onImageSelected(path);
                return;
            }
            return;
        }
        Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
    }

    public void openCrop(String resultPath) {
        Intent intent = new Intent(getActivity(), CropActivity.class);
        intent.putExtra("path", resultPath);
        // The request code must match the 1901 check in onActivityResult.
        startActivityForResult(intent, 1901);
        getActivity().overridePendingTransition(AnimResources.slide_in_right, AnimResources.slide_out_right);
    }
}
