package fragments;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbenix.mehndidesigns.R;

import org.apache.commons.io.comparator.LastModifiedFileComparator;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import downloader.FileDownloader;
import zaltaro.MediaAdapter;

/** Gallery tab of the downloaded videos, newest first. */
public class FirstTabFragment extends Fragment {
    public RecyclerView recyclerView;
    public TextView emptyText;

    /** The folder the downloads are saved in (Downloads/<app folder>). */
    public static File downloadFolder() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), FileDownloader.FOLDER);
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
        View root = inflater.inflate(R.layout.fragment_tab_files, container, false);
        recyclerView = root.findViewById(R.id.tab_recycler);
        emptyText = root.findViewById(R.id.tab_empty);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        ArrayList<File> files = new ArrayList<>();
        File[] all = downloadFolder().listFiles();
        if (all != null) {
            Arrays.sort(all, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
            for (File file : all) {
                if (file.isFile() && accepts(file)) {
                    files.add(file);
                }
            }
        }
        emptyText.setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerView.setLayoutManager(new GridLayoutManager(requireActivity(), 3));
        recyclerView.setAdapter(new MediaAdapter(requireActivity(), files, showsVideos()));
    }
}
