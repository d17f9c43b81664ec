/*
 * A single dialog click listener serves several dialogs, selected by variant, and the payload is
 * cast to the type each variant needs. Variants 0 and 1 set the istutshownlong flag in the
 * "whatsapp_pref" preferences. Variant 2 opens the system request to ignore battery optimizations.
 * Variant 3 wipes the Facebook web view's history, form data, cache and cookies and then reloads
 * it. Variant 4 asks for storage permission on Android 13 and later. Variant 5 downloads the
 * clicked video. Any other value only logs.
 */
package com.fenbenix.mehndidesigns.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.fenbenix.mehndidesigns.activities.newUi.GalleryActivityNewUi;
import com.fenbenix.mehndidesigns.extraFeatures.videolivewallpaper.MainActivityLivewallpaper;
import com.fenbenix.mehndidesigns.facebookstorysaver.FacebookPrivateWebview;
import com.fenbenix.mehndidesigns.webservices.FbVideoDownloader;
import com.fenbenix.mehndidesigns.webservices.VideoListHolder;
import downloader.FileDownloader;
import permissions.AppContextHolder;
import com.fenbenix.mehndidesigns.utils.ServerAddress;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Chooses the case in onClick and decides which type the payload must be.
     */
    public final int variant;
    /**
     * Must be an instance of the class its variant casts to, or onClick throws ClassCastException.
     */
    public final Object payload;
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.variant) {
            case 0:
                GalleryActivity galleryActivity = (GalleryActivity) this.payload;
                // Both gallery variants write the same key to the same preference file, so the
                // flag set from either screen is seen by both.
                SharedPreferences sharedPreferences1 = galleryActivity.getSharedPreferences("whatsapp_pref", Context.MODE_PRIVATE);

                SharedPreferences.Editor edit1 = sharedPreferences1.edit();
                edit1.putBoolean("istutshownlong", true);
                // apply writes to disk in the background without blocking the click.
                edit1.apply();
                return;
            case 1:
                GalleryActivityNewUi galleryActivityNewUi = (GalleryActivityNewUi) this.payload;
                SharedPreferences sharedPreferences2 = galleryActivityNewUi.getSharedPreferences("whatsapp_pref", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit2 = sharedPreferences2.edit();
                edit2.putBoolean("istutshownlong", true);
                edit2.apply();
                return;
                case 2:
                    MainActivityLivewallpaper mainActivityLivewallpaper = (MainActivityLivewallpaper) this.payload;
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The battery optimization request needs a "package:" URI naming the app,
                    // built here from the activity's own package name.
                    intent.setData(Uri.parse("package:" + mainActivityLivewallpaper.getPackageName()));
                    mainActivityLivewallpaper.startActivity(intent);
                    return;
                case 3:
                    FacebookPrivateWebview facebookPrivateWebview = (FacebookPrivateWebview) this.payload;
                    facebookPrivateWebview.binding.webView.clearHistory();
                    facebookPrivateWebview.binding.webView.clearFormData();
                    // Passing true also removes the cache's disk files. Together with the cookie
                    // wipe, the reload below carries none of the earlier stored web state.
                    facebookPrivateWebview.binding.webView.clearCache(true);
                    // createInstance is called before CookieManager is used, which older Android
                    // versions require.
                    CookieSyncManager.createInstance(facebookPrivateWebview);
                    CookieManager.getInstance().removeAllCookie();
                    facebookPrivateWebview.binding.webView.loadUrl(ServerAddress.of("https://www.facebook.com/"), facebookPrivateWebview.extraHeaders);
                    return;
                case 4:
                    com.fenbenix.mehndidesigns.videoplayer.activity.MainActivity mainActivity = (com.fenbenix.mehndidesigns.videoplayer.activity.MainActivity) this.payload;
                    // Only Android 13 (TIRAMISU) and later request anything. Earlier versions, and
                    // the case where every permission is already held, return without action.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        String[] permissions = mainActivity.storagePermissions;
                        if (!AppContextHolder.hasPermissions(mainActivity, permissions)) {
                            // The check covers the whole array, but only its first permission is
                            // passed to the launcher.
                            mainActivity.permissionLauncher.launch(permissions[0]);
                            return;
                        }
                        return;
                    }
                    return;
                case 5:
                    // The clicked index selects the video. For example, clicking the third item
                    // downloads videoList.get(2), so the list order must match the dialog's items.
                    // The context comes from FbVideoDownloader.getContext(), not from the dialog.
                    FileDownloader.download(FbVideoDownloader.getContext(), ((VideoListHolder) this.payload).videoList.get(i).getUrl(), "Facebook_" + System.currentTimeMillis(), ".mp4");
                    return;
                default:
                    // Reached by any variant above 5.
                    Log.i("awesome_app_rating", "No feedback button clicked.");
                    Log.i("awesome_app_rating", "No feedback button has no click listener.");
        }
    }

    public DialogClickListener(Object payload, int variant) {
        this.variant = variant;
        this.payload = payload;
    }
}
