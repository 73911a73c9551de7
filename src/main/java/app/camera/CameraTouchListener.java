/*
 * Routes every touch on the attached view through one GestureDetector and turns what it detects
 * into five abstract callbacks for a subclass. A confirmed single tap calls onCaptureGesture, a
 * double tap calls onSwitchCameraGesture, and a fling is sorted by its larger axis: horizontal
 * goes to the filter callbacks, vertical to onTogglePanelGesture.
 */
package app.camera;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Turns touches on the camera preview into the camera's gestures: a tap, a double tap, a
 * horizontal fling (left: next filter, right: previous) and a vertical fling.
 */
public abstract class CameraTouchListener implements View.OnTouchListener {
    private final GestureDetector detector;

    public CameraTouchListener(Context context) {
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true here is what lets the detector go on to report taps and flings
                // for the rest of the gesture.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                onCaptureGesture();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                onSwitchCameraGesture();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent down, MotionEvent up, float velocityX, float velocityY) {
                if (down == null) {
                    return false;
                }
                float dx = up.getX() - down.getX();
                float dy = up.getY() - down.getY();
                // A tie counts as vertical; for example dx -120 and dy 40 is a leftward fling, so
                // it goes to the next filter.
                if (Math.abs(dx) > Math.abs(dy)) {
                    if (dx < 0) {
                        onNextFilterGesture();
                    } else {
                        onPreviousFilterGesture();
                    }
                } else {
                    onTogglePanelGesture();
                }
                return true;
            }
        });
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        detector.onTouchEvent(event);
        // Returning true keeps the view receiving the later events of each touch.
        return true;
    }

    public abstract void onCaptureGesture();

    public abstract void onSwitchCameraGesture();

    public abstract void onNextFilterGesture();

    public abstract void onPreviousFilterGesture();

    public abstract void onTogglePanelGesture();
}
