/*
 * Finds the progress bar and recycler view under a root RelativeLayout and holds them, throwing if
 * either view is absent. The public inflate uses the category layout. The package-level overload
 * takes any layout id, which lets StickerListBinding share the lookup for its own layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.drawable.IdResources;
import app.drawable.LayoutResources;

import views.ViewFinder;

/**
 * Binding for sticker_category_list_fragment: the list and its progress bar. sticker_list_fragment
 * holds the same views, and StickerListBinding inflates it through here.
 */
public final class StickerCategoryBinding {
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    private final RelativeLayout rootView;

    private StickerCategoryBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static StickerCategoryBinding bind(@NonNull View view) {
        // id always holds the last id looked up, so the exception below names the first view that
        // was missing.
        int id = IdResources.progressBar;
        ProgressBar progressBar = (ProgressBar) ViewFinder.findById(view, id);
        if (progressBar != null) {
            id = IdResources.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findById(view, id);
            if (recyclerView != null) {
                // The root must be a RelativeLayout for this cast to succeed.
                return new StickerCategoryBinding((RelativeLayout) view, progressBar, recyclerView);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The parent only lends its layout params: the fragment manager adds the root itself.
     */
    @NonNull
    public static StickerCategoryBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, LayoutResources.sticker_category_list_fragment, viewGroup, attachToParent);
    }

    @NonNull
    static StickerCategoryBinding inflate(@NonNull LayoutInflater layoutInflater, int layoutId, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The view is inflated unattached, and only added by hand when attachToParent is set. That
        // case therefore needs a non-null viewGroup.
        View root = layoutInflater.inflate(layoutId, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return StickerCategoryBinding.bind(root);
    }

    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
