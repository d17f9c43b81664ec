package app.core;

import android.content.Context;

/** The application context, kept for code that has no Context of its own. */
public final class AppContextHolder {
    public static Context appContext;
}
