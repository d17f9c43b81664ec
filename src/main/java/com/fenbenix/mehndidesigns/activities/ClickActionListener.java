/*
 * One click handler shared by many screens: kind picks the action, and target holds the object it
 * acts on, cast to the type that case expects. The actions fall into a few groups: a dialog
 * listing supported apps, delegation to a screen's static handleClick, going back on full-screen
 * viewers, opening the "com.zhiliaoapp.musically" app through a VIEW intent, and starting an .mp4
 * download through FileDownloader. Any other kind makes a VideoItem current in the shared AppState
 * and plays it. Each branch returns right after its action, and a target of the wrong type throws
 * ClassCastException on click.
 */
package com.fenbenix.mehndidesigns.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.fenbenix.mehndidesigns.Appcontroller;
import com.fenbenix.mehndidesigns.R;
import com.fenbenix.mehndidesigns.extraFeatures.TikTokWebview;
import com.fenbenix.mehndidesigns.tiktok_methods.FacebookDownloadCloudBypassWebview_method_2;
import com.fenbenix.mehndidesigns.tiktok_methods.TikTokDownloadCloudBypassWebview_method_2;
import com.fenbenix.mehndidesigns.tiktok_methods.TikTokDownloadCloudBypassWebview_method_3;
import com.fenbenix.mehndidesigns.tiktok_methods.TikTokDownloadCloudBypassWebview_method_4;
import com.fenbenix.mehndidesigns.tiktok_methods.TikTokDownloadCloudBypassWebview_method_5;
import com.fenbenix.mehndidesigns.tiktok_methods.TikTokDownloadCloudBypassWebview_method_6;
import com.fenbenix.mehndidesigns.tiktok_methods.TikTokDownloadCloudBypassWebview_method_7;

import app.dispatch.AlertDialogBuilder;
import downloader.FileDownloader;
import media.VideoItem;
import app.playlist.AppState;
import zaltaro.DownloadSession;

public final class ClickActionListener implements View.OnClickListener {
    // selects which click action this listener performs on the target
    public final int kind;
    /**
     * The receiver of the action. Its runtime type must match the class the chosen case casts to,
     * for example AllSupportedApps for 0, DownloadSession for 6 or VideoItem for the default.
     */
    public final Object target;

