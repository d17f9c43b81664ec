package stories;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One Facebook story of a user's stories answer: {"data":[{"id","image","video"}]}, "video" only
 * for a video story.
 */
public final class FbStory {
    public final String id;
    public final String imageUrl;
    public final String videoUrl;

    public FbStory(String id, String imageUrl, String videoUrl) {
        this.id = id;
        this.imageUrl = imageUrl;
        this.videoUrl = videoUrl;
    }

    public boolean isVideo() {
        return videoUrl != null && !videoUrl.isEmpty();
    }

    /** The stories of the answer; an answer that is not of this shape throws. */
    public static ArrayList<FbStory> parseBulk(String json) throws org.json.JSONException {
        JSONArray data = new JSONObject(json).getJSONArray("data");
        ArrayList<FbStory> stories = new ArrayList<>();
        for (int i = 0; i < data.length(); i++) {
            JSONObject story = data.getJSONObject(i);
            stories.add(new FbStory(story.optString("id"), story.optString("image"), story.optString("video", null)));
        }
        return stories;
    }
}
