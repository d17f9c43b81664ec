/*
 * Rebuilds the saved-status grid from the folder on every resume. refresh reads the files, updates
 * the empty note, and sets a new ContentListAdapter that gets this fragment as its owner. Row
 * actions then call back into onStatusesChanged when the list shrinks.
 */
package statusgallery;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbenix.mehndidesigns.R;
import com.fenbenix.mehndidesigns.activities.ContentListAdapter;
import com.fenbenix.mehndidesigns.models.StatusSaverGalleryModel;

import org.apache.commons.io.comparator.LastModifiedFileComparator;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import fragments.FirstTabFragment;

/** Lists the saved statuses (newest first) in a ContentListAdapter grid: open, share, repost, delete. */
public class StatusGalleryHost extends Fragment {
    public RecyclerView recyclerView;
    public TextView emptyText;
    public ContentListAdapter adapter;

    /** Where saved statuses are kept. */
    public static File savedFolder() {
        // A subfolder named Statuses inside FirstTabFragment's download folder.
        return new File(FirstTabFragment.downloadFolder(), "Statuses");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching the view to the fragment manager.
        View root = inflater.inflate(R.layout.fragment_tab_files, container, false);
        recyclerView = root.findViewById(R.id.tab_recycler);
        emptyText = root.findViewById(R.id.tab_empty);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rereading on each resume picks up statuses that were saved or deleted while the screen
        // was away.
        refresh();
    }

    public void refresh() {
        ArrayList<StatusSaverGalleryModel> statuses = new ArrayList<>();
        // listFiles gives null when the folder is missing or cannot be listed; the list then stays
        // empty and the empty note shows.
        File[] files = savedFolder().listFiles();
        if (files != null) {
            // Sorted by last-modified time, newest first, before filtering, so the list keeps that
            // order.
            Arrays.sort(files, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
            for (File file : files) {
                // Subfolders are skipped; only plain files become rows.
                if (file.isFile()) {
                    statuses.add(new StatusSaverGalleryModel(Uri.fromFile(file)));
                }
            }
        }
        onStatusesChanged(statuses.size());
        // Passing this lets StatusPositionClickListener reach onStatusesChanged through
        // adapter.owner after a delete.
        adapter = new ContentListAdapter(requireActivity(), statuses, this);
        // The grid has three columns.
        recyclerView.setLayoutManager(new GridLayoutManager(requireActivity(), 3));
        recyclerView.setAdapter(adapter);
    }

    /** Shows the empty note when no status is left. */
    public void onStatusesChanged(int count) {
        emptyText.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
    }
}
