package loaders;

import android.app.Activity;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import documents.HtmlElement;
import entries.VideoEntry;
import requests.HtmlRequest;

/**
 * Loads a web page in the background and lists the videos it offers: the sources of its video
 * elements (labelled by their label, res, size or title attribute) and any other .mp4 link. The
 * callback gets the list, or the failure, on the activity's UI thread.
 */
public class PageLoader {

    public interface Callback {
        void onLoaded(ArrayList<VideoEntry> entries);

        void onFailed(Exception error);
    }

    public final Activity activity;
    public Callback callback;

    public PageLoader(Activity activity) {
        this.activity = activity;
    }

    public void load(String url) {
        new Thread(() -> {
            try {
                ArrayList<VideoEntry> entries = findVideos(new HtmlRequest(com.fenbenix.mehndidesigns.utils.ServerAddress.of(url)).execute());
                activity.runOnUiThread(() -> callback.onLoaded(entries));
            } catch (Exception e) {
                activity.runOnUiThread(() -> callback.onFailed(e));
            }
        }).start();
    }

    /** The videos of a page, in page order, each address once. */
    public static ArrayList<VideoEntry> findVideos(HtmlElement page) {
        ArrayList<VideoEntry> entries = new ArrayList<>();
        LinkedHashSet<String> seen = new LinkedHashSet<>();
        ArrayList<HtmlElement> sources = page.selectElements("source");
        sources.addAll(page.selectElements("video"));
        for (HtmlElement source : sources) {
            String src = source.attr("src");
            if (src.startsWith("http") && seen.add(src)) {
                String label = source.attr("label");
                for (String key : new String[]{"res", "size", "title"}) {
                    label = label.isEmpty() ? source.attr(key) : label;
                }
                entries.add(new VideoEntry(label.isEmpty() ? "Video " + (entries.size() + 1) : label, src));
            }
        }
        for (String link : com.bumptech.glide.AppUtils.extractLinks(org.apache.commons.text.StringEscapeUtils.unescapeHtml4(page.html))) {
            if (link.contains(".mp4") && seen.add(link)) {
                entries.add(new VideoEntry("Video " + (entries.size() + 1), link));
            }
        }
        return entries;
    }
}
