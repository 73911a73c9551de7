package views;

import android.view.View;
import android.view.ViewGroup;

/** Looks a view up among the children of a root, never the root itself (the bindings' lookup). */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static View findById(View root, int id) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
