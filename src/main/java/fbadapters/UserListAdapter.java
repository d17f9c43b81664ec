/*
 * Supplies UserRowsAdapter's hooks for a list of found users: label and pictureUrl give a row's
 * text and picture, and a tap passes the user's pk to the fragment so it loads that user's
 * stories.
 */
package fbadapters;

import androidx.fragment.app.FragmentActivity;

import com.fenbenix.mehndidesigns.activities.newUi.DownloadMainFragmentNewUi;
import com.fenbenix.mehndidesigns.models.storymodels.ModelUser;

import java.util.List;

import adapters.UserRowsAdapter;

/** Users found by a search; a tap lists that user's stories; filtered by name. */
public class UserListAdapter extends UserRowsAdapter<ModelUser> {
    public final DownloadMainFragmentNewUi fragment;

    public UserListAdapter(FragmentActivity activity, List<ModelUser> users, DownloadMainFragmentNewUi fragment) {
        super(activity, users);
        this.fragment = fragment;
    }

    @Override
    protected String label(ModelUser user) {
        // A null or empty full name falls back to the username.
        return user.getFullName() == null || user.getFullName().isEmpty() ? user.getUsername() : user.getFullName();
    }

    @Override
    protected String pictureUrl(ModelUser user) {
        return user.getProfilePicUrl();
    }

    @Override
    protected void onItemClick(ModelUser user) {
        fragment.loadUserStories(user.getPk());
    }
}
