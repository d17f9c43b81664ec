/*
 * Holds the views of the downloader's download page. Each view is looked up once by id from an
 * inflated root, so callers reach the views through fields instead of repeated findViewById calls.
 * The binding is only correct when it is built on the fragment_download_main layout.
 */
package databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SearchView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbenix.mehndidesigns.R;

/** Views of fragment_download_main (the downloader home's download page). */
public final class FragmentBinding {
    public final View root;
    public final EditText linkInput;
    public final Button pasteButton;
    public final Button downloadButton;
    public final Button clearButton;
    public final Button galleryButton;
    public final Button supportedButton;
    public final Button loginButton;
    public final Button logoutButton;
    public final Button storiesButton;
    public final SearchView searchView;
    public final WebView webViewInsta;
    public final RecyclerView recyclerView;
    /**
     * Typed as a plain View, so any widget carrying this id fits.
     */
    public final View progressView;

    /**
     * findViewById returns null for an id the layout lacks, so a field can be null if the root
     * comes from another layout. A view of the wrong type throws ClassCastException here at
     * assignment, not later.
     */
    public FragmentBinding(View root) {
        this.root = root;
        linkInput = root.findViewById(R.id.et_link);
        pasteButton = root.findViewById(R.id.btn_paste);
        downloadButton = root.findViewById(R.id.btn_download);
        clearButton = root.findViewById(R.id.btn_clear);
        galleryButton = root.findViewById(R.id.btn_gallery);
        supportedButton = root.findViewById(R.id.btn_supported);
        loginButton = root.findViewById(R.id.btn_login);
        logoutButton = root.findViewById(R.id.btn_logout);
        storiesButton = root.findViewById(R.id.btn_fb_stories);
        searchView = root.findViewById(R.id.search_view);
        webViewInsta = root.findViewById(R.id.webview_insta);
        recyclerView = root.findViewById(R.id.recycler_view);
        progressView = root.findViewById(R.id.progress_view);
    }
}
