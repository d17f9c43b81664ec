package com.fenbenix.mehndidesigns.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.fenbenix.mehndidesigns.Appcontroller;
import com.fenbenix.mehndidesigns.videoplayer.activity.FolderDetailActivity;

import app.folder.FolderInfo;
import zaltaro.MediaListAdapter;

/**
 * Click listener for two screens: kind 6 is the "rate us" button of the rate dialog (opens the
 * app's store page, closes the dialog); kind 7 is a folder row of the video list (opens the folder).
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public ItemClickListener(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 6: {
                Context context = (Context) owner;
                ((Dialog) payload).dismiss();
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            }
            default: {
                MediaListAdapter adapter = (MediaListAdapter) owner;
                Appcontroller.helper.selectedFolder = (FolderInfo) payload;
                adapter.activity.startActivity(new Intent(adapter.activity, FolderDetailActivity.class));
            }
        }
    }
}
