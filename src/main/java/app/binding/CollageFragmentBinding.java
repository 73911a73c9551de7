/*
 * Gives typed access to the collage screen's views, including a nested binding for its share bar.
 * inflate builds LayoutResources.base_collage_fragment and passes the root to bind. bind looks up
 * each view by id, binds the share bar through ShareBarBinding, and throws with the name of the
 * first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.drawable.IdResources;
import app.drawable.LayoutResources;

import views.ViewFinder;

public final class CollageFragmentBinding {
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView ivGoToMain;
    @NonNull
    public final ImageView ivGoToShare;
    /**
     * Child binding built from the view under id contShare; the share bar's own views are reached
     * through this object, not through fields here.
     */
    @NonNull
    public final ShareBarBinding shareBinding;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView tvSaved;

    private CollageFragmentBinding(@NonNull RelativeLayout rootView, @NonNull ShareBarBinding shareBinding, @NonNull FrameLayout frame, @NonNull FrameLayout frameLayout, @NonNull ImageView ivBack, @NonNull TextView ivGoToMain, @NonNull ImageView ivGoToShare, @NonNull TextView tvSaved) {
        this.rootView = rootView;
        this.shareBinding = shareBinding;
        this.frame = frame;
        this.frameLayout = frameLayout;
        this.ivBack = ivBack;
        this.ivGoToMain = ivGoToMain;
        this.ivGoToShare = ivGoToShare;
        this.tvSaved = tvSaved;
    }

    @NonNull
    public static CollageFragmentBinding bind(@NonNull View view) {
        // The id being looked up; reported by name when its view is missing.
        int id;
        // The labelled block ends at the first null lookup, leaving id set to the resource that
        // was missing for the message below.
        missingId: {
            id = IdResources.contShare;
            View shareView = ViewFinder.findById(view, id);
            if (shareView == null) {
                break missingId;
            }
            // Only the contShare container itself is null-checked here; the views inside it are
            // left to ShareBarBinding.bind, which runs before frame and the later ids are
            // searched.
            ShareBarBinding shareBinding = ShareBarBinding.bind(shareView);
            id = IdResources.frame;
            FrameLayout frame = (FrameLayout) ViewFinder.findById(view, id);
            if (frame == null) {
                break missingId;
            }
            id = IdResources.frameLayout;
            FrameLayout frameLayout = (FrameLayout) ViewFinder.findById(view, id);
            if (frameLayout == null) {
                break missingId;
            }
            id = IdResources.ivBack;
            ImageView ivBack = (ImageView) ViewFinder.findById(view, id);
            if (ivBack == null) {
                break missingId;
            }
            id = IdResources.ivGoToMain;
            TextView ivGoToMain = (TextView) ViewFinder.findById(view, id);
            if (ivGoToMain == null) {
                break missingId;
            }
            id = IdResources.ivGoToShare;
            ImageView ivGoToShare = (ImageView) ViewFinder.findById(view, id);
            if (ivGoToShare == null) {
                break missingId;
            }
            id = IdResources.tvSaved;
            TextView tvSaved = (TextView) ViewFinder.findById(view, id);
            if (tvSaved == null) {
                break missingId;
            }
            // The root is cast to RelativeLayout last, so a root of another type throws
            // ClassCastException only after all children were found.
            return new CollageFragmentBinding((RelativeLayout) view, shareBinding, frame, frameLayout, ivBack, ivGoToMain, ivGoToShare, tvSaved);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static CollageFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates against viewGroup without attaching, then adds the root by hand only when
        // attachToParent is true; that case needs a non-null viewGroup, and binding runs after the
        // add.
        View root = layoutInflater.inflate(LayoutResources.base_collage_fragment, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return CollageFragmentBinding.bind(root);
    }

    public RelativeLayout getRootView() {
        return this.rootView;
    }
}
