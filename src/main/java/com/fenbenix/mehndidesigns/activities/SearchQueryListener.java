package com.fenbenix.mehndidesigns.activities;

import android.widget.SearchView;

import java.io.PrintStream;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final InstagramBulkDownloaderSearch search;
    @Override
    public final boolean onQueryTextChange(String str) {
        return false;
    }

    @Override
    public final boolean onQueryTextSubmit(String str) {
        PrintStream printStream = System.out;
        printStream.println("hvjksdhfhdkd bb " + str);
        this.search.loadSearchData(str);
        return false;
    }

    public SearchQueryListener(InstagramBulkDownloaderSearch instagramBulkDownloaderSearch) {
        this.search = instagramBulkDownloaderSearch;
    }
}
