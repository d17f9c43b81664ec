/*
 * Parses the list of Facebook users with current stories from a JSON answer, turning each entry
 * into a User.
 */
package stories;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The Facebook users who have stories now: {"data":[{"id","name","picture"}]}. */
public final class StoryResponse {
    public static final class User {
        public final String id;
        public final String name;
        public final String picture;

        public User(String id, String name, String picture) {
            this.id = id;
            this.name = name;
            this.picture = picture;
        }
    }

    /**
     * Left empty when "data" is an empty array, which is different from a null result.
     */
    public final List<User> users = new ArrayList<>();

    /** The users of the answer, or null when it has no "data" list. */
    public static StoryResponse parse(String json) {
        JSONArray data;
        // Malformed JSON also yields null, so callers cannot tell it apart from an answer without
        // a "data" list.
        try {
            data = new JSONObject(json).optJSONArray("data");
        } catch (org.json.JSONException e) {
            return null;
        }
        if (data == null) {
            return null;
        }
        StoryResponse response = new StoryResponse();
        for (int i = 0; i < data.length(); i++) {
            // Entries that are not objects give null and are skipped.
            JSONObject user = data.optJSONObject(i);
            if (user != null) {
                // A missing id or name becomes "", while a missing picture stays null.
                response.users.add(new User(user.optString("id"), user.optString("name"), user.optString("picture", null)));
            }
        }
        return response;
    }
}
