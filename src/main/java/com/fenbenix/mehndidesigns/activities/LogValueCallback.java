/*
 * Receives the string result of JavaScript evaluated in a WebView. Depending on variant, it prints
 * the result, logs it through StaticHelpers.logError under a fixed tag, or hands it to
 * DownloadMainFragment. Variants 0, 4 and any unlisted value print the same text.
 */
package com.fenbenix.mehndidesigns.activities;

import android.webkit.ValueCallback;

import com.fenbenix.mehndidesigns.fragments.DownloadMainFragment;

public final class LogValueCallback implements ValueCallback<String> {
    public final int variant;
    @Override
    public final void onReceiveValue(String value) {
        switch (this.variant) {
            case 0:
                System.out.println("myvall=" + value);
                return;
            case 1:
                androidx.work.StaticHelpers.logError("binding.progressBar reciveing data3 ", value, "workkkk0");
                return;
            case 2:
                // Only variant 2 acts on the value, through a static method, so no fragment
                // instance is held here.
                DownloadMainFragment.onScriptResult(value);
                return;
            case 3:
                androidx.work.StaticHelpers.logError("binding!!.progressBar reciveing data3 ", value, "workkkk0");
                return;
            case 4:
                System.out.println("myvall=" + value);
                return;
            default:
                System.out.println("myvall=" + value);
        }
    }

    public LogValueCallback(int variant) {
        this.variant = variant;
    }
}
