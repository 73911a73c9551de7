package app.binding;

import android.view.View;

/**
 * Binding of the share bar (layout view_share) that main_fragment includes as contShare.
 */
public final class ShareBarBinding {
    public final View layout;

    private ShareBarBinding(View layout) {
        this.layout = layout;
    }

    public static ShareBarBinding bind(View view) {
        return new ShareBarBinding(view);
    }
}
