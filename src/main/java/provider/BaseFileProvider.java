/*
 * Maps files to content URIs and back through named roots read from the provider's XML meta-data.
 * getUriForFile canonicalizes the file, picks the longest root that contains it and encodes the
 * root name with the relative path. fileForUri reverses this by taking the first path segment as
 * the root name and joining the rest onto that root. query, getType, openFile and delete all
 * resolve through fileForUri or the name, and roots reparses the XML on every call instead of
 * caching it.
 */
package provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Serves files as content:// URIs. The roots that may be shared are named in the xml resource of
 * the provider's "android.support.FILE_PROVIDER_PATHS" meta-data; a URI is
 * content://authority/rootName/relative/path.
 */
public class BaseFileProvider extends ContentProvider {
    public static final String META_DATA_FILE_PROVIDER_PATHS = "android.support.FILE_PROVIDER_PATHS";

    public static Uri getUriForFile(Context context, String authority, File file) {
        try {
            // Canonical paths resolve ".." and symbolic links, so the prefix tests below compare
            // real locations.
            String path = file.getCanonicalPath();
            String bestName = null;
            String bestRoot = null;
            for (Map.Entry<String, File> root : roots(context, authority).entrySet()) {
                String rootPath = root.getValue().getCanonicalPath();
                // Matches the root itself or anything below it. The added slash keeps /data/files
                // from matching /data/filesX. The longest root wins: roots /a and /a/b both
                // contain /a/b/c.mp4, and /a/b is chosen.
                if ((path.equals(rootPath) || path.startsWith(rootPath.endsWith("/") ? rootPath : rootPath + "/"))
                        && (bestRoot == null || rootPath.length() > bestRoot.length())) {
                    bestName = root.getKey();
                    bestRoot = rootPath;
                }
            }
            if (bestName == null) {
                throw new IllegalArgumentException("Failed to find configured root that contains " + path);
            }
            // Skips the root and its separator; e.g. root /a/b and path /a/b/c.mp4 give c.mp4.
            // Math.min makes a file equal to the root give an empty relative part.
            String relative = path.substring(Math.min(path.length(), bestRoot.endsWith("/") ? bestRoot.length() : bestRoot.length() + 1));
            // The root name is fully encoded, e.g. "my videos" becomes my%20videos, while slashes
            // in the relative part stay unencoded so it remains a path.
            return new Uri.Builder().scheme("content").authority(authority)
                    .encodedPath(Uri.encode(bestName) + "/" + Uri.encode(relative, "/")).build();
        } catch (IOException e) {
            // A canonicalization failure is reported as IllegalArgumentException, the same type as
            // the no-root case.
            throw new IllegalArgumentException("Failed to resolve canonical path for " + file, e);
        }
    }

    public static Map<String, File> roots(Context context, String authority) {
        Map<String, File> roots = new LinkedHashMap<>();
        PackageManager packageManager = context.getPackageManager();
        // Finds the provider declared for this authority along with its meta-data.
        ProviderInfo info = packageManager.resolveContentProvider(authority, PackageManager.GET_META_DATA);
        if (info == null) {
            throw new IllegalArgumentException("Couldn't find meta-data for provider with authority " + authority);
        }
        // try-with-resources closes the parser whether parsing ends normally or throws.
        try (XmlResourceParser parser = info.loadXmlMetaData(packageManager, META_DATA_FILE_PROVIDER_PATHS)) {
            if (parser == null) {
                throw new IllegalArgumentException("Missing " + META_DATA_FILE_PROVIDER_PATHS + " meta-data");
            }
            int type;
            while ((type = parser.next()) != XmlResourceParser.END_DOCUMENT) {
                // Only start tags can name roots. The enclosing element also passes here but
                // matches no tag, so its base stays null and it is skipped.
                if (type != XmlResourceParser.START_TAG) {
                    continue;
                }
                String tag = parser.getName();
                String name = parser.getAttributeValue(null, "name");
                String path = parser.getAttributeValue(null, "path");
                File base = null;
                if ("root-path".equals(tag)) {
                    base = new File("/");
                } else if ("files-path".equals(tag)) {
                    base = context.getFilesDir();
                } else if ("cache-path".equals(tag)) {
                    base = context.getCacheDir();
                } else if ("external-path".equals(tag)) {
                    // The external directories below can be null when storage is unavailable, and
                    // such entries are dropped by the base check.
                    base = Environment.getExternalStorageDirectory();
                } else if ("external-files-path".equals(tag)) {
                    base = context.getExternalFilesDir(null);
                } else if ("external-cache-path".equals(tag)) {
                    base = context.getExternalCacheDir();
                }
                if (base != null && name != null) {
                    // A missing or empty path shares the base itself. A repeated name replaces the
                    // earlier root's directory.
                    roots.put(name, path == null || path.isEmpty() ? base : new File(base, path));
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Failed to parse " + META_DATA_FILE_PROVIDER_PATHS + " meta-data", e);
        }
        return roots;
    }

    public File fileForUri(Uri uri) throws FileNotFoundException {
        String path = uri.getEncodedPath();
        // Finds the slash that ends the root name; e.g. /my%20videos/a/b.mp4 gives root "my
        // videos" and file a/b.mp4.
        int split = path.indexOf('/', 1);
        File root = roots(getContext(), uri.getAuthority()).get(Uri.decode(path.substring(1, split)));
        if (root == null) {
            throw new FileNotFoundException("Unable to find configured root for " + uri);
        }
        return new File(root, Uri.decode(path.substring(split + 1)));
    }

    @Override
    public boolean onCreate() {
        // Nothing to prepare here because roots are read on every call.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        File file;
        try {
            file = fileForUri(uri);
        } catch (FileNotFoundException e) {
            return null;
        }
        // Without a projection the display name and size are returned. Requested columns other
        // than these two are left null in the row.
        String[] columns = projection != null ? projection : new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE};
        // The cursor always holds exactly one row, for the single file the URI names.
        MatrixCursor cursor = new MatrixCursor(columns, 1);
        Object[] row = new Object[columns.length];
        for (int i = 0; i < columns.length; i++) {
            if (OpenableColumns.DISPLAY_NAME.equals(columns[i])) {
                row[i] = file.getName();
            } else if (OpenableColumns.SIZE.equals(columns[i])) {
                row[i] = file.length();
            }
        }
        cursor.addRow(row);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        String name = uri.getLastPathSegment();
        // The extension after the last dot is lowercased before lookup, so clip.MP4 is looked up
        // as mp4. A name with no dot, or an unknown extension, gives application/octet-stream.
        int dot = name == null ? -1 : name.lastIndexOf('.');
        if (dot >= 0) {
            String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase());
            if (mime != null) {
                return mime;
            }
        }
        return "application/octet-stream";
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // The mode string, such as "r" or "rw", is converted to ParcelFileDescriptor flags. An
        // unknown root surfaces as FileNotFoundException.
        return ParcelFileDescriptor.open(fileForUri(uri), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Files are only shared, never created through the provider.
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Reports that no rows changed.
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        try {
            // 1 when the file was removed. 0 when deletion fails or the URI names no configured
            // root.
            return fileForUri(uri).delete() ? 1 : 0;
        } catch (FileNotFoundException e) {
            return 0;
        }
    }
}
