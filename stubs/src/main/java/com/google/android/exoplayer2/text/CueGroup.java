// Stand-in for ExoPlayer 2's CueGroup: the subtitle cues shown at one time.
package com.google.android.exoplayer2.text;

import java.util.List;

public final class CueGroup {
    public final List<CharSequence> cues;

    public CueGroup(List<CharSequence> cues) {
        this.cues = cues;
    }
}
