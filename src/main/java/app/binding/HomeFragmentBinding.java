/*
 * Binds the views of the LayoutResources.home_new_fragment layout into one object of typed public
 * fields, so code holding the binding needs no id lookups of its own. inflate creates the view
 * tree, optionally adds it to a parent, and hands the new root to bind; bind can also be called on
 * a root inflated elsewhere. bind looks up fifteen views in a fixed order. It either returns a
 * binding holding all of them plus the root, or throws a NullPointerException naming the first id
 * that was missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.drawable.IdResources;
import app.drawable.LayoutResources;
import views.ViewFinder;

public final class HomeFragmentBinding {
    /**
     * The root passed to bind, cast to RelativeLayout; private, so getRoot is its only reader.
     */
    private final RelativeLayout rootView;

    public final LinearLayout btnCamera;

    public final LinearLayout btnEdit;

    public final LinearLayout btnMyCreation;

    public final ImageView ivCamera;

    public final ImageView ivGallery;

    public final ImageView ivIcon;

    public final ImageView ivMyCreation;

    public final LinearLayout llayoutGoPremium;

    public final TextView tvCamera;

    public final TextView tvCreation;

    public final TextView tvGallery;

    public final TextView tvGoPremium;

    public final TextView tvHomeTitle;

    public final TextView tvPrivacyOption;

    public final TextView tvPrivacyPolicy;

    /**
     * Private, so every instance comes from bind, which has already checked each argument for
     * null; the constructor only stores the references.
     */
    private HomeFragmentBinding(final RelativeLayout rootView, final LinearLayout btnCamera,
            final LinearLayout btnEdit, final LinearLayout btnMyCreation, final ImageView ivCamera,
            final ImageView ivGallery, final ImageView ivIcon, final ImageView ivMyCreation,
            final LinearLayout llayoutGoPremium, final TextView tvCamera,
            final TextView tvCreation, final TextView tvGallery, final TextView tvGoPremium,
            final TextView tvHomeTitle, final TextView tvPrivacyOption,
            final TextView tvPrivacyPolicy) {
        this.rootView = rootView;
        this.btnCamera = btnCamera;
        this.btnEdit = btnEdit;
        this.btnMyCreation = btnMyCreation;
        this.ivCamera = ivCamera;
        this.ivGallery = ivGallery;
        this.ivIcon = ivIcon;
        this.ivMyCreation = ivMyCreation;
        this.llayoutGoPremium = llayoutGoPremium;
        this.tvCamera = tvCamera;
        this.tvCreation = tvCreation;
        this.tvGallery = tvGallery;
        this.tvGoPremium = tvGoPremium;
        this.tvHomeTitle = tvHomeTitle;
        this.tvPrivacyOption = tvPrivacyOption;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static HomeFragmentBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // Inflating with attachToRoot false makes LayoutInflater return the layout root rather
        // than parent, so bind always receives the home layout's root. parent is still passed so
        // it can supply layout parameters.
        final View root = inflater.inflate(LayoutResources.home_new_fragment, parent, false);
        if (attachToParent) {
            // Added by hand only on request, and parent must be non-null then. The view is
            // attached before bind runs, so a failing bind leaves it in parent.
            parent.addView(root);
        }
        return bind(root);
    }

    public static HomeFragmentBinding bind(final View rootView) {
        // id is overwritten just before each lookup and never after, so when the chain stops at a
        // null it still holds the failing id for the message below.
        int id = IdResources.btnCamera;
        // Each cast fixes the type the layout must declare for that id; a view of another type
        // throws ClassCastException here, before any later id is checked.
        final LinearLayout btnCamera = (LinearLayout) ViewFinder.findById(rootView, id);
        if (btnCamera != null) {
            id = IdResources.btnEdit;
            final LinearLayout btnEdit = (LinearLayout) ViewFinder.findById(rootView, id);
            if (btnEdit != null) {
                id = IdResources.btnMyCreation;
                final LinearLayout btnMyCreation = (LinearLayout) ViewFinder.findById(rootView, id);
                if (btnMyCreation != null) {
                    id = IdResources.ivCamera;
                    final ImageView ivCamera = (ImageView) ViewFinder.findById(rootView, id);
                    if (ivCamera != null) {
                        id = IdResources.ivGallery;
                        final ImageView ivGallery = (ImageView) ViewFinder.findById(rootView, id);
                        if (ivGallery != null) {
                            id = IdResources.ivIcon;
                            final ImageView ivIcon = (ImageView) ViewFinder.findById(rootView, id);
                            if (ivIcon != null) {
                                id = IdResources.ivMyCreation;
                                final ImageView ivMyCreation = (ImageView) ViewFinder.findById(rootView, id);
                                if (ivMyCreation != null) {
                                    id = IdResources.llayoutGoPremium;
                                    final LinearLayout llayoutGoPremium = (LinearLayout) ViewFinder.findById(rootView, id);
                                    if (llayoutGoPremium != null) {
                                        id = IdResources.tvCamera;
                                        final TextView tvCamera = (TextView) ViewFinder.findById(rootView, id);
                                        if (tvCamera != null) {
                                            id = IdResources.tvCreation;
                                            final TextView tvCreation = (TextView) ViewFinder.findById(rootView, id);
                                            if (tvCreation != null) {
                                                id = IdResources.tvGallery;
                                                final TextView tvGallery = (TextView) ViewFinder.findById(rootView, id);
                                                if (tvGallery != null) {
                                                    id = IdResources.tvGoPremium;
                                                    final TextView tvGoPremium = (TextView) ViewFinder.findById(rootView, id);
                                                    if (tvGoPremium != null) {
                                                        id = IdResources.tvHomeTitle;
                                                        final TextView tvHomeTitle = (TextView) ViewFinder.findById(rootView, id);
                                                        if (tvHomeTitle != null) {
                                                            id = IdResources.tvPrivacyOption;
                                                            final TextView tvPrivacyOption = (TextView) ViewFinder.findById(rootView, id);
                                                            if (tvPrivacyOption != null) {
                                                                id = IdResources.tvPrivacyPolicy;
                                                                final TextView tvPrivacyPolicy = (TextView) ViewFinder.findById(rootView, id);
                                                                if (tvPrivacyPolicy != null) {
                                                                    // Reached only when all fifteen lookups returned
                                                                    // non-null. The root cast comes last, so a root that
                                                                    // is not a RelativeLayout fails with
                                                                    // ClassCastException only after every view was
                                                                    // found.
                                                                    return new HomeFragmentBinding((RelativeLayout) rootView, btnCamera, btnEdit, btnMyCreation, ivCamera, ivGallery, ivIcon, ivMyCreation, llayoutGoPremium, tvCamera, tvCreation, tvGallery, tvGoPremium, tvHomeTitle, tvPrivacyOption, tvPrivacyPolicy);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if btnCamera, btnEdit and btnMyCreation are found but ivCamera is not, id
        // equals IdResources.ivCamera and the message ends with that id's resource name. With
        // several ids missing, only the first in lookup order is reported.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
