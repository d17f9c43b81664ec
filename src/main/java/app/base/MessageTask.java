package app.base;

import android.content.Context;

import com.fenbenix.mehndidesigns.R;
import com.fenbenix.mehndidesigns.videoplayer.activity.PlayVideoActivity;
import com.fenbenix.mehndidesigns.webservices.VideoLookupTask;
import com.fenbenix.mehndidesigns.webservices.DownloadVideosMain;
import com.fenbenix.mehndidesigns.webservices.PageQualitiesTask;
import com.fenbenix.mehndidesigns.webservices.JoshVideo;
import com.bumptech.glide.AppUtils;
import com.onesignal.ErrorMessages;

/**
 * Runs one fixed action picked by the code given at construction; each case returns right after
 * its single action.
 */
public final class MessageTask implements Runnable {

    public final int code;
    public final PlayVideoActivity activity;

    public MessageTask(int i) {
        this.code = i;
        this.activity = null;
    }

    public MessageTask(int i, PlayVideoActivity activity) {
        this.code = i;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (code) {
            case 0:
                // Code 0 ends a touch on the player: later moves no longer count as part of it and
                // the volume and brightness overlays close.
                int i = PlayVideoActivity.volumeStepOffset;
                activity.touchActive = false;
                if (activity.volumeRegion != null) activity.volumeRegion.setVisibility(8);
                if (activity.brightnessRegion != null) activity.brightnessRegion.setVisibility(8);
                return;
            case 1:
                // Code 1 is the only case that passes a literal message, describing the accepted
                // link format.
                AppUtils.showToast(DownloadVideosMain.activity, "Please Use this url type \"https://www.kuaishou.com/short-video/\"");
                return;
            case 2:
                // Code 2 dereferences the activity directly, so a null DownloadVideosMain.activity
                // throws NullPointerException here before any message call.
                Context context = DownloadVideosMain.activity;
                AppUtils.showToast(context, context.getResources().getString(R.string.somthing_webiste_panele_block));
                return;
            case 3:
                // Codes 3 through 28 all make this same call with the same arguments as the
                // default branch, so splitting or reordering them changes nothing until one case
                // is given different work.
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
                // The status read into a local does not affect the call that follows; codes 7 to
                // 26 differ only in which class's status they read.
                int i2 = PageQualitiesTask.status;
                ErrorMessages.show(DownloadVideosMain.activity, R.string.somthing, DownloadVideosMain.activity);
                return;
            case 8:
                int i3 = PageQualitiesTask.status;
                ErrorMessages.show(DownloadVideosMain.activity, R.string.somthing, DownloadVideosMain.activity);
                return;
            case 9:
                int i32 = PageQualitiesTask.status;
                ErrorMessages.show(DownloadVideosMain.activity, R.string.somthing, DownloadVideosMain.activity);
                return;
            case 10:
                int i4 = PageQualitiesTask.status;
                ErrorMessages.show(DownloadVideosMain.activity, R.string.somthing, DownloadVideosMain.activity);
                return;
            case 11:
                int i5 = PageQualitiesTask.status;
                ErrorMessages.show(DownloadVideosMain.activity, R.string.somthing, DownloadVideosMain.activity);
                return;
            case 12:
                int i6 = PageQualitiesTask.status;
                ErrorMessages.show(DownloadVideosMain.activity, R.string.somthing, DownloadVideosMain.activity);
                return;
            case 13:
                int i7 = JoshVideo.status;
                ErrorMessages.show(DownloadVideosMain.activity, R.string.somthing, DownloadVideosMain.activity);
                return;
            case 14:
                ErrorMessages.show(DownloadVideosMain.activity, R.string.somthing, DownloadVideosMain.activity);
                return;
            case 15:
                int i8 = PageQualitiesTask.status;
                ErrorMessages.show(DownloadVideosMain.activity, R.string.somthing, DownloadVideosMain.activity);
                return;
            case 16:
                int i9 = PageQualitiesTask.status;
                ErrorMessages.show(DownloadVideosMain.activity, R.string.somthing, DownloadVideosMain.activity);
                return;
            case 17:
                int i10 = PageQualitiesTask.status;
                ErrorMessages.show(DownloadVideosMain.activity, R.string.somthing, DownloadVideosMain.activity);
                return;
            case 18:
                int i11 = PageQualitiesTask.status;
                ErrorMessages.show(DownloadVideosMain.activity, R.string.somthing, DownloadVideosMain.activity);
                return;
            case 19:
                int i12 = PageQualitiesTask.status;
                ErrorMessages.show(DownloadVideosMain.activity, R.string.somthing, DownloadVideosMain.activity);
                return;
            case 20:
                int i13 = PageQualitiesTask.status;
                ErrorMessages.show(DownloadVideosMain.activity, R.string.somthing, DownloadVideosMain.activity);
                return;
            case 21:
                int i14 = PageQualitiesTask.status;
                ErrorMessages.show(DownloadVideosMain.activity, R.string.somthing, DownloadVideosMain.activity);
                return;
            case 22:
                int i15 = PageQualitiesTask.status;
                ErrorMessages.show(DownloadVideosMain.activity, R.string.somthing, DownloadVideosMain.activity);
                return;
            case 23:
                int i16 = PageQualitiesTask.status;
                ErrorMessages.show(DownloadVideosMain.activity, R.string.somthing, DownloadVideosMain.activity);
                return;
            case 24:
                int i17 = VideoLookupTask.status;
                ErrorMessages.show(DownloadVideosMain.activity, R.string.somthing, DownloadVideosMain.activity);
                return;
            case 25:
                int i18 = VideoLookupTask.status;
                ErrorMessages.show(DownloadVideosMain.activity, R.string.somthing, DownloadVideosMain.activity);
                return;
            case 26:
                int i19 = VideoLookupTask.status;
                ErrorMessages.show(DownloadVideosMain.activity, R.string.somthing, DownloadVideosMain.activity);
                return;
            case 27:
                ErrorMessages.show(DownloadVideosMain.activity, R.string.somthing, DownloadVideosMain.activity);
                return;
            case 28:
                ErrorMessages.show(DownloadVideosMain.activity, R.string.somthing, DownloadVideosMain.activity);
                return;
            default:
                // Any code not listed, including negatives and values above 28, falls through to
                // the same call as codes 3 to 28.
                ErrorMessages.show(DownloadVideosMain.activity, R.string.somthing, DownloadVideosMain.activity);
                return;
        }
    }
}
