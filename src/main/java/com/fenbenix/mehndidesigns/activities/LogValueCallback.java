package com.fenbenix.mehndidesigns.activities;

import android.webkit.ValueCallback;

import com.fenbenix.mehndidesigns.fragments.DownloadMainFragment;

/**
 * A script-result callback with no owner. Every variant casts the value to String. Variant 2
 * passes it to the static DownloadMainFragment.onScriptResult, and the other variants only log it.
 */
public final class LogValueCallback implements ValueCallback<String> {
    public final int variant;
    @Override
    public final void onReceiveValue(String value) {
        int varId = this.variant;
        switch (varId) {
            case 0:
                String myvall2 = (String) value;
                System.out.println("myvall=" + myvall2);
                return;
            case 1:
                String datas = (String) value;
                androidx.work.OutlinedCalls.logError("binding.progressBar reciveing data3 ", datas, "workkkk0");
                return;
            case 2:
                String s1 = (String) value;
                DownloadMainFragment.onScriptResult(s1);
                return;
            case 3:
                String data = (String) value;

                androidx.work.OutlinedCalls.logError("binding!!.progressBar reciveing data3 ", data, "workkkk0");
                return;
            case 4:
                String valuess = (String) value;

                System.out.println("myvall=" + valuess);
                return;
            default:
                String myvall = (String) value;
                System.out.println("myvall=" + myvall);
        }
    }

    public LogValueCallback(int i4) {
        this.variant = i4;
    }
}
