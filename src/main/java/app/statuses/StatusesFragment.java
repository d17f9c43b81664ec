/*
 * Builds the statuses grid in onCreateView, then on every onResume may ask for storage permission
 * and always starts a reload. A folder returned to onActivityResult is stored under a per-request
 * preference key, and the list is reloaded. The view fields, the adapter and the context are all
 * set in onCreateView, so onResume, onActivityResult and showStatuses depend on it having run
 * first. showStatuses hands a loaded list to the adapter and shows or hides the empty note to
 * match.
 */
package app.statuses;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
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

import common.DialogClickListener;

import java.util.ArrayList;

import zaltaro.MediaListAdapter;

/**
 * The WhatsApp statuses screen: two buttons open the system folder picker at the WhatsApp or
 * WhatsApp Business statuses folder; the granted folder is kept (a persistable grant and its
 * address in the preferences) and its images and videos are listed in a grid, newest first.
 */
public class StatusesFragment extends Fragment {
    /**
     * Name of the preferences file that holds the picked folder addresses; ExecutorHolder and
     * AppUtils.saveStatusCode use the same file name.
     */
    public static final String PREFS = "whatsapp_pref";
    /** The storage-permission dialog's buttons: index 0 closes it. */
    public static DialogClickListener[] dialogListeners = {(dialog, which) -> dialog.dismiss()};

    /**
     * The hosting activity, saved in onCreateView; it serves as the Context for preferences, the
     * permission check, the dialog and the content resolver.
     */
    public FragmentActivity context;
    public SwipeRefreshLayout swipeRefreshLayout;
    public View loadingView;
    public TextView emptyView;
    public RecyclerView recyclerView;
    public MediaListAdapter adapter;
    /**
     * This same list object goes to the MediaListAdapter constructor.
     */
    public final ArrayList statuses = new ArrayList();

    /**
     * One key per request code, so each app's folder is stored separately: 1012 gives
     * "status_tree_1012" and 1013 gives "status_tree_1013".
     */
    public static String treeKey(int requestCode) {
        return "status_tree_" + requestCode;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requireActivity throws if the fragment is not attached.
        context = requireActivity();
        View view = inflater.inflate(R.layout.fragment_statuses, container, false);
        view.findViewById(R.id.btn_whatsapp).setOnClickListener(new WhatsAppStatusClickListener(this, 0));
        view.findViewById(R.id.btn_whatsapp_business).setOnClickListener(new WhatsAppStatusClickListener(this, 1));
        swipeRefreshLayout = view.findViewById(R.id.status_refresh);
        loadingView = view.findViewById(R.id.status_loading);
        emptyView = view.findViewById(R.id.status_empty);
        recyclerView = view.findViewById(R.id.status_list);
        // The grid has two columns.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        adapter = new MediaListAdapter(context, statuses, 0);
        recyclerView.setAdapter(adapter);
        // Pull-to-refresh runs ReloadRunnable with kind 1, the same kind used after a folder is
        // picked; onResume uses kind 0.
        swipeRefreshLayout.setOnRefreshListener(() -> new ReloadRunnable(this, 1).run());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The dialog can appear only below Android 11 (R) and only while write permission is
        // missing; on R and later it never appears.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R && context.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            new AlertDialog.Builder(context).setTitle(R.string.storage_permission_title)
                    .setMessage(R.string.storage_permission_message)
                    .setPositiveButton(R.string.grant, new StoragePermissionClickListener(this, 0))
                    .setNegativeButton(R.string.cancel, dialogListeners[0]).show();
        }
        // The reload runs on every resume, whether or not the dialog was shown.
        new ReloadRunnable(this, 0).run();
    }

    /** A folder picked for 1012 (WhatsApp) or 1013 (Business): keep the grant, then list it. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, a cancelled pick, a null intent and an intent without a
        // URI.
        if ((requestCode != 1012 && requestCode != 1013) || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri tree = data.getData();
        // Keeps only the read and write grant bits of the result intent: with both set, flags is
        // 3; with neither set, the read grant alone is requested.
        int flags = data.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            context.getContentResolver().takePersistableUriPermission(tree, flags == 0 ? Intent.FLAG_GRANT_READ_URI_PERMISSION : flags);
        } catch (SecurityException e) {
            // If the grant cannot be persisted, the error is only printed and the address is still
            // stored below.
            e.printStackTrace();
        }
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(treeKey(requestCode), tree.toString()).apply();
        new ReloadRunnable(this, 1).run();
    }

    /** Shows the loaded statuses, or the empty note when there are none. */
    public void showStatuses(ArrayList list) {
        // The empty note is visible only when the list has no items.
        adapter.updateItems(list);
        emptyView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
