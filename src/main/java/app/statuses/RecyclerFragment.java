/*
 * The fragment lists statuses in a two-column grid backed by a MediaListAdapter that starts empty,
 * with the layout's button row hidden. Pull-to-refresh calls load(true), and each resume calls
 * load(false), after first showing a storage permission dialog on older Android versions if
 * writing is not granted. load runs RefreshRunnable mode 0, then scans StatusLoadTask.STATUS_DIRS
 * on a new thread with StatusLoadTask's static helpers. It posts the newest-first rows back to the
 * UI thread, where they replace the adapter's items.
 */
package app.statuses;

import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenbenix.mehndidesigns.R;

import java.io.File;
import java.util.ArrayList;

import zaltaro.MediaListAdapter;

/**
 * The statuses read straight from the status directories on storage (no folder picker), for
 * devices where storage permission covers them: every directory in StatusLoadTask.STATUS_DIRS.
 */
public class RecyclerFragment extends Fragment {
    public View loadingView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public TextView emptyView;
    public MediaListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_statuses, container, false);
        view.findViewById(R.id.status_buttons).setVisibility(View.GONE);
        swipeRefreshLayout = view.findViewById(R.id.status_refresh);
        loadingView = view.findViewById(R.id.status_loading);
        emptyView = view.findViewById(R.id.status_empty);
        RecyclerView list = view.findViewById(R.id.status_list);
        list.setLayoutManager(new GridLayoutManager(requireActivity(), 2));
        // The adapter is created once, and each load replaces its items through updateItems.
        adapter = new MediaListAdapter(requireActivity(), new ArrayList(), 0);
        list.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(() -> load(true));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Below Android 11 (API 30) the dialog appears on every resume until permission is
        // granted. load still runs right after it, so the list may stay empty until a later
        // resume.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R && requireActivity().checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            new AlertDialog.Builder(requireActivity()).setTitle(R.string.storage_permission_title)
                    .setMessage(R.string.storage_permission_message)
                    .setPositiveButton(R.string.grant, new PermissionDialogClickListener(this, 0))
                    .setNegativeButton(R.string.cancel, StatusesFragment.dialogListeners[0]).show();
        }
        load(false);
    }

    /** Lists the status directories off the main thread; a refresh ends with a message. */
    public void load(boolean refreshing) {
        // The activity is fetched on the main thread because requireActivity throws once the
        // fragment is detached, which may happen before the scan ends.
        FragmentActivity activity = requireActivity();
        new RefreshRunnable(this, 0).run();
        new Thread(() -> {
            ArrayList<Object[]> found = new ArrayList<>();
            // Unlike StatusLoadTask kind 1, no picker-granted folders are read here.
            for (String dir : StatusLoadTask.STATUS_DIRS) {
                StatusLoadTask.listDirectory(new File(Environment.getExternalStorageDirectory(), dir), found);
            }
            ArrayList stories = StatusLoadTask.toStories(found);
            activity.runOnUiThread(() -> {
                // The fragment may have been removed during the scan, and then its views must not
                // be touched.
                if (!isAdded()) return;
                adapter.updateItems(stories);
                emptyView.setVisibility(stories.isEmpty() ? View.VISIBLE : View.GONE);
                loadingView.setVisibility(View.GONE);
                // Only a pull-to-refresh ends with RefreshRunnable mode 1. The initial load from
                // onResume does not.
                if (refreshing) new RefreshRunnable(this, 1).run();
            });
        }).start();
    }
}
