/*
 * Runs one of several UI messages, chosen by the integer code given when the task is built. Code 0
 * ends a touch gesture on the PlayVideoActivity passed in. Codes 1 and 2 show toasts on
 * DownloadVideosMain.activity. Every other code, whether 3 to 28 or outside that range, shows the
 * same error message through ErrorMessages.show. The task is a Runnable, and because code 0
 * changes views, it should run on the thread that owns those views.
 */
package app.base;

import android.content.Context;
import android.view.View;

import com.fenbenix.mehndidesigns.R;
import com.fenbenix.mehndidesigns.videoplayer.activity.PlayVideoActivity;
import com.fenbenix.mehndidesigns.webservices.DownloadVideosMain;
import com.bumptech.glide.AppUtils;
import com.onesignal.ErrorMessages;

public final class MessageTask implements Runnable {

    /**
     * Chooses the branch taken in run; the value stays fixed for the life of the task.
     */
    public final int code;
    /**
     * Null when the task is built with the one-argument constructor; only code 0 reads it.
     */
    public final PlayVideoActivity activity;

    /**
     * For codes other than 0, which never touch the player activity.
     */
    public MessageTask(int code) {
        this.code = code;
        this.activity = null;
    }

    /**
     * Needed for code 0: run uses the activity with no null check, so a null activity here makes
     * that branch throw.
     */
    public MessageTask(int code, PlayVideoActivity activity) {
        this.code = code;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (code) {
            case 0:
                // Code 0 ends a touch on the player: later moves no longer count as part of it and
                // the volume and brightness overlays close.
                activity.touchActive = false;
                // Each overlay is checked for null, so the touch still ends on a player whose
                // overlays are not set yet.
                if (activity.volumeRegion != null) activity.volumeRegion.setVisibility(View.GONE);
                if (activity.brightnessRegion != null) activity.brightnessRegion.setVisibility(View.GONE);
                return;
            case 1:
                // Shows a hint about the expected short-video URL form;
                // DownloadVideosMain.activity must be set when this runs, as it must for every
                // code from 1 up.
                AppUtils.showToast(DownloadVideosMain.activity, "Please Use this url type \"https://www.kuaishou.com/short-video/\"");
                return;
            case 2:
                Context context = DownloadVideosMain.activity;
                // The text comes from string resources, so it follows the device language.
                AppUtils.showToast(context, context.getResources().getString(R.string.somthing_webiste_panele_block));
                return;
            case 3:
                // Codes 3 to 28 all make this same call, passing R.string.somthing and
                // DownloadVideosMain.activity twice, so they behave exactly like the default
                // branch; a code gets its own behavior only if its case is changed.
                ErrorMessages.show(DownloadVideosMain.activity, R.string.somthing, DownloadVideosMain.activity);
                return;
            case 4:
                ErrorMessages.show(DownloadVideosMain.activity, R.string.somthing, DownloadVideosMain.activity);
                return;
            case 5:
                ErrorMessages.show(DownloadVideosMain.activity, R.string.somthing, DownloadVideosMain.activity);
                return;
            case 6:
                ErrorMessages.show(DownloadVideosMain.activity, R.string.somthing, DownloadVideosMain.activity);
                return;
            case 7:
                ErrorMessages.show(DownloadVideosMain.activity, R.string.somthing, DownloadVideosMain.activity);
                return;
            case 8:
                ErrorMessages.show(DownloadVideosMain.activity, R.string.somthing, DownloadVideosMain.activity);
                return;
            case 9:
                ErrorMessages.show(DownloadVideosMain.activity, R.string.somthing, DownloadVideosMain.activity);
                return;
            case 10:
                ErrorMessages.show(DownloadVideosMain.activity, R.string.somthing, DownloadVideosMain.activity);
                return;
            case 11:
                ErrorMessages.show(DownloadVideosMain.activity, R.string.somthing, DownloadVideosMain.activity);
                return;
            case 12:
                ErrorMessages.show(DownloadVideosMain.activity, R.string.somthing, DownloadVideosMain.activity);
                return;
            case 13:
                ErrorMessages.show(DownloadVideosMain.activity, R.string.somthing, DownloadVideosMain.activity);
                return;
            case 14:
                ErrorMessages.show(DownloadVideosMain.activity, R.string.somthing, DownloadVideosMain.activity);
                return;
            case 15:
                ErrorMessages.show(DownloadVideosMain.activity, R.string.somthing, DownloadVideosMain.activity);
                return;
            case 16:
                ErrorMessages.show(DownloadVideosMain.activity, R.string.somthing, DownloadVideosMain.activity);
                return;
            case 17:
                ErrorMessages.show(DownloadVideosMain.activity, R.string.somthing, DownloadVideosMain.activity);
                return;
            case 18:
                ErrorMessages.show(DownloadVideosMain.activity, R.string.somthing, DownloadVideosMain.activity);
                return;
            case 19:
                ErrorMessages.show(DownloadVideosMain.activity, R.string.somthing, DownloadVideosMain.activity);
                return;
            case 20:
                ErrorMessages.show(DownloadVideosMain.activity, R.string.somthing, DownloadVideosMain.activity);
                return;
            case 21:
                ErrorMessages.show(DownloadVideosMain.activity, R.string.somthing, DownloadVideosMain.activity);
                return;
            case 22:
                ErrorMessages.show(DownloadVideosMain.activity, R.string.somthing, DownloadVideosMain.activity);
                return;
            case 23:
                ErrorMessages.show(DownloadVideosMain.activity, R.string.somthing, DownloadVideosMain.activity);
                return;
            case 24:
                ErrorMessages.show(DownloadVideosMain.activity, R.string.somthing, DownloadVideosMain.activity);
                return;
            case 25:
                ErrorMessages.show(DownloadVideosMain.activity, R.string.somthing, DownloadVideosMain.activity);
                return;
            case 26:
                ErrorMessages.show(DownloadVideosMain.activity, R.string.somthing, DownloadVideosMain.activity);
                return;
            case 27:
                ErrorMessages.show(DownloadVideosMain.activity, R.string.somthing, DownloadVideosMain.activity);
                return;
            case 28:
                ErrorMessages.show(DownloadVideosMain.activity, R.string.somthing, DownloadVideosMain.activity);
                return;
            default:
                // Reached for negative codes and any code above 28, which give the same error
                // message as codes 3 to 28.
                ErrorMessages.show(DownloadVideosMain.activity, R.string.somthing, DownloadVideosMain.activity);
                return;
        }
    }
}
