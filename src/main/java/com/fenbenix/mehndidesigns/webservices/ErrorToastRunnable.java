/*
 * Holds one task id set at construction and, in run, turns it into a user-facing notice or into a
 * call to FbVideoDownloader.startDownload. Nothing is stored beyond the id, and the activity is
 * looked up only when run executes, not when the runnable is created.
 */
package com.fenbenix.mehndidesigns.webservices;

import android.app.Activity;
import android.content.Context;

import com.fenbenix.mehndidesigns.R;
import com.onesignal.ErrorMessages;

/**
 * Runnable meant for the UI thread, with taskId selecting the action. DownloadVideosMain.activity
 * must be set when it runs, because cases 13 and 14 call getResources on it directly. Cases 1 to
 * 11, 15 and 16 make the same ErrorMessages.show call with R.string.somthing. Case 12 starts
 * FbVideoDownloader instead of showing text. Zero, negative values and values above 16 do nothing.
 */
public final class ErrorToastRunnable implements Runnable {

    /**
     * Read only in run; being final, an instance always takes the same branch however often it is
     * run.
     */
    public final int taskId;

    @Override
    public final void run() {

        switch (taskId) {
            case 1:
                // The same activity object is passed both as the context and as the third argument
                // of ErrorMessages.show; every ErrorMessages case below follows this pattern.
                Activity activity = DownloadVideosMain.activity;
                ErrorMessages.show(activity, R.string.somthing, activity);
                return;
            case 2:
                Activity activity2 = DownloadVideosMain.activity;
                ErrorMessages.show(activity2, R.string.somthing, activity2);
                return;
            case 3:
                Activity activity3 = DownloadVideosMain.activity;
                ErrorMessages.show(activity3, R.string.somthing, activity3);
                return;
            case 4:
                Activity activity4 = DownloadVideosMain.activity;
                ErrorMessages.show(activity4, R.string.somthing, activity4);
                return;
            case 5:
                Activity activity5 = DownloadVideosMain.activity;
                ErrorMessages.show(activity5, R.string.somthing, activity5);
                return;
            case 6:
                Activity activity6 = DownloadVideosMain.activity;
                ErrorMessages.show(activity6, R.string.somthing, activity6);
                return;
            case 7:
                Activity activity7 = DownloadVideosMain.activity;
                ErrorMessages.show(activity7, R.string.somthing, activity7);
                return;
            case 8:
                Activity activity8 = DownloadVideosMain.activity;
                ErrorMessages.show(activity8, R.string.somthing, activity8);
                return;
            case 9:
                Activity activity9 = DownloadVideosMain.activity;
                ErrorMessages.show(activity9, R.string.somthing, activity9);
                return;
            case 10:
                Activity activity10 = DownloadVideosMain.activity;
                ErrorMessages.show(activity10, R.string.somthing, activity10);
                return;
            case 11:
                Activity activity11 = DownloadVideosMain.activity;
                ErrorMessages.show(activity11, R.string.somthing, activity11);
                return;
            case 12:
                // The only branch that shows no text; it passes no arguments, so whatever
                // startDownload relies on must already be in place when this runs.
                FbVideoDownloader.startDownload();
                return;
            case 13:
                Context context = DownloadVideosMain.activity;
                // Unlike the ErrorMessages branches, this resolves the string to text first and
                // hands the text to AppUtils.showToast.
                com.bumptech.glide.AppUtils.showToast(context, context.getResources().getString(R.string.somthing));
                return;
            case 14:
                Context item = DownloadVideosMain.activity;
                // Identical to case 13, so ids 13 and 14 are interchangeable.
                com.bumptech.glide.AppUtils.showToast(item, item.getResources().getString(R.string.somthing));
                return;
            case 15:
                Activity activity12 = DownloadVideosMain.activity;
                ErrorMessages.show(activity12, R.string.somthing, activity12);
                return;
            case 16:
                Activity activity13 = DownloadVideosMain.activity;
                ErrorMessages.show(activity13, R.string.somthing, activity13);
                return;
            default:
                return;
        }
    }

    public ErrorToastRunnable(int taskId) {
        this.taskId = taskId;
    }
}
