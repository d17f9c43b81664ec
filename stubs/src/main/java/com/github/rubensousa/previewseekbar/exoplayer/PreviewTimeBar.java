// Stand-in for previewseekbar's PreviewTimeBar: a seek bar (position/duration in ms) that reports scrubbing to its
// listeners and asks its PreviewLoader for a preview while scrubbing.
package com.github.rubensousa.previewseekbar.exoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import com.github.rubensousa.previewseekbar.PreviewLoader;
import com.google.android.exoplayer2.ui.TimeBar;

import java.util.concurrent.CopyOnWriteArraySet;

public class PreviewTimeBar extends SeekBar implements TimeBar, SeekBar.OnSeekBarChangeListener {
    /** The scrub listeners. */
    public final CopyOnWriteArraySet<TimeBar.OnScrubListener> listeners = new CopyOnWriteArraySet<>();
    private PreviewLoader previewLoader;

    public PreviewTimeBar(Context context) {
        this(context, null);
    }

    public PreviewTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnSeekBarChangeListener(this);
    }

    public void setPreviewLoader(PreviewLoader previewLoader) {
        this.previewLoader = previewLoader;
    }

    @Override
    public void setPosition(long position) {
        // SeekBar holds an int, so positions past Integer.MAX_VALUE ms (about 24.8 days) are
        // clamped. ExoPlayer's DefaultTimeBar keeps long positions.
        setProgress((int) Math.min(Integer.MAX_VALUE, Math.max(0, position)));
    }

    @Override
    public void setDuration(long duration) {
        setMax((int) Math.min(Integer.MAX_VALUE, Math.max(0, duration)));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        for (TimeBar.OnScrubListener l : listeners) l.onScrubStart(getProgress());
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (!fromUser) return;
        for (TimeBar.OnScrubListener l : listeners) l.onScrubMove(progress);
        if (previewLoader != null) previewLoader.loadPreview(progress, getMax());
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The canceled flag is always false here.
        for (TimeBar.OnScrubListener l : listeners) l.onScrubStop(getProgress(), false);
    }
}
