/*
 * Passes each submitted search query to InstagramBulkDownloaderSearch.loadSearchData after
 * printing it. Text changes while typing are ignored.
 */
package com.fenbenix.mehndidesigns.activities;

import android.widget.SearchView;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final InstagramBulkDownloaderSearch search;
    @Override
    public final boolean onQueryTextChange(String str) {
        return false;
    }

    @Override
    public final boolean onQueryTextSubmit(String str) {
        System.out.println("hvjksdhfhdkd bb " + str);
        this.search.loadSearchData(str);
        // Returning false lets SearchView also run its default submit action.
        return false;
    }

    public SearchQueryListener(InstagramBulkDownloaderSearch instagramBulkDownloaderSearch) {
        this.search = instagramBulkDownloaderSearch;
    }
}
