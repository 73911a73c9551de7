/*
 * Gives typed access to the sticker gallery screen, whose root is a ConstraintLayout holding one
 * included header bound through AdHeaderBinding. The inflate overloads build
 * LayoutResources.activity_sticker_gallery and hand the root to bind. bind needs only the
 * content_main child and throws with its resource name if that child is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.drawable.IdResources;
import app.drawable.LayoutResources;

import views.ViewFinder;

public final class StickerGalleryBinding {
    @NonNull
    public final AdHeaderBinding contentMain;
    @NonNull
    public final ConstraintLayout layout;
    @NonNull
    private final ConstraintLayout rootView;

    private StickerGalleryBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layout, @NonNull AdHeaderBinding contentMain) {
        this.rootView = rootView;
        this.layout = layout;
        this.contentMain = contentMain;
    }

    @NonNull
    public static StickerGalleryBinding bind(@NonNull View view) {
        // The root is cast before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException before content_main is searched.
        ConstraintLayout layout = (ConstraintLayout) view;
        int id = IdResources.content_main;
        View contentMainView = ViewFinder.findById(view, id);
        if (contentMainView == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The views inside the header are left to AdHeaderBinding.bind; only the content_main
        // container is null-checked here.
        AdHeaderBinding contentMain = AdHeaderBinding.bind(contentMainView);
        // The same root object fills both rootView and layout.
        return new StickerGalleryBinding(layout, layout, contentMain);
    }

    @NonNull
    public static StickerGalleryBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return StickerGalleryBinding.inflate(layoutInflater, null, false);
    }

    @NonNull
    public static StickerGalleryBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The root is inflated without attaching, then added to viewGroup by hand only when
        // attachToParent is true, which requires a non-null viewGroup.
        View root = layoutInflater.inflate(LayoutResources.activity_sticker_gallery, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return StickerGalleryBinding.bind(root);
    }

    public ConstraintLayout getRootView() {
        return this.rootView;
    }
}
