/*
 * Supplies UserRowsAdapter with each story user's name and picture, and hands a tapped user's id
 * to DownloadMainFragment.loadFbStories.
 */
package storyadapters;

import androidx.fragment.app.FragmentActivity;

import com.fenbenix.mehndidesigns.fragments.DownloadMainFragment;

import adapters.UserRowsAdapter;
import stories.StoryResponse;

/** The Facebook users who have stories; a tap loads that user's stories; filtered by name. */
public class UserListAdapter extends UserRowsAdapter<StoryResponse.User> {
    public final DownloadMainFragment fragment;

    public UserListAdapter(FragmentActivity activity, StoryResponse response, DownloadMainFragment fragment) {
        // Uses the parsed users list as the rows; the response must not be null.
        super(activity, response.users);
        this.fragment = fragment;
    }

    @Override
    protected String label(StoryResponse.User user) {
        return user.name;
    }

    @Override
    protected String pictureUrl(StoryResponse.User user) {
        // May be null when the answer had no picture for the user.
        return user.picture;
    }

    @Override
    protected void onItemClick(StoryResponse.User user) {
        // The id may be "" when the answer had none.
        fragment.loadFbStories(user.id);
    }
}
