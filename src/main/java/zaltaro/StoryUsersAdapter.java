package zaltaro;

import androidx.fragment.app.FragmentActivity;

import com.fenbenix.mehndidesigns.activities.newUi.DownloadMainFragmentNewUi;
import com.fenbenix.mehndidesigns.models.storymodels.ModelTrayItem;

import java.util.List;

import adapters.StoryUsersListAdapter;

/** adapters.StoryUsersListAdapter (the users who have stories now) under the name the download fragment keeps it. */
public class StoryUsersAdapter extends StoryUsersListAdapter {
    public StoryUsersAdapter(FragmentActivity activity, List<ModelTrayItem> tray, DownloadMainFragmentNewUi fragment) {
        super(activity, tray, fragment);
    }
}
