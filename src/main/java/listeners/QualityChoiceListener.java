/*
 * Handles a tap on one row of a quality list dialog by handing the matching VideoEntry to the
 * owning lookup task's downloadVideo.
 */
package listeners;

import android.content.DialogInterface;

import com.fenbenix.mehndidesigns.webservices.VideoLookupTask;

import java.util.ArrayList;

import entries.VideoEntry;

/** Item of a quality dialog: downloads the chosen entry through its VideoLookupTask. */
public class QualityChoiceListener implements DialogInterface.OnClickListener {
    public final VideoLookupTask owner;
    public final ArrayList<VideoEntry> entries;
    public final int kind;

    public QualityChoiceListener(VideoLookupTask owner, ArrayList<VideoEntry> entries, int kind) {
        this.owner = owner;
        this.entries = entries;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the tapped row's index, so entries must list the rows in dialog order.
        owner.downloadVideo(entries.get(which));
    }
}
