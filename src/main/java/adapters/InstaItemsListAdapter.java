package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbenix.mehndidesigns.R;
import com.fenbenix.mehndidesigns.models.storymodels.ModelInstaItem;

import java.util.ArrayList;
import java.util.List;

import downloader.FileDownloader;

/**
 * Grid of a user's story or highlight items (videos marked); a tap saves the item: a video's first
 * version as .mp4, a photo's first (largest) size as .png.
 */
public class InstaItemsListAdapter extends RecyclerView.Adapter<InstaItemsListAdapter.Holder> {

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final View videoMark;

        public Holder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.story_image);
            videoMark = itemView.findViewById(R.id.story_video_mark);
        }
    }

    public final FragmentActivity activity;
    public final List<ModelInstaItem> items;

    public InstaItemsListAdapter(FragmentActivity activity, List<ModelInstaItem> items) {
        this.activity = activity;
        this.items = items == null ? new ArrayList<>() : items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_insta_story, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ModelInstaItem item = items.get(position);
        boolean video = item.getMedia_type() == 2;
        holder.videoMark.setVisibility(video ? View.VISIBLE : View.GONE);
        if (item.getImage_versions2() != null && !item.getImage_versions2().getCandidates().isEmpty()) {
            com.bumptech.glide.Ahx_2.YhXde(activity).cOPde(item.getImage_versions2().getCandidates().get(0).getUrl()).pRN(holder.image);
        }
        holder.itemView.setOnClickListener(v -> save(activity, item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** Saves a story item: a video's first version as .mp4, else its first picture as .png. */
    public static void save(Context context, ModelInstaItem item) {
        String owner = item.getUser() == null ? "instagram" : item.getUser().getUsername();
        String name = owner + "_story_" + System.currentTimeMillis();
        if (item.getMedia_type() == 2 && item.getVideo_versions() != null && !item.getVideo_versions().isEmpty()) {
            FileDownloader.download(context, item.getVideo_versions().get(0).getUrl(), name, ".mp4");
        } else {
            FileDownloader.download(context, item.getImage_versions2().getCandidates().get(0).getUrl(), name, ".png");
        }
        com.bumptech.glide.YhZ_2.Ahx(context, context.getString(R.string.don_start));
    }
}
