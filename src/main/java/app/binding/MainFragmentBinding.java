/*
 * Binds the views of the LayoutResources.main_fragment layout into typed fields, including a
 * nested ShareBarBinding built from the view found under IdResources.contShare. inflate creates
 * the tree and passes its root to bind. bind checks each id in a fixed order, builds the nested
 * binding as soon as its view is found, and throws a NullPointerException naming the first id
 * whose lookup returned null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.drawable.IdResources;
import app.drawable.LayoutResources;
import views.ViewFinder;

public final class MainFragmentBinding {
    private final RelativeLayout rootView;

    public final ShareBarBinding shareBar;

    public final FrameLayout frame;

    public final FrameLayout frameLayout;

    public final ImageView ivBack;

    public final TextView goToMain;

    public final ImageView goToShare;

    public final TextView tvSaved;

    private MainFragmentBinding(final RelativeLayout rootView, final ShareBarBinding shareBar,
            final FrameLayout frame, final FrameLayout frameLayout, final ImageView ivBack,
            final TextView goToMain, final ImageView goToShare, final TextView tvSaved) {
        this.rootView = rootView;
        this.shareBar = shareBar;
        this.frame = frame;
        this.frameLayout = frameLayout;
        this.ivBack = ivBack;
        this.goToMain = goToMain;
        this.goToShare = goToShare;
        this.tvSaved = tvSaved;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static MainFragmentBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root itself; it is added to parent
        // only on request, and parent must then be non-null.
        final View root = inflater.inflate(LayoutResources.main_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MainFragmentBinding bind(final View rootView) {
        int id = IdResources.contShare;
        // Looked up as a plain View with no cast, because ShareBarBinding.bind treats it as its
        // own root. Anything that call throws propagates before frame is checked.
        final View shareBarView = ViewFinder.findById(rootView, id);
        if (shareBarView != null) {
            final ShareBarBinding shareBar = ShareBarBinding.bind(shareBarView);
            id = IdResources.frame;
            final FrameLayout frame = (FrameLayout) ViewFinder.findById(rootView, id);
            if (frame != null) {
                id = IdResources.frameLayout;
                final FrameLayout frameLayout = (FrameLayout) ViewFinder.findById(rootView, id);
                if (frameLayout != null) {
                    id = IdResources.ivBack;
                    final ImageView ivBack = (ImageView) ViewFinder.findById(rootView, id);
                    if (ivBack != null) {
                        // Field names differ from ids here: goToMain comes from
                        // IdResources.ivGoToMain as a TextView, and goToShare from
                        // IdResources.ivGoToShare as an ImageView.
                        id = IdResources.ivGoToMain;
                        final TextView goToMain = (TextView) ViewFinder.findById(rootView, id);
                        if (goToMain != null) {
                            id = IdResources.ivGoToShare;
                            final ImageView goToShare = (ImageView) ViewFinder.findById(rootView, id);
                            if (goToShare != null) {
                                id = IdResources.tvSaved;
                                final TextView tvSaved = (TextView) ViewFinder.findById(rootView, id);
                                if (tvSaved != null) {
                                    return new MainFragmentBinding((RelativeLayout) rootView, shareBar, frame, frameLayout, ivBack, goToMain, goToShare, tvSaved);
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the last id tried; for example, a null frameLayout lookup leaves
        // IdResources.frameLayout, and that name appears in the message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
