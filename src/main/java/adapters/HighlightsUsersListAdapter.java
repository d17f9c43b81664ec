/*
 * Shows a tray of highlight entries as user rows, each labelled with the entry's title and
 * pictured with its owner's profile picture; a tap passes the entry's id to the fragment's
 * loadHighlight.
 */
package adapters;

import androidx.fragment.app.FragmentActivity;

import com.fenbenix.mehndidesigns.activities.newUi.DownloadMainFragmentNewUi;
import com.fenbenix.mehndidesigns.models.storymodels.ModelTrayItem;

import java.util.List;

/** A user's highlights; a tap lists that highlight's items. */
public class HighlightsUsersListAdapter extends UserRowsAdapter<ModelTrayItem> {
    public final DownloadMainFragmentNewUi fragment;

    public HighlightsUsersListAdapter(FragmentActivity activity, List<ModelTrayItem> tray, DownloadMainFragmentNewUi fragment) {
        super(activity, tray);
        this.fragment = fragment;
    }

    @Override
    protected String label(ModelTrayItem item) {
        return item.getTitle();
    }

    @Override
    protected String pictureUrl(ModelTrayItem item) {
        // An entry with no user yields a null URL, so the base adapter skips loading a picture for
        // that row.
        return item.getUser() == null ? null : item.getUser().getProfilePicUrl();
    }

    @Override
    protected void onItemClick(ModelTrayItem item) {
        fragment.loadHighlight(item.getId());
    }
}
