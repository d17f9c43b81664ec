package com.fenbenix.mehndidesigns.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.fenbenix.mehndidesigns.R;
import com.fenbenix.mehndidesigns.activities.newUi.MainActivityNewUi;
import com.fenbenix.mehndidesigns.fragments.DownloadMainFragment;

import app.statuses.RecyclerFragment;
import app.statuses.StatusesFragment;
import selnedor.ExtraFeaturesFragment;

/**
 * The downloader home: its page area shows the download page (DownloadMainFragment) or the extra
 * features (ExtraFeaturesFragment) or the WhatsApp statuses (StatusesFragment: folder picker and
 * status directories; RecyclerFragment: the status directories alone); the last top button opens
 * the new-look home. A link given as the "myinstaurl" extra (the floating widget sends the copied
 * one) is downloaded at once.
 */
public class MainActivity extends AppCompatActivity {
    public static final String EXTRA_LINK = "myinstaurl";

    public DownloadMainFragment downloadFragment;
    public AlertDialog exitDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.btn_home_download).setOnClickListener(new ActivityClickListener(this, 0));
        findViewById(R.id.btn_home_extras).setOnClickListener(new ActivityClickListener(this, 1));
        findViewById(R.id.btn_home_new_ui).setOnClickListener(new ActivityClickListener(this, 2));
        findViewById(R.id.btn_home_statuses).setOnClickListener(v -> showPage(new StatusesFragment()));
        findViewById(R.id.btn_home_status_folders).setOnClickListener(v -> showPage(new RecyclerFragment()));
        showDownloadPage(getIntent().getStringExtra(EXTRA_LINK));
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        showDownloadPage(intent.getStringExtra(EXTRA_LINK));
    }

    public void showDownloadPage(String link) {
        downloadFragment = new DownloadMainFragment();
        if (link != null) {
            Bundle bundle = new Bundle();
            bundle.putString(EXTRA_LINK, link);
            downloadFragment.setArguments(bundle);
        }
        showPage(downloadFragment);
    }

    public void showPage(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.main_container, fragment).commit();
    }

    @Override
    public void onBackPressed() {
        if (exitDialog != null) {
            return;
        }
        exitDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.exit_title)
                .setMessage(R.string.exit_question)
                .setPositiveButton(R.string.exit, new DialogActionListener(1))
                .setNegativeButton(R.string.cancel, new DialogActionListener(0))
                .create();
        exitDialog.setOwnerActivity(this);
        exitDialog.setOnDismissListener(new DismissListener(this, 0));
        exitDialog.show();
    }

    /** Top button 1: the download page. */
    public static void onFirstActionClicked(MainActivity activity, View view) {
        activity.showDownloadPage(null);
    }

    /** Top button 2: the extra features. */
    public static void onSecondActionClicked(MainActivity activity, View view) {
        activity.showPage(new ExtraFeaturesFragment());
    }

    /** Top button 3: the new-look home. */
    public static void onThirdActionClicked(MainActivity activity, View view) {
        activity.startActivity(new Intent(activity, MainActivityNewUi.class));
    }

    /** Exit dialog, "Exit": closes the dialog and its home. */
    public static void onDialogClick(DialogInterface dialog, int which) {
        Activity owner = ((Dialog) dialog).getOwnerActivity();
        dialog.dismiss();
        if (which == DialogInterface.BUTTON_POSITIVE && owner != null) {
            owner.finish();
        }
    }

    /** The exit dialog closed: the next back press may ask again. */
    public static void onDialogDismissed(MainActivity activity, DialogInterface dialog) {
        activity.exitDialog = null;
    }
}
