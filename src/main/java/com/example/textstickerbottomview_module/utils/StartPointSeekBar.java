package com.example.textstickerbottomview_module.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * The text tools' seek bar: a SeekBar over a whole-number range [min, max] that reports its value
 * as a double.
 */
public class StartPointSeekBar extends SeekBar {

    public interface OnSeekBarChangeListener {
        void onProgressChanged(StartPointSeekBar bar, double progress);
    }

    private int min;

    public StartPointSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRange(int min, int max) {
        this.min = min;
        setMax(max - min);
    }

    /** Moves the bar to value, a point of the range. */
    @Override
    public synchronized void setProgress(int value) {
        super.setProgress(value - min);
    }

    public void setOnSeekBarChangeListener(final OnSeekBarChangeListener listener) {
        super.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                listener.onProgressChanged(StartPointSeekBar.this, progress + min);
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
    }
}
