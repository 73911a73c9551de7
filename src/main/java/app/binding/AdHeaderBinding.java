/*
 * Keeps typed references to five views found by id in a view tree whose root is a RelativeLayout,
 * and to the root itself as container. The only way to build one is the static bind method. It
 * looks the views up one after another while remembering the current id. It either returns a
 * complete binding or throws a NullPointerException naming the first id that came back null.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.drawable.IdResources;
import views.ViewFinder;

/**
 * Offers only bind, with no inflate or getRoot, so callers inflate the layout themselves and pass
 * its root in.
 */
public final class AdHeaderBinding {
    private final RelativeLayout rootView;

    public final RelativeLayout adContainer;

    public final ImageView back;

    public final RelativeLayout contentMain;

    public final RelativeLayout container;

    public final RelativeLayout header;

    public final TextView tvTitle;

    private AdHeaderBinding(final RelativeLayout rootView, final RelativeLayout adContainer,
            final ImageView back, final RelativeLayout contentMain,
            final RelativeLayout container, final RelativeLayout header,
            final TextView tvTitle) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.back = back;
        this.contentMain = contentMain;
        this.container = container;
        this.header = header;
        this.tvTitle = tvTitle;
    }

    public static AdHeaderBinding bind(final View rootView) {
        int id = IdResources.adContainerView;
        final RelativeLayout adContainer = (RelativeLayout) ViewFinder.findById(rootView, id);
        if (adContainer != null) {
            id = IdResources.back;
            final ImageView back = (ImageView) ViewFinder.findById(rootView, id);
            if (back != null) {
                id = IdResources.content_main;
                final RelativeLayout contentMain = (RelativeLayout) ViewFinder.findById(rootView, id);
                if (contentMain != null) {
                    // container is the root cast to RelativeLayout, not a lookup, so id is not
                    // changed here. A root of another type throws ClassCastException at this cast
                    // instead of producing the missing-view message.
                    final RelativeLayout container = (RelativeLayout) rootView;

                    id = IdResources.header;
                    final RelativeLayout header = (RelativeLayout) ViewFinder.findById(rootView, id);
                    if (header != null) {
                        id = IdResources.tv_title;
                        final TextView tvTitle = (TextView) ViewFinder.findById(rootView, id);
                        if (tvTitle != null) {
                            return new AdHeaderBinding((RelativeLayout) rootView, adContainer, back,
                                    contentMain, container, header, tvTitle);
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup, when id still holds that lookup's id. For example, a
        // missing header leaves IdResources.header, and getResourceName turns it into the name
        // shown in the message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
