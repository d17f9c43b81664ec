/*
 * Lists audio files from a folder under the public downloads directory and plays one at a time
 * through a single MediaPlayer held in a field. onCreateView binds the layout and fills songList
 * through loadSongs. It then wires the adapter to SongPlayToggle. On each tap, SongPlayToggle
 * releases any current player and posts a DeferredTask on handler, which builds and starts
 * preparing a new player. onDestroyView releases the player and cancels both posted tasks. A load
 * failure or an unreadable folder is reported through UiMessageRunnable on the UI thread.
 */
package app.download.callbacks;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zaltaro.AudioAdapter;
import app.work.model.WorkStoreHelper;
import listeners.AudioSeekBarListener;
import util.GeneratedCodeHelpers;

import com.fenbenix.mehndidesigns.R;
import com.fenbenix.mehndidesigns.models.SongInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.apache.commons.io.comparator.LastModifiedFileComparator;

public class AudioGalleryFragment extends Fragment {
    /**
     * View holder built in onCreateView. Its list, set, context and delegate fields are read as
     * the RecyclerView, SeekBar, empty-result TextView and root LinearLayout, so it is null until
     * onCreateView succeeds.
     */
    public WorkStoreHelper binding;
    public ArrayList<SongInfo> songList;

    public AudioAdapter audioAdapter;
    /**
     * The one player for the gallery, null when nothing is loaded. SongPlayToggle and DeferredTask
     * replace it, and onDestroyView releases it.
     */
    public MediaPlayer mediaPlayer;

    /**
     * handler carries the delayed DeferredTask that builds a player, and delayHandler carries
     * refreshTask. Both are kept in fields so onDestroyView can remove their callbacks.
     */
    public final Handler handler = new Handler();
    public final Handler delayHandler = new Handler();
    public androidx.activity.PostedAction refreshTask;
    public DeferredTask pendingTask;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_audiogallery, container, false);
        // missingId is moved forward before each lookup, so the exception below names the view
        // that came back null. For example, a null recyclerView leaves missingId at
        // R.id.recyclerView.
        int missingId = R.id.noresultfound;
        TextView noResultView = (TextView) GeneratedCodeHelpers.findChildViewById(R.id.noresultfound, view);
        if (noResultView != null) {
            missingId = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) GeneratedCodeHelpers.findChildViewById(R.id.recyclerView, view);
            if (recyclerView != null) {
                missingId = R.id.seekBar;
                SeekBar seekBar = (SeekBar) GeneratedCodeHelpers.findChildViewById(R.id.seekBar, view);
                if (seekBar != null) {
                    binding = new WorkStoreHelper((LinearLayout) view, noResultView, recyclerView, seekBar, 8);
                    // Reallocated on every onCreateView. loadSongs only appends, and the fragment
                    // instance is retained, so this keeps songs from a previous view out of the
                    // new list.
                    songList = new ArrayList<>();
                    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(requireActivity());
                    DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                            ((RecyclerView) binding.list).getContext(),
                            DividerItemDecoration.VERTICAL);
                    ((RecyclerView) binding.list).setLayoutManager(layoutManager);
                    ((RecyclerView) binding.list).addItemDecoration(dividerItemDecoration);
                    // A failure while loading songs is reported on the UI thread through
                    // UiMessageRunnable mode 0 instead of aborting view creation.
                    try {
                        loadSongs();
                    } catch (Exception e) {
                        requireActivity().runOnUiThread(new UiMessageRunnable(this, 0));
                        e.printStackTrace();
                    }
                    // Posted once, 1000 ms after the view is built. The reference is kept so
                    // onDestroyView can cancel it if the view is destroyed first.
                    refreshTask = new androidx.activity.PostedAction(this, 13);
                    delayHandler.postDelayed(refreshTask, 1000L);

                    ((SeekBar) binding.set).setOnSeekBarChangeListener(new AudioSeekBarListener(this));
                    // Returns the root of the inflated layout for this fragment.
                    return (LinearLayout) binding.delegate;
                }
            }
        }
        // A required child view is missing from the inflated layout
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        // The message uses the resource entry name of missingId, so a missing seek bar is reported
        // under the entry name of R.id.seekBar.
        throw new NullPointerException(message);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        Log.d("Prog", "run: DESTROY CALLED");
        // The player is stopped, reset, released and the field cleared, and both pending
        // callbacks are removed so they cannot run against the destroyed view. Errors are only
        // printed so teardown always completes.
        try {
            MediaPlayer mediaPlayer = this.mediaPlayer;
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                this.mediaPlayer.reset();
                this.mediaPlayer.release();
                // Clearing the field makes the null check in SongPlayToggle skip this player
                // instead of releasing it twice.
                this.mediaPlayer = null;
            }
            this.handler.removeCallbacks(this.pendingTask);
            this.delayHandler.removeCallbacks(this.refreshTask);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same instance and its fields are reused while its view is destroyed and rebuilt.
        setRetainInstance(true);
    }

    /**
     * Keeps names ending in .mp3, .m4a or .wav and appends one SongInfo per file to songList,
     * newest first. It then installs AudioAdapter with SongPlayToggle as its playback callback. It
     * must run after binding and songList are set.
     */
    public final void loadSongs() {

        // listFiles returns null when the folder is absent or unreadable. That case leads to
        // UiMessageRunnable mode 1 instead of an adapter.
        File downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);

        // Build the path of the audio folder inside the downloads directory
        String FILES_PATH = downloadsDir + "/InstaStory/audios/";
        File path = new File(FILES_PATH);
        File[] mp3Files = path.listFiles();
        // Sorting is skipped for a null or one-element array. LASTMODIFIED_REVERSE puts the most
        // recently modified file first, so files modified at t=5 and t=9 end up as [t=9, t=5].
        if (mp3Files != null && mp3Files.length > 1) {
            Arrays.sort(mp3Files, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
        }
        if (mp3Files != null) {
            for (File file : mp3Files) {
                // The match is case-sensitive, so a name such as SONG.MP3 is left out.
                if (file.getName().endsWith(".mp3") || file.getName().endsWith(".m4a") || file.getName().endsWith(".wav")) { // Check if file is an audio file
                    // The URL is the plain absolute path with no scheme. DeferredTask later passes
                    // it to MediaPlayer.setDataSource.
                    Uri fileUri = Uri.parse(file.getAbsolutePath());
                    String songUrl = fileUri.toString();
                    // The file name fills both of the first two SongInfo fields.
                    SongInfo song = new SongInfo(file.getName(), file.getName(), songUrl);
                    songList.add(song);
                }
            }

            // A readable but empty folder still gets an adapter over an empty list. Only a null
            // listing reaches the else branch.
            audioAdapter = new AudioAdapter(requireActivity(), songList, new SongPlayToggle(this));
            ((RecyclerView) binding.list).setAdapter(audioAdapter);
            this.audioAdapter.playbackListener = new SongPlayToggle(this);
        } else {
            requireActivity().runOnUiThread(new UiMessageRunnable(this, 1));
        }
    }
    public static final int NO_VALUE = 0;
}
