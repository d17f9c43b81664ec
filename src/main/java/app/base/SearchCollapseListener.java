/*
 * Ties the search screen to its expandable menu item. Expanding is allowed by returning true.
 * Collapsing finishes the activity and returns false, which tells the menu not to carry out the
 * collapse.
 */
package app.base;

import android.view.MenuItem;

import com.fenbenix.mehndidesigns.videoplayer.activity.SearchActivity;

public final class SearchCollapseListener implements MenuItem.OnActionExpandListener {
    public final SearchActivity activity;

    public SearchCollapseListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemActionCollapse(MenuItem menuItem) {
        this.activity.finish();
        return false;
    }

    @Override
    public final boolean onMenuItemActionExpand(MenuItem menuItem) {
        return true;
    }
}
