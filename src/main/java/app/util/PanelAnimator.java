package app.util;

import android.view.View;

/**
 * Animates the camera's panels and layers. Each callback (may be null) gets the view once its
 * animation has ended, on the main thread, never before the call returns.
 */
public class PanelAnimator {
    private static final long DURATION = 250;
    private static PanelAnimator instance;

    public static synchronized PanelAnimator getInstance() {
        if (instance == null) {
            instance = new PanelAnimator();
        }
        return instance;
    }

    /** Animates to alpha and translationY; a non-null endVisibility is set at the end. */
    private void run(View view, float alpha, float translationY, Integer endVisibility, Callback callback) {
        view.animate().cancel();
        view.animate().alpha(alpha).translationY(translationY).setDuration(DURATION).withEndAction(() -> {
            if (endVisibility != null) {
                view.setVisibility(endVisibility);
            }
            if (callback != null) {
                callback.onResult(view);
            }
        }).start();
    }

    /** Fades the view in where it belongs. */
    public void show(View view, Callback callback) {
        view.setVisibility(View.VISIBLE);
        run(view, 1f, 0f, null, callback);
    }

    /** Fades the view out; it ends invisible. */
    public void hide(View view, Callback callback) {
        run(view, 0f, view.getTranslationY(), View.INVISIBLE, callback);
    }

    /** Moves the view up out of its place, by its height. */
    public void slideUp(View view, Callback callback) {
        run(view, view.getAlpha(), -view.getHeight(), null, callback);
    }

    /** Moves the view down out of its place, by its height. */
    public void slideDown(View view, Callback callback) {
        run(view, view.getAlpha(), view.getHeight(), null, callback);
    }

    /** Shows the view at once, then fades it out (the captured shot's flash); it ends invisible. */
    public void showThenFadeOut(View view, Callback callback) {
        view.animate().cancel();
        view.setAlpha(1f);
        view.setVisibility(View.VISIBLE);
        run(view, 0f, view.getTranslationY(), View.INVISIBLE, callback);
    }
}
