/*
 * Feeds story items into a RecyclerView: each row shows the item's first image candidate, a play
 * icon for media type 2, and three click targets handled by StoryItemClickListener with modes 0, 1
 * and 2.
 */
package zaltaro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbenix.mehndidesigns.R;
import com.fenbenix.mehndidesigns.models.storymodels.ModelCandi;
import com.fenbenix.mehndidesigns.models.storymodels.ModelInstaItem;

import imageload.GlideRequests;

import java.util.ArrayList;

public final class StoryAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
    /**
     * Overwritten on every bind, so it holds the key of the most recently bound row, not of any
     * particular row.
     */
    public String itemKey = "";
    public final Context context;
    public final ArrayList items;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MediaViewHolder(LayoutInflater.from(this.context).inflate(R.layout.items_instastory_view_placeholder, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The list is untyped; every element must be a ModelInstaItem or this cast throws.
        ModelInstaItem item = (ModelInstaItem) this.items.get(position);

        try {
            int mediaType = item.getMedia_type();
                ImageView itemView = ((MediaViewHolder) holder).playButton;

            // Image loading sits in its own try so that a missing candidate, such as an empty
            // candidates list making get(0) throw, only logs and the click listeners below are
            // still attached.
            try {
                // A media_type of 2 shows the play icon; any other value hides it.
                if (mediaType == 2) {
                    itemView.setVisibility(View.VISIBLE);
                } else {
                    itemView.setVisibility(View.GONE);
                }

                    // Uses the first candidate's URL and shows the app icon until the image loads.
                    GlideRequests.with(this.context).load(((ModelCandi) item.getImage_versions2().getCandidates().get(0)).getUrl()).placeholder(R.drawable.ic_appicon_pro).into(((MediaViewHolder) holder).image);
                    System.out.println("response1122ff3344554444tt:  " + ((ModelCandi) item.getImage_versions2().getCandidates().get(0)).getUrl());
                }catch (Exception e)
                {
                    e.printStackTrace();
                }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The whole row opens the item in mode 0.
        StoryItemClickListener mediaClickListener = new StoryItemClickListener(this, item, 0);
            ((MediaViewHolder) holder).mainLayout.setOnClickListener(mediaClickListener);

                try {
                    // Key format is user pk, underscore, item id, e.g. pk 42 and id "abc" give
                    // "42_abc"; if reading the user throws, the plain id is used.
                    this.itemKey = item.getUser().getPk() + "_" + item.getId();
                } catch (Exception e) {
                    this.itemKey = item.getId();
                }


                    // Play and action buttons get separate listeners in modes 1 and 2, so each tap
                    // target does its own action.
                    StoryItemClickListener mediaClickListener2 = new StoryItemClickListener(this,  item, 1);
                        ((MediaViewHolder) holder).playButton.setOnClickListener(mediaClickListener2);
                            StoryItemClickListener mediaClickListener3 = new StoryItemClickListener(this, item, 2);
                                ((MediaViewHolder) holder).actionButton.setOnClickListener(mediaClickListener3);
                            }

    @Override
    public final int getItemCount() {
        // A null list is treated as empty, so the RecyclerView shows no rows instead of failing.
        return this.items == null ? 0 : this.items.size();
    }

    public StoryAdapter(androidx.fragment.app.FragmentActivity activity, ArrayList items) {
        this.context = activity;
        this.items = items;
    }
}
