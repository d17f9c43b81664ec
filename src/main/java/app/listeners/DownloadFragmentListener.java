/*
 * Handles network responses and search-box input for DownloadMainFragmentNewUi. A type code picks
 * both the expected response model and the search behaviour. On success, one of four branches
 * casts the response, builds an adapter and stores it on the fragment. It then attaches that
 * adapter to one of the fragment's RecyclerViews and hides the loading view. Failures hide the
 * loading view or the highlights layout. The adapters stored here are shared fragment state:
 * onQueryTextChange later filters storyUsersListAdapter or fbuserlistadapter. The same type number
 * means different things across the interfaces; type 0 loads the highlights tray but filters story
 * users.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbenix.mehndidesigns.R;
import com.fenbenix.mehndidesigns.activities.newUi.DownloadMainFragmentNewUi;
import com.fenbenix.mehndidesigns.models.storymodels.InstaHIghlightModelClass;
import com.fenbenix.mehndidesigns.models.storymodels.InstaStoryModelClass;
import com.fenbenix.mehndidesigns.models.storymodels.ReelsHighlightsMedia;
import com.fenbenix.mehndidesigns.models.storymodels.ReelsMedia;
import com.androidnetworking.error.ANError;
import com.bumptech.glide.AppUtils;

import adapters.HighlightsUsersListAdapter;
import zaltaro.StoryAdapter;
import adapters.StoryUsersListAdapter;
import fbadapters.UserListAdapter;
import network.ResponseListener;
import util.GeneratedCodeHelpers;

public final class DownloadFragmentListener implements ResponseListener, SearchView.OnQueryTextListener {
    public final int type;
    public final DownloadMainFragmentNewUi fragment;

    public DownloadFragmentListener(DownloadMainFragmentNewUi downloadMainFragmentNewUi, int type) {
        this.type = type;
        this.fragment = downloadMainFragmentNewUi;
    }

    @Override
    public final void onResponse(Object response) {
        // The type fixes the cast: 0 is InstaHIghlightModelClass, 1 is ReelsMedia, 2 is
        // ReelsHighlightsMedia and anything else is InstaStoryModelClass. Each cast sits before
        // its try block, so a response of the wrong class throws ClassCastException to the caller
        // instead of reaching the catch.
        switch (this.type) {
            case 0:
                InstaHIghlightModelClass highlightModel = (InstaHIghlightModelClass) response;
                GeneratedCodeHelpers.checkNotNullParameter(highlightModel, "response");
                try {
                    // The list is shown before the loading view is hidden. If a later step throws,
                    // the catch hides the loading view but leaves this list visible and possibly
                    // empty.
                    this.fragment.getBinding().highlightsUsersRecyclerView.setVisibility(View.VISIBLE);
                    this.fragment.getBinding().loadingView.setVisibility(View.GONE);
                    this.fragment.highlightsUsersListAdapter = new HighlightsUsersListAdapter(this.fragment.requireActivity(), highlightModel.getHighlightsTray(), this.fragment);
                    // Not reversed, so the users scroll sideways in a single row.
                    this.fragment.getBinding().highlightsUsersRecyclerView.setLayoutManager(new LinearLayoutManager(this.fragment.requireActivity(), LinearLayoutManager.HORIZONTAL, false));
                    this.fragment.getBinding().highlightsUsersRecyclerView.setAdapter(this.fragment.highlightsUsersListAdapter);
                    // The adapter is read back from the fragment field and checked for null before
                    // its data is refreshed.
                    RecyclerView.Adapter<?> adapter = this.fragment.highlightsUsersListAdapter;
                    GeneratedCodeHelpers.checkNotNull(adapter);
                    adapter.notifyDataSetChanged();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    System.out.println(StringHelper.concat("response1122334455_storyERROR:  ", e.getMessage()));
                    this.fragment.getBinding().loadingView.setVisibility(View.GONE);
                    return;
                }
            case 1:
                ReelsMedia reelsMedia = (ReelsMedia) response;
                GeneratedCodeHelpers.checkNotNullParameter(reelsMedia, "response");
                try {
                    // This shows storyUsersRecyclerView but fills storiesRecyclerView below, so
                    // both end up visible.
                    this.fragment.getBinding().storyUsersRecyclerView.setVisibility(View.VISIBLE);
                    this.fragment.getBinding().loadingView.setVisibility(View.GONE);
                    System.out.println("response1122334455_fulldetails:   " + reelsMedia.getStatus());
                    // Only the first reel is read. An empty item list shows the no-story toast and
                    // still builds an empty grid. An empty array throws
                    // ArrayIndexOutOfBoundsException, which the catch turns into a hidden grid
                    // plus the same toast.
                    if (reelsMedia.getReelsMedia()[0].getItems().size() == 0) {
                        AppUtils.showToast(this.fragment.requireActivity(), this.fragment.getString(R.string.nostoryfound));
                    }
                    this.fragment.listAllStoriesOfUserAdapter = new StoryAdapter(this.fragment.requireActivity(), reelsMedia.getReelsMedia()[0].getItems());
                    this.fragment.getBinding().storiesRecyclerView.setVisibility(View.VISIBLE);
                    // Stories are laid out in a three-column grid.
                    this.fragment.getBinding().storiesRecyclerView.setLayoutManager(new androidx.recyclerview.widget.GridLayoutManager(this.fragment.requireActivity(), 3));
                    this.fragment.getBinding().storiesRecyclerView.setNestedScrollingEnabled(true);
                    RecyclerView recyclerView = this.fragment.getBinding().storiesRecyclerView;
                    StoryAdapter storiesAdapter = this.fragment.listAllStoriesOfUserAdapter;
                    // The field was just assigned, so this branch is reached only if it is null.
                    // Whatever the helper throws, or the NullPointerException from throw null, is
                    // caught by the catch below.
                    if (storiesAdapter == null) {
                        GeneratedCodeHelpers.throwUninitializedPropertyAccessException("listAllStoriesOfUserAdapter");
                        throw null;
                    }
                    recyclerView.setAdapter(storiesAdapter);
                    androidx.recyclerview.widget.RecyclerView.Adapter adapter = this.fragment.listAllStoriesOfUserAdapter;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    GeneratedCodeHelpers.throwUninitializedPropertyAccessException("listAllStoriesOfUserAdapter");
                    throw null;
                } catch (Exception e) {
                    this.fragment.getBinding().storiesRecyclerView.setVisibility(View.GONE);
                    e.printStackTrace();
                    this.fragment.getBinding().loadingView.setVisibility(View.GONE);
                    AppUtils.showToast(this.fragment.requireActivity(), this.fragment.getString(R.string.nostoryfound));
                    return;
                }
            // This mirrors type 1, but for highlights: the result fills highlightsRecyclerView
            // through listAllHighlightsOfUserAdapter.
            case 2:
                ReelsHighlightsMedia highlightsMedia = (ReelsHighlightsMedia) response;
                GeneratedCodeHelpers.checkNotNullParameter(highlightsMedia, "response");
                try {
                    this.fragment.getBinding().highlightsUsersRecyclerView.setVisibility(View.VISIBLE);
                    this.fragment.getBinding().loadingView.setVisibility(View.GONE);
                    System.out.println("response1122334455_fulldetails_highlightsmm:   " + highlightsMedia.getStatus());
                    // As in type 1, an empty first item list toasts but still continues. A missing
                    // first element is handled by the catch.
                    if (highlightsMedia.getReelsMedia()[0].getItems().size() == 0) {
                        AppUtils.showToast(this.fragment.requireActivity(), this.fragment.getString(R.string.nostoryfound));
                    }
                    this.fragment.listAllHighlightsOfUserAdapter = new StoryAdapter(this.fragment.requireActivity(), highlightsMedia.getReelsMedia()[0].getItems());
                    this.fragment.getBinding().highlightsRecyclerView.setVisibility(View.VISIBLE);
                    this.fragment.getBinding().highlightsRecyclerView.setLayoutManager(new GridLayoutManager(this.fragment.requireActivity(), 3));
                    this.fragment.getBinding().highlightsRecyclerView.setNestedScrollingEnabled(true);
                    this.fragment.getBinding().highlightsRecyclerView.setAdapter(this.fragment.listAllHighlightsOfUserAdapter);
                    androidx.recyclerview.widget.RecyclerView.Adapter adapter = this.fragment.listAllHighlightsOfUserAdapter;
                    GeneratedCodeHelpers.checkNotNull(adapter);
                    adapter.notifyDataSetChanged();
                    return;
                } catch (Exception e) {
                    // On failure the highlights grid is hidden and the no-story toast is reused.
                    this.fragment.getBinding().highlightsRecyclerView.setVisibility(View.GONE);
                    e.printStackTrace();
                    this.fragment.getBinding().loadingView.setVisibility(View.GONE);
                    AppUtils.showToast(this.fragment.requireActivity(), this.fragment.getString(R.string.nostoryfound));
                    return;
                }
            // Any type other than 0, 1 or 2 treats the response as the story tray of users.
            default:
                InstaStoryModelClass storyModel = (InstaStoryModelClass) response;
                GeneratedCodeHelpers.checkNotNullParameter(storyModel, "response");
                try {
                    StringBuilder builder = new StringBuilder();
                    builder.append("response1122334455_story:  ");
                    builder.append(storyModel.getTray());
                    System.out.println(builder.toString());
                    this.fragment.getBinding().storyUsersRecyclerView.setVisibility(View.VISIBLE);
                    this.fragment.getBinding().loadingView.setVisibility(View.GONE);
                    // Storing the adapter on the fragment is what lets onQueryTextChange with type
                    // 0 filter this list later.
                    this.fragment.storyUsersListAdapter = new StoryUsersListAdapter(this.fragment.requireActivity(), storyModel.getTray(), this.fragment);
                    this.fragment.getBinding().storyUsersRecyclerView.setLayoutManager(new LinearLayoutManager(this.fragment.requireActivity(), LinearLayoutManager.HORIZONTAL, false));
                    this.fragment.getBinding().storyUsersRecyclerView.setAdapter(this.fragment.storyUsersListAdapter);
                    RecyclerView.Adapter<?> adapter = this.fragment.storyUsersListAdapter;
                    GeneratedCodeHelpers.checkNotNull(adapter);
                    // This refreshes the new adapter after it is attached.
                    adapter.notifyDataSetChanged();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    System.out.println(StringHelper.concat("response1122334455_storyERROR:  ", e.getMessage()));
                    this.fragment.getBinding().loadingView.setVisibility(View.GONE);
                    return;
                }
        }
    }

    /**
     * Error handling differs by type. Type 0 hides the whole highlights layout. Other types hide
     * only the loading view.
     */
    @Override
    public final void onError(ANError anError) {
        switch (this.type) {
            case 0:
                GeneratedCodeHelpers.checkNotNullParameter(anError, "anError");
                anError.printStackTrace();
                // Only this branch hides the whole highlights layout, and it leaves the loading
                // view as it was.
                this.fragment.getBinding().highlightsLayout.setVisibility(View.GONE);
                return;
            case 1:
                GeneratedCodeHelpers.checkNotNullParameter(anError, "anError");
                System.out.println("response1122334455:   Failed2");
                this.fragment.getBinding().loadingView.setVisibility(View.GONE);
                return;
            case 2:
                GeneratedCodeHelpers.checkNotNullParameter(anError, "anError");
                // The error message is appended to the log line, so a null message prints as
                // "null".
                String message = anError.getMessage();
                System.out.println(StringHelper.concat("response1122334455highlightsmm:   Failed2", message));
                this.fragment.getBinding().loadingView.setVisibility(View.GONE);
                return;
            default:
                GeneratedCodeHelpers.checkNotNullParameter(anError, "anError");
                anError.printStackTrace();
                this.fragment.getBinding().loadingView.setVisibility(View.GONE);
                return;
        }
    }

    @Override
    public final boolean onQueryTextChange(String str) {
        // Type 0 filters storyUsersListAdapter. Every other type filters the fragment's
        // fbuserlistadapter.
        switch (this.type) {
            case 0:
                // A null query, or a story adapter that is not built yet, is skipped quietly and
                // the method still returns true.
                if (str != null && this.fragment.storyUsersListAdapter != null) {
                    StoryUsersListAdapter storyUsersListAdapter = this.fragment.storyUsersListAdapter;
                    GeneratedCodeHelpers.checkNotNull(storyUsersListAdapter);
                    storyUsersListAdapter.getFilter().filter(str);
                }
                break;
            default:
                // A null query is skipped and returns true. A null fbuserlistadapter makes the
                // helper and throw null raise an exception, which is logged and turns the result
                // into false.
                try {
                    if (str != null) {
                        StringBuilder builder = new StringBuilder();
                        builder.append("dhsahdhashdk ");
                        builder.append(str);
                        System.out.println(builder.toString());
                        UserListAdapter userListAdapter = this.fragment.fbuserlistadapter;
                        if (userListAdapter != null) {
                            userListAdapter.getFilter().filter(str);
                        } else {
                            GeneratedCodeHelpers.throwUninitializedPropertyAccessException("fbuserlistadapter");
                            throw null;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
                break;
        }
        // Returning true tells SearchView that the listener handled the text change.
        return true;
    }

    @Override
    public final boolean onQueryTextSubmit(String str) {
        // Type 0 does nothing on submit. The other types only log the submitted text.
        switch (this.type) {
            case 0:
                break;
            default:
                System.out.println(StringHelper.concat("dhsahdhashdk ss ", str));
                break;
        }
        // Returning false lets SearchView carry out its default submit action; filtering happens
        // only as the text changes.
        return false;
    }
}
