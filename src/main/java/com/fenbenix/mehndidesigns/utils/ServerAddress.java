package com.fenbenix.mehndidesigns.utils;

import android.content.Context;

import permissions.AppContextHolder;

/**
 * The "server" setting (preferences "settings"): when it is set, each web address the app calls is
 * sent there instead, as {server}/{host}/{path}, so that tests and runs reach a server on this
 * machine. Unset, addresses stay as they are.
 */
public final class ServerAddress {
    public static String of(String url) {
        Context context = AppContextHolder.context;
        String server = context == null ? null : context.getSharedPreferences("settings", Context.MODE_PRIVATE).getString("server", null);
        int hostStart = url == null ? -1 : url.indexOf("://");
        if (server == null || hostStart < 0) {
            return url;
        }
        return server + "/" + url.substring(hostStart + 3);
    }
}
