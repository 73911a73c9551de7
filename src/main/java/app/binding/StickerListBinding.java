/*
 * Inflates sticker_list_fragment through StickerCategoryBinding's shared lookup. It then copies
 * the root, the progress bar and the recycler view out of that binding, so both layouts go through
 * the same checks for missing views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.drawable.LayoutResources;

/**
 * Binding for sticker_list_fragment, which holds the same views as sticker_category_list_fragment.
 */
public final class StickerListBinding {
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Keeps the views only; the StickerCategoryBinding is not stored.
     */
    private StickerListBinding(@NonNull StickerCategoryBinding views) {
        this.rootView = views.getRoot();
        this.progressBar = views.progressBar;
        this.recyclerView = views.recyclerView;
    }

    @NonNull
    public static StickerListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent is handled by the shared inflate, as described there.
        return new StickerListBinding(StickerCategoryBinding.inflate(layoutInflater, LayoutResources.sticker_list_fragment, viewGroup, attachToParent));
    }

    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
