// Stand-in for warkiz's IndicatorSeekBar: a seek bar over a float range [min, max] (kept on the
// platform SeekBar in fine steps) that reports seeking to its OnSeekChangeListener.
package com.warkiz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class IndicatorSeekBar extends SeekBar {
    /**
     * Progress lives in 1000 integer steps, so with range 0–100 a set value of 42.37 reads back as
     * 42.4; the library keeps the float.
     */
    private static final int STEPS = 1000;
    private float min = 0f;
    private float max = 100f;
    private OnSeekChangeListener listener;

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setMax(STEPS);
        super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (listener != null) {
                    // Only progressFloat and fromUser are filled, unlike the library's fuller
                    // SeekParams.
                    SeekParams params = new SeekParams();
                    params.progressFloat = getProgressFloat();
                    params.fromUser = fromUser;
                    listener.onSeeking(params);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (listener != null) {
                    listener.onStartTrackingTouch(IndicatorSeekBar.this);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (listener != null) {
                    listener.onStopTrackingTouch(IndicatorSeekBar.this);
                }
            }
        });
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.listener = listener;
    }

    public void setMax(float max) {
        float value = getProgressFloat();
        this.max = max;
        setProgress(value);
    }

    public void setMin(float min) {
        float value = getProgressFloat();
        this.min = min;
        setProgress(value);
    }

    // Clamped to [min, max].
    public void setProgress(float progress) {
        float clamped = Math.max(min, Math.min(max, progress));
        super.setProgress(max > min ? Math.round((clamped - min) / (max - min) * STEPS) : 0);
    }

    public float getProgressFloat() {
        return max > min ? min + (max - min) * getProgress() / (float) STEPS : min;
    }
}
