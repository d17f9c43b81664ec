package app.download.callbacks;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.Kpt2_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.cOB1_2;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenbenix.mehndidesigns.R;
import com.fenbenix.mehndidesigns.activities.VideoPlayActivity;

import org.apache.commons.io.comparator.LastModifiedFileComparator;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zaltaro.MediaViewHolder;

/**
 * The downloaded videos, newest first, with pull-to-refresh. A tap plays the video (its result
 * goes to DownloadResultCallbacks), a long press opens it in another app (onResult).
 */
public class DownloadFragmentHost extends Fragment {
    public static final int PLAY_REQUEST = 301;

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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_download_host, container, false);
        binding = new Binding(root);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(requireActivity(), 3));
        ((SwipeRefreshLayout) binding.swipeRefresh).setOnRefreshListener(callbacks);
        loadItems();
        return root;
    }

    /** Fills items with the videos of the download folder and shows them. */
    public void loadItems() {
        File[] files = new File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS),
                downloader.FileDownloader.FOLDER).listFiles((dir, name) -> name.endsWith(".mp4"));
        if (files != null) {
            Arrays.sort(files, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
            items.addAll(Arrays.asList(files));
        }
        binding.emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        binding.recyclerView.setAdapter(new cOB1_2() {
            @Override
            public Kpt2_2 YJMde(RecyclerView parent, int viewType) {
                return new MediaViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_media_file, parent, false));
            }

            @Override
            public void YJN(Kpt2_2 holder, int position) {
                MediaViewHolder row = (MediaViewHolder) holder;
                File file = (File) items.get(position);
                com.bumptech.glide.Ahx_2.YhXde(requireActivity()).cOPde(file.getAbsolutePath()).pRN(row.image);
                row.mainLayout.setOnClickListener(v -> startActivityForResult(
                        new Intent(requireActivity(), VideoPlayActivity.class).putExtra("videourl", file.getAbsolutePath()), PLAY_REQUEST));
                row.mainLayout.setOnLongClickListener(v -> {
                    callbacks.onResult(file.exists() ? file.getAbsolutePath() : null);
                    return true;
                });
            }

            @Override
            public int aux() {
                return items.size();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == PLAY_REQUEST) {
            callbacks.onActivityResult(new ActivityResult(resultCode, data));
        }
    }
}
