package common;

import android.content.Intent;

/** The flags a share intent grants on the content URI it carries. */
public final class ShareHelper {
    public static final int grantFlags = Intent.FLAG_GRANT_READ_URI_PERMISSION;
}
