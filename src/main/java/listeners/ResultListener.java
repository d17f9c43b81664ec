package listeners;

import com.androidnetworking.error.ANError;
import com.fenbenix.mehndidesigns.webservices.DownloadVideosMain;

import org.json.JSONException;
import org.json.JSONObject;

import downloads.FileDownloader;
import network.ResponseListener;

/**
 * Answer of a video API request. Kind 1 (the Triller video API): saves the first video's
 * video_url; an answer without one, or a failed request, shows the download error.
 */
public class ResultListener implements ResponseListener {
    public final int kind;

    public ResultListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            String videoUrl = response.getJSONArray("videos").getJSONObject(0).getString("video_url");
            FileDownloader.download(DownloadVideosMain.activity, videoUrl, "Triller_" + System.currentTimeMillis(), ".mp4");
            DownloadVideosMain.dismissDialog();
        } catch (JSONException e) {
            e.printStackTrace();
            DownloadVideosMain.showError();
        }
    }

    @Override
    public void onError(ANError anError) {
        anError.printStackTrace();
        DownloadVideosMain.showError();
    }
}