    @Override
    public void onClick(View v) {
        // kind is fixed in the constructor. Values 0 through 14 each have their own case, and
        // every other value, including negatives, falls to the default VideoItem branch.
        switch (this.kind) {
            case 0:
                final AllSupportedApps allSupportedApps = (AllSupportedApps) this.target;
                try {
                    // The dialog is skipped while the activity is finishing, so it is never
                    // attached to a window that is going away.
                    if (allSupportedApps.isFinishing()) {
                        return;
                    }
                    else {
                        final AlertDialogBuilder builder = new AlertDialogBuilder(allSupportedApps);
                        builder.setTitle("All Supported List");
                        // The list text is built on each click, so the dialog shows the supported
                        // list as it stands at that moment.
                        builder.params.message = allSupportedApps.buildSupportedList();
                        builder.setNegativeButton(allSupportedApps.getString(R.string.cancel), new DialogActionListener(0));
                        builder.show();
                    }
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
                return;
            case 1:
                // The clicked view is passed on so the activity's handler can tell which of its
                // views was pressed.
                BulkDownloaderProfileActivity.handleClick((BulkDownloaderProfileActivity)this.target, v);
                return;
            case 2:
                ((FullImageActivity)this.target).onBackPressed();
                return;
            case 3:
                ((FullViewArrayActivity)this.target).onBackPressed();
                return;
            case 4:
                InstagramBulkDownloaderSearch.handleClick((InstagramBulkDownloaderSearch)this.target, v);
                return;
            case 5:
                final TikTokDownloadWebview tikTokDownloadWebview = (TikTokDownloadWebview) this.target;
                try {
                    // setPackage limits the intent to one package. If no activity in that package
                    // handles it, startActivity throws ActivityNotFoundException, which is caught
                    // below to show a toast instead of crashing.
                    final Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://www.tiktok.com/"));
                    intent.setPackage("com.zhiliaoapp.musically");
                    tikTokDownloadWebview.startActivity(intent);
                }
                catch (ActivityNotFoundException ex2) {
                    com.bumptech.glide.AppUtils.showToast(tikTokDownloadWebview, "Tiktok not Installed");
                }
                return;
            case 6:
                final DownloadSession session = (DownloadSession) this.target;
                // The name is namePrefix, an underscore and the current time in milliseconds. For
                // example, prefix "Insta" at time 1000 gives "Insta_1000" plus ".mp4", so repeated
                // downloads of the same video get distinct names.
                FileDownloader.download(session.context, session.videoUrl, session.namePrefix + "_" + System.currentTimeMillis(), ".mp4");
                return;
            case 7:
                final TikTokWebview tikTokWebview = (TikTokWebview) this.target;
                final String videoUrl = tikTokWebview.videoUrl;
                // The download starts only when videoUrl is non-null, non-empty and contains
                // "http". Otherwise the click is ignored and no message is shown.
                if (videoUrl != null && !videoUrl.equals("") && tikTokWebview.videoUrl.contains("http")) {
                    FileDownloader.download(tikTokWebview, tikTokWebview.videoUrl, "TikTokWeb_" + System.currentTimeMillis(), ".mp4");
                }
                return;
            case 8:
                final FacebookDownloadCloudBypassWebview_method_2 facebookDownloadCloudBypassWebview_method_2 = (FacebookDownloadCloudBypassWebview_method_2) this.target;
                try {
                    final Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse("https://www.getfvid.com/"));
                    intent2.setPackage("com.zhiliaoapp.musically");
                    facebookDownloadCloudBypassWebview_method_2.startActivity(intent2);
                }
                catch (ActivityNotFoundException ex3) {
                    com.bumptech.glide.AppUtils.showToast(facebookDownloadCloudBypassWebview_method_2, "Tiktok not Installed");
                }
                return;
            // Cases 9 to 14 repeat the pattern of case 5. Only the activity that starts the intent
            // and shows the toast differs.
            case 9:
                final TikTokDownloadCloudBypassWebview_method_2 tikTokDownloadCloudBypassWebview_method_2 = (TikTokDownloadCloudBypassWebview_method_2) this.target;
                try {
                    final Intent intent3 = new Intent("android.intent.action.VIEW", Uri.parse("https://www.tiktok.com/"));
                    intent3.setPackage("com.zhiliaoapp.musically");
                    tikTokDownloadCloudBypassWebview_method_2.startActivity(intent3);
                }
                catch (ActivityNotFoundException ex4) {
                    com.bumptech.glide.AppUtils.showToast(tikTokDownloadCloudBypassWebview_method_2, "Tiktok not Installed");
                }
                return;
            case 10:
                final TikTokDownloadCloudBypassWebview_method_3 tikTokDownloadCloudBypassWebview_method_3 = (TikTokDownloadCloudBypassWebview_method_3) this.target;
                try {
                    final Intent intent4 = new Intent("android.intent.action.VIEW", Uri.parse("https://www.tiktok.com/"));
                    intent4.setPackage("com.zhiliaoapp.musically");
                    tikTokDownloadCloudBypassWebview_method_3.startActivity(intent4);
                }
                catch (ActivityNotFoundException ex5) {
                    com.bumptech.glide.AppUtils.showToast(tikTokDownloadCloudBypassWebview_method_3, "Tiktok not Installed");
                }
                return;
            case 11:
                final TikTokDownloadCloudBypassWebview_method_4 tikTokDownloadCloudBypassWebview_method_4 = (TikTokDownloadCloudBypassWebview_method_4) this.target;
                try {
                    final Intent intent5 = new Intent("android.intent.action.VIEW", Uri.parse("https://www.tiktok.com/"));
                    intent5.setPackage("com.zhiliaoapp.musically");
                    tikTokDownloadCloudBypassWebview_method_4.startActivity(intent5);
                }
                catch (ActivityNotFoundException ex6) {
                    com.bumptech.glide.AppUtils.showToast(tikTokDownloadCloudBypassWebview_method_4, "Tiktok not Installed");
                }
                return;
            case 12:
                final TikTokDownloadCloudBypassWebview_method_5 tikTokDownloadCloudBypassWebview_method_5 = (TikTokDownloadCloudBypassWebview_method_5) this.target;
                try {
                    final Intent intent6 = new Intent("android.intent.action.VIEW", Uri.parse("https://www.tiktok.com/"));
                    intent6.setPackage("com.zhiliaoapp.musically");
                    tikTokDownloadCloudBypassWebview_method_5.startActivity(intent6);
                }
                catch (ActivityNotFoundException ex7) {
                    com.bumptech.glide.AppUtils.showToast(tikTokDownloadCloudBypassWebview_method_5, "Tiktok not Installed");
                }
                return;
            case 13:
                final TikTokDownloadCloudBypassWebview_method_6 tikTokDownloadCloudBypassWebview_method_6 = (TikTokDownloadCloudBypassWebview_method_6) this.target;
                try {
                    final Intent intent7 = new Intent("android.intent.action.VIEW", Uri.parse("https://www.tiktok.com/"));
                    intent7.setPackage("com.zhiliaoapp.musically");
                    tikTokDownloadCloudBypassWebview_method_6.startActivity(intent7);
                }
                catch (ActivityNotFoundException ex8) {
                    com.bumptech.glide.AppUtils.showToast(tikTokDownloadCloudBypassWebview_method_6, "Tiktok not Installed");
                }
                return;
            case 14:
                final TikTokDownloadCloudBypassWebview_method_7 tikTokDownloadCloudBypassWebview_method_7 = (TikTokDownloadCloudBypassWebview_method_7) this.target;
                try {
                    final Intent intent8 = new Intent("android.intent.action.VIEW", Uri.parse("https://www.tiktok.com/"));
                    intent8.setPackage("com.zhiliaoapp.musically");
                    tikTokDownloadCloudBypassWebview_method_7.startActivity(intent8);
                }
                catch (ActivityNotFoundException ex9) {
                    com.bumptech.glide.AppUtils.showToast(tikTokDownloadCloudBypassWebview_method_7, "Tiktok not Installed");
                }
                return;
            default:
                // Every kind not matched above lands here, so target must be a VideoItem for those
                // values.
                final VideoItem videoItem = (VideoItem) this.target;
                // The item is stored on the shared AppState first, so it is already in place when
                // playCurrentItem(false) runs on the playback controller.
                final AppState appState = Appcontroller.helper;
                appState.currentItem = videoItem;
                appState.playbackController.playCurrentItem(false);
                return;
        }
    }

    /**
     * Nothing ties kind to the type of target, so callers must pair them the way the cases above
     * expect.
     */
    public ClickActionListener(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }
}
