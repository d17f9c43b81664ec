/*
 * Shows a tray of entries as user rows labelled by username, falling back to the entry id when the
 * entry has no user; a tap asks the fragment to load that user's stories.
 */
package adapters;

import androidx.fragment.app.FragmentActivity;

import com.fenbenix.mehndidesigns.activities.newUi.DownloadMainFragmentNewUi;
import com.fenbenix.mehndidesigns.models.storymodels.ModelTrayItem;

import java.util.List;

/** The users who have stories now; a tap lists that user's stories. */
public class StoryUsersListAdapter extends UserRowsAdapter<ModelTrayItem> {
    public final DownloadMainFragmentNewUi fragment;

    public StoryUsersListAdapter(FragmentActivity activity, List<ModelTrayItem> tray, DownloadMainFragmentNewUi fragment) {
        super(activity, tray);
        this.fragment = fragment;
    }

    @Override
    protected String label(ModelTrayItem item) {
        return item.getUser() == null ? item.getId() : item.getUser().getUsername();
    }

    @Override
    protected String pictureUrl(ModelTrayItem item) {
        return item.getUser() == null ? null : item.getUser().getProfilePicUrl();
    }

    @Override
    protected void onItemClick(ModelTrayItem item) {
        // The same fallback as the label applies here: the user's pk is passed when a user is
        // present, otherwise the entry id.
        fragment.loadUserStories(item.getUser() == null ? item.getId() : item.getUser().getPk());
    }
}
