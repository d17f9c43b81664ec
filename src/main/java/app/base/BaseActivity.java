/*
 * Serves as the shared base for the app's activities. It holds the video list fragment, a service
 * connection and a task dispatcher as fields, and it lays out the fragment's list again when the
 * screen turns. It also handles up navigation and activity results. Permission results are matched
 * against the pending requests in AppContextHolder, which either continue the storage permission
 * step or close the target activity. After every permission result it stores a new snapshot of the
 * granted permissions in AppContextHolder.preferences, and AppContextHolder.context must be set
 * first or this method throws.
 */
package app.base;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.VideoServiceConnection;

import com.fenbenix.mehndidesigns.Appcontroller;
import com.fenbenix.mehndidesigns.videoplayer.activity.FolderDetailActivity;
import com.fenbenix.mehndidesigns.videoplayer.activity.MainActivity;
import com.fenbenix.mehndidesigns.videoplayer.customizeUI.WrapContentGridLayoutManager;
import com.fenbenix.mehndidesigns.videoplayer.customizeUI.WrapContentLinearLayoutManager;

import app.video.ui.VideoListFragment;
import app.webview.compat.TaskDispatcher;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import permissions.AppContextHolder;
import requests.PendingPermissionRequest;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Compared with the resultCode, not the requestCode, in onActivityResult, so any request that
     * returns result code 1 counts as a match.
     */
    public final int expectedResultCode = 1;
    /**
     * Set to true by onActivityResult when a matching result code arrives; nothing in this class
     * sets it back to false.
     */
    public boolean resultReceived = false;
    /**
     * Static, so one value is shared by every BaseActivity instance; onActivityResult reads it to
     * decide whether to mark the result handler as handled.
     */
    public static Intent serviceIntent;
    /**
     * Created along with the activity; onConfigurationChanged reads its recyclerView, adapter and
     * videos, so those must be set before a rotation reaches it.
     */
    public VideoListFragment videoListFragment = new VideoListFragment();

    public final VideoServiceConnection serviceConnection = new VideoServiceConnection(this, 1);

    public final TaskDispatcher permissionTask = new TaskDispatcher(this, 9);

    /**
     * Empty hooks for subclasses to override; the base class does nothing when they are called.
     */
    public void onReady() {}

    public void onDataLoaded() {}

    public void onDataRefreshed() {}

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Picks a layout manager from the new orientation and the grid preference. Landscape with grid
     * gives 4 columns, portrait with grid gives 2, and either orientation without grid gives a
     * single linear list. Any other orientation keeps the current layout manager, but the adapter
     * is still given the video list again.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        VideoListFragment fragment = videoListFragment;
        if (fragment != null) {
            int orientation = newConfig.orientation;
            // Only these two host activities get the new layout; for any other host the fragment
            // is left unchanged.
            if (fragment.getActivity() instanceof MainActivity || fragment.getActivity() instanceof FolderDetailActivity) {
                // The grid preference starts as false (the linear list) and is kept once it is set.
                androidx.room.AppSettings.getInstance(fragment.getActivity()).getClass();
                SharedPreferences.Editor editor = androidx.room.AppSettings.preferences.edit();
                if (!androidx.room.AppSettings.preferences.contains("TOGGLE_ALBUM_GRID")) {
                    editor.putBoolean("TOGGLE_ALBUM_GRID", false);
                }
                editor.apply();
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    androidx.room.AppSettings.getInstance(fragment.getActivity()).getClass();
                    // The default of true applies only if the key is still missing when it is read
                    // here.
                    if (androidx.room.AppSettings.preferences.getBoolean("TOGGLE_ALBUM_GRID", true)) {
                        RecyclerView recyclerView = fragment.recyclerView;
                        recyclerView.setLayoutManager(new WrapContentGridLayoutManager(4));
                    } else {
                        RecyclerView recyclerView = fragment.recyclerView;
                        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager());
                    }
                } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    androidx.room.AppSettings.getInstance(fragment.getActivity()).getClass();
                    if (androidx.room.AppSettings.preferences.getBoolean("TOGGLE_ALBUM_GRID", true)) {
                        RecyclerView recyclerView = fragment.recyclerView;
                        recyclerView.setLayoutManager(new WrapContentGridLayoutManager(2));
                    } else {
                        RecyclerView recyclerView = fragment.recyclerView;
                        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager());
                    }
                }
                // Runs after the layout manager swap, with the fragment's own video list, in each
                // orientation case above.
                fragment.adapter.updateItems(fragment.videos);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Declared final, so subclasses cannot override onStart.
     */
    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (this.expectedResultCode == resultCode) {
            resultReceived = true;
            // The handled flag is set only while the static serviceIntent is held.
            if (serviceIntent != null) {
                Appcontroller.instance.resultHandler.setHandled(true);
            }
        }
    }

    /**
     * Finishes this activity instead of navigating to a parent, and returns true to report the up
     * action as handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The lookup builds a new request from the code alone, so contains and indexOf find the
        // pending entry only if PendingPermissionRequest.equals treats the two as equal.
        PendingPermissionRequest request = new PendingPermissionRequest(requestCode);
        ArrayList<PendingPermissionRequest> reqs = AppContextHolder.requests;
        // If no pending request matches, the grant results are ignored, but the permission
        // snapshot below still runs.
        if (reqs.contains(request)) {
            PendingPermissionRequest pending = reqs.get(reqs.indexOf(request));
            // An empty grantResults, as after a cancelled dialog, counts as not granted.
            boolean allGranted = grantResults.length > 0;
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                    break;
                }
            }
            // When permission is denied, the activity held by the request's handler is closed; the
            // cast requires that activity to be a BaseActivity.
            if (allGranted) {
                pending.handler.requestStoragePermission();
            } else {
                ((BaseActivity) pending.handler.target).finish();
            }
            // Removed after handling, so a repeated result with the same code finds nothing.
            reqs.remove(request);
        }
        // This check comes after the pending request is handled, so a missing context stops only
        // the snapshot.
        if (AppContextHolder.context
                == null) {
            throw new RuntimeException("Must call init() earlier");
        }

        // The snapshot covers every permission listed here, not only those in this request: each
        // one is checked with checkSelfPermission and the granted ones are kept.
        ArrayList<String> allPermissions = new ArrayList<>();
        ArrayList<String> grantedPermissions = new ArrayList<>();

        allPermissions.add(Manifest.permission.ACCESS_FINE_LOCATION); // Location
        allPermissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);

        allPermissions.add(Manifest.permission.WRITE_CALENDAR); // Calendar
        allPermissions.add(Manifest.permission.READ_CALENDAR);

        allPermissions.add(Manifest.permission.CAMERA); // Camera

        allPermissions.add(Manifest.permission.WRITE_CONTACTS); // Contacts
        allPermissions.add(Manifest.permission.READ_CONTACTS);
        allPermissions.add(Manifest.permission.GET_ACCOUNTS);


        allPermissions.add(Manifest.permission.RECORD_AUDIO); // Audio

        allPermissions.add(Manifest.permission.CALL_PHONE); // Phone
        allPermissions.add(Manifest.permission.READ_PHONE_STATE);
        allPermissions.add(Manifest.permission.READ_CALL_LOG);
        allPermissions.add(Manifest.permission.WRITE_CALL_LOG);
        allPermissions.add("com.android.voicemail.permission.ADD_VOICEMAIL");
        allPermissions.add(Manifest.permission.USE_SIP);
        allPermissions.add(Manifest.permission.PROCESS_OUTGOING_CALLS);

        allPermissions.add(Manifest.permission.BODY_SENSORS); // Sensor

        allPermissions.add(Manifest.permission.SEND_SMS); // SMS
        allPermissions.add(Manifest.permission.READ_SMS);
        allPermissions.add(Manifest.permission.RECEIVE_SMS);
        allPermissions.add(Manifest.permission.RECEIVE_WAP_PUSH);
        allPermissions.add(Manifest.permission.RECEIVE_MMS);

        allPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE); // Storage
        allPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        for (String perm : allPermissions) {
            if (AppContextHolder.context.checkSelfPermission(perm) == PackageManager.PERMISSION_GRANTED) {
                grantedPermissions.add(perm);
            }
        }

        // Copied into a set because putStringSet takes a Set; the list has no repeats, so the set
        // holds the same entries.
        Set<String> permissionSet = new HashSet<>();

        for (String perm : grantedPermissions) {
            permissionSet.add(perm);
        }

        // Overwrites the earlier set under the same key; apply saves it without blocking this
        // call.
        AppContextHolder.preferences.edit().putStringSet("previous_permissions", permissionSet).apply();
    }

}
