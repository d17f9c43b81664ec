package downloader;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONTokener;

/**
 * Saves a link through Android's DownloadManager into the app's folder under Downloads, titled
 * with its file name. Audio goes to the audios folder that the audio gallery lists. The other
 * FileDownloader names (download, downloads, app.download) extend this class.
 */
public class FileDownloader {
    public static final String FOLDER = "InstaStory";
    /** The hidden WebView of a download site's script while it looks for the video (webservices.ScriptWebViewRunner). */
    public static WebView webView;

    public static void setWebView(WebView view) {
        webView = view;
    }

    public static long download(Context context, String url, String name, String ext) {
        if (url.length() > 1 && url.startsWith("\"") && url.endsWith("\"")) {
            // A link handed over as a WebView script result is a JSON string.
            try {
                url = (String) new JSONTokener(url).nextValue();
            } catch (JSONException e) {
                url = url.substring(1, url.length() - 1);
            }
        }
        String fileName = name + ext;
        String folder = ext.equals(".mp3") || ext.equals(".m4a") ? FOLDER + "/audios" : FOLDER;
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(fileName);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, folder + "/" + fileName);
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        return manager.enqueue(request);
    }

    public static long downloadFile(Context context, String url, String name, String ext) {
        return download(context, url, name, ext);
    }

    public static long saveVideo(Context context, String url, String name, String ext) {
        return download(context, url, name, ext);
    }

    public static long startDownload(Context context, String url, String name, String ext) {
        return download(context, url, name, ext);
    }
}
