package com.fenbenix.mehndidesigns.activities;

import android.app.Dialog;
import android.view.View;
import android.webkit.WebViewClient;

/**
 * WebView client of the scraping screens that also serves as a click listener; kind 1 is the
 * "not now" button of a dialog, which closes it.
 */
public class ScraperWebViewClient extends WebViewClient implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public ScraperWebViewClient(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            ((Dialog) owner).dismiss();
        }
    }
}
