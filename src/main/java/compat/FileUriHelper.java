package compat;

import android.content.Context;
import android.net.Uri;

import java.io.File;

import provider.BaseFileProvider;

/** Builds the content:// URI under which the app's file provider shares a file. */
public final class FileUriHelper {
    public static Uri getUriForFile(Context context, File file, String authority) {
        return BaseFileProvider.getUriForFile(context, authority, file);
    }
}
