/*
 * Filters one of DownloadMainFragment's two user lists as the search text changes. It implements
 * both the AndroidX and the platform query listener interfaces, so either kind of SearchView can
 * use it. Mode 0 drives storyUsersListAdapter, and any other mode drives fbuserlistadapter.
 */
package app.download.callbacks;

import android.widget.SearchView;

import zaltaro.StoryUsersAdapter;
import storyadapters.UserListAdapter;

import com.fenbenix.mehndidesigns.R;
import com.fenbenix.mehndidesigns.fragments.DownloadMainFragment;
import com.bumptech.glide.AppUtils;

public final class SearchQueryListener implements androidx.appcompat.widget.SearchView.OnQueryTextListener, SearchView.OnQueryTextListener {
    public final int mode; // 0: story users, otherwise: users
    public final DownloadMainFragment fragment;

    public SearchQueryListener(DownloadMainFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        // Submitting does nothing in either mode. Returning false leaves the submit to the
        // SearchView's default handling.
        switch (mode) {
            case 0:
                return false;
            default:
                return false;
        }
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        DownloadMainFragment fragment = this.fragment;
        switch (mode) {
            case 0:
                try {
                    // With a null adapter the text change is ignored without error.
                    if (fragment.storyUsersListAdapter != null) {
                        StoryUsersAdapter adapter = fragment.storyUsersListAdapter;
                        adapter.getFilter().filter(newText);
                    }
                } catch (Exception e) {
                    // Any failure while filtering is logged and shown as an error_occ toast on
                    // myselectedActivity instead of being thrown back into the SearchView.
                    e.printStackTrace();
                    AppUtils.showToast(fragment.myselectedActivity, fragment.getString(R.string.error_occ));
                }
                break;
            default:
                try {
                    if (fragment.fbuserlistadapter != null) {
                        UserListAdapter adapter = fragment.fbuserlistadapter;
                        adapter.getFilter().filter(newText);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    AppUtils.showToast(fragment.myselectedActivity, fragment.getString(R.string.error_occ));
                }
                break;
        }
        // Returning true marks the change as handled in both modes, including when no adapter
        // exists.
        return true;
    }
}
