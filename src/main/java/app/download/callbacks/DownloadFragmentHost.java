package app.download.callbacks;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenbenix.mehndidesigns.R;

import org.apache.commons.io.comparator.LastModifiedFileComparator;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zaltaro.MediaAdapter;

/**
 * A gallery tab of downloaded files (videos here, pictures in a subclass), newest first, with
 * pull-to-refresh (DownloadResultCallbacks). A tap opens the file in the app (MediaClickListener),
 * a long press in another app (onResult).
 */
public class DownloadFragmentHost extends Fragment {
    /** The views of fragment_download_host. */
    public static final class Binding {
        public final Object swipeRefresh;
        public final RecyclerView recyclerView;
        public final TextView emptyView;

        Binding(View root) {
            swipeRefresh = root.findViewById(R.id.download_host_refresh);
            recyclerView = root.findViewById(R.id.download_host_list);
            emptyView = root.findViewById(R.id.download_host_empty);
        }
    }

    public Binding binding;
    public List items = new ArrayList();
    public final DownloadResultCallbacks callbacks = new DownloadResultCallbacks(this);

    /** The folder the downloads are saved in (Downloads/<app folder>). */
    public static File downloadFolder() {
        return new File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS),
                downloader.FileDownloader.FOLDER);
    }

    public boolean showsVideos() {
        return true;
    }

    public boolean accepts(File file) {
        String name = file.getName().toLowerCase();
        return showsVideos() ? name.endsWith(".mp4") : name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_download_host, container, false);
        binding = new Binding(root);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(requireActivity(), 3));
        ((SwipeRefreshLayout) binding.swipeRefresh).setOnRefreshListener(callbacks);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Files may have been added or deleted while away.
        callbacks.onRefresh();
    }

    /** Adds the tab's files of the download folder to items and shows them. */
    public void loadItems() {
        File[] files = downloadFolder().listFiles(file -> file.isFile() && accepts(file));
        if (files != null) {
            Arrays.sort(files, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
            items.addAll(Arrays.asList(files));
        }
        binding.emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        binding.recyclerView.setAdapter(new MediaAdapter(requireActivity(), new ArrayList<File>(items), showsVideos(), this));
    }
}
