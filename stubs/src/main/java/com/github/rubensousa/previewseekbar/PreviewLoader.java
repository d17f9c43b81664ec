// Stand-in for previewseekbar's PreviewLoader: loads the preview for a scrub position.
package com.github.rubensousa.previewseekbar;

public interface PreviewLoader {
    void loadPreview(long currentPosition, long max);
}
