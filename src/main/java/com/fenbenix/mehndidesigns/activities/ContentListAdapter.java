/*
 * A RecyclerView adapter serving two lists, with kind fixed by the constructor used. The
 * AllSupportedApps constructor sets 0 for website rows, and the FragmentActivity one sets 1 for
 * status saver gallery rows. onCreateViewHolder and onBindViewHolder branch on the same kind, so
 * the holder created always matches the cast in bind. Website rows load an icon and flag sites by
 * status. Gallery rows load a thumbnail from the item's Uri, mark videos and attach click
 * listeners that receive this adapter together with the item, its File or its position.
 */
package com.fenbenix.mehndidesigns.activities;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbenix.mehndidesigns.R;
import com.fenbenix.mehndidesigns.models.RecDisplayAllWebsitesModel;
import com.fenbenix.mehndidesigns.models.StatusSaverGalleryModel;

import java.io.File;
import java.util.ArrayList;

import imageloader.ImageLoader;
import imagerequest.ImageRequestBuilder;
import statusgallery.StatusGalleryHost;
import statussaver.StatusFileClickListener;
import statussaver.StatusPositionClickListener;
import statussaver.StatusViewHolder;

public final class ContentListAdapter extends RecyclerView.Adapter {
    // 0 lists supported websites, any other value lists status saver gallery items
    public final int kind;
    public final Context context;
    /**
     * Holds the AllSupportedApps for kind 0 or the StatusGalleryHost for kind 1.
     */
    public final Object owner;
    /**
     * A raw list. Its elements must be RecDisplayAllWebsitesModel for kind 0 or
     * StatusSaverGalleryModel for kind 1, because bind casts each element it reads.
     */
    public final ArrayList items;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        switch (this.kind) {
            case 0:
                // Inflating with a null parent means the row root's layout params are not resolved
                // against the RecyclerView. The gallery branch passes the parent, with
                // attachToRoot false, instead.
                return new WebsiteViewHolder(LayoutInflater.from(this.context).inflate(R.layout.recdisplayallwebsites_item, null, false));
            default:
                return new StatusViewHolder(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.gallery_card_row_statussaver, recyclerView, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        switch (this.kind) {
            case 0:
                WebsiteViewHolder websiteViewHolder = (WebsiteViewHolder) holder;
                // The flag is compared as a string, so only the exact value "true" binds the row.
                // Any other value blanks the holder, which may hold a recycled row's content.
                if (((RecDisplayAllWebsitesModel) this.items.get(i)).getWebsitesshowtatue().equals("true")) {
                    ImageLoader.withContext(this.context).load(((RecDisplayAllWebsitesModel) this.items.get(i)).getWebsiteurl()).placeholder(R.drawable.ic_appicon_pro).into(websiteViewHolder.thumbnail);
                    String websitename = ((RecDisplayAllWebsitesModel) this.items.get(i)).getWebsitename();
                    websiteViewHolder.title.setText(websitename);
                    // A site whose status is exactly "false" shows statusImage. Any other value
                    // hides it with INVISIBLE, which keeps its space in the row layout.
                    if (((RecDisplayAllWebsitesModel) this.items.get(i)).getWebsitestatue().equals("false")) {
                        websiteViewHolder.statusImage.setVisibility(View.VISIBLE);
                        return;
                    } else {
                        websiteViewHolder.statusImage.setVisibility(View.INVISIBLE);
                        return;
                    }
                } else {
                    websiteViewHolder.thumbnail.setImageDrawable(null);
                    websiteViewHolder.title.setText("");
                    websiteViewHolder.statusImage.setVisibility(View.INVISIBLE);
                    return;
                }
            default:
                final StatusViewHolder statusViewHolder = (StatusViewHolder) holder;
                final StatusSaverGalleryModel statusSaverGalleryModel = (StatusSaverGalleryModel) this.items.get(i);
                // The Uri is parsed again from its string form, and its path is wrapped in a File
                // that the click listeners receive. The thumbnail itself is loaded from the
                // model's Uri.
                Uri uri = Uri.parse(statusSaverGalleryModel.getUri().toString());
                final File file = new File(uri.getPath());
                // Videos are detected by suffix only, and endsWith is case-sensitive. For example,
                // "a.mp4" shows the indicator while "a.MP4" or "a.jpg" hides it.
                if (statusSaverGalleryModel.getUri().toString().endsWith(".mp4") || statusSaverGalleryModel.getUri().toString().endsWith(".webm")) {
                    statusViewHolder.videoIndicator.setVisibility(View.VISIBLE);
                }
                else {
                    statusViewHolder.videoIndicator.setVisibility(View.INVISIBLE);
                }
                final ImageView thumbnailView = statusViewHolder.thumbnail;
                ((ImageRequestBuilder) ImageLoader.withActivity((Activity) this.context).newRequest()).loadUri(statusSaverGalleryModel.getUri()).placeholder(R.drawable.ic_appicon_pro).into(thumbnailView);
                // The thumbnail and the two file action views all use StatusFileClickListener,
                // told apart by constructor form and by code 1 or 2.
                thumbnailView.setOnClickListener(new StatusFileClickListener(this, statusSaverGalleryModel, file));
                statusViewHolder.fileActionView.setOnClickListener(new StatusFileClickListener(this, file, statusSaverGalleryModel, 1));
                // The position i is captured at bind time, so the listener keeps the position this
                // row had when it was last bound.
                statusViewHolder.positionActionView.setOnClickListener(new StatusPositionClickListener(this, i, 0));
                statusViewHolder.secondFileActionView.setOnClickListener(new StatusFileClickListener(this, file, statusSaverGalleryModel, 2));
        }
    }

    @Override
    public int getItemCount() {
        switch (this.kind) {
            case 0:
                // Both kinds count the same list, so an empty list shows no rows.
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    public ContentListAdapter(AllSupportedApps allSupportedApps, final Context context, final ArrayList list) {
        this.kind = 0;
        this.owner = allSupportedApps;
        this.context = context;
        this.items = list;
    }

    public ContentListAdapter(FragmentActivity activity, final ArrayList list, final StatusGalleryHost host) {
        this.kind = 1;
        this.context = activity;
        this.items = list;
        this.owner = host;
    }
}
