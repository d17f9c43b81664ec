package com.fenbenix.mehndidesigns.webservices;

import android.app.Activity;

import com.fenbenix.mehndidesigns.R;
import com.onesignal.ErrorMessages;

import app.listeners.MediaResponseHandler;
import app.work.model.ExecutorHolder;

/**
 * Message of the Twitter answer handler, on its activity's UI thread: 0 and 1 the link found is
 * not a valid address, 2 and 3 the answer has no link (0 and 2 as a dialog after the progress
 * dialog closed, 1 and 3 as a toast), 4 the answer could not be read, 5 the request failed.
 */
public class TwitterErrorRunnable implements Runnable {
    public final MediaResponseHandler handler;
    public final int code;

    public TwitterErrorRunnable(MediaResponseHandler handler, int code) {
        this.handler = handler;
        this.code = code;
    }

    @Override
    public void run() {
        Activity activity = (Activity) ((ExecutorHolder) handler.target).activity;
        switch (code) {
            case 0:
            case 2:
                ErrorMessages.show(activity, R.string.no_video_found, activity);
                return;
            case 1:
            case 3:
                com.bumptech.glide.AppUtils.showLongToast(activity, activity.getString(R.string.no_video_found));
                return;
            case 5:
                ErrorMessages.show(activity, R.string.network_error, activity);
                return;
            default:
                ErrorMessages.show(activity, R.string.somthing, activity);
        }
    }
}
