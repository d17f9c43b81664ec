/*
 * Deletes the file behind a grid row, then updates the adapter's list, the empty note and the user
 * in that order.
 */
package statussaver;

import android.app.Activity;
import android.view.View;

import com.fenbenix.mehndidesigns.activities.ContentListAdapter;
import com.fenbenix.mehndidesigns.models.StatusSaverGalleryModel;

import java.io.File;

import statusgallery.StatusGalleryHost;
import zaltaro.NoAppToastRunnable;

/** Deletes the saved status at a row's position (kind 0), drops it from the list and says so. */
public final class StatusPositionClickListener implements View.OnClickListener {
    public final ContentListAdapter adapter;
    public final int position;
    public final int kind;

    public StatusPositionClickListener(ContentListAdapter adapter, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The position was fixed when the listener was made, so an earlier delete may have
        // shortened the list; this guard avoids an out-of-range get.
        if (position >= adapter.items.size()) {
            return;
        }
        StatusSaverGalleryModel model = (StatusSaverGalleryModel) adapter.items.get(position);
        // Works because StatusGalleryHost builds each row from a file URI, whose path is the file
        // path.
        File file = new File(model.getUri().getPath());
        // A file that is already gone counts as deleted. If the delete fails and the file still
        // exists, nothing changes.
        if (file.delete() || !file.exists()) {
            adapter.items.remove(position);
            // Rebinding every row matters because the later rows' positions have shifted by one.
            adapter.notifyDataSetChanged();
            ((StatusGalleryHost) adapter.owner).onStatusesChanged(adapter.items.size());
            ((Activity) adapter.context).runOnUiThread(new NoAppToastRunnable(adapter, 5));
        }
    }
}
