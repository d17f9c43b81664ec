package zaltaro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.Kpt2_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.cOB1_2;

import com.fenbenix.mehndidesigns.R;

import java.io.File;
import java.util.ArrayList;

/** Grid of downloaded files (videos or images); a tap opens the file (MediaClickListener). */
public final class MediaAdapter extends cOB1_2 {
    public final Context context;
    public final ArrayList<File> items;
    public final boolean isVideo;

    public MediaAdapter(Context context, ArrayList<File> items, boolean isVideo) {
        this.context = context;
        this.items = items;
        this.isVideo = isVideo;
    }

    @Override
    public Kpt2_2 YJMde(RecyclerView parent, int viewType) {
        return new MediaViewHolder(LayoutInflater.from(context).inflate(R.layout.item_media_file, parent, false));
    }

    @Override
    public void YJN(Kpt2_2 holder, int position) {
        MediaViewHolder row = (MediaViewHolder) holder;
        File file = items.get(position);
        row.playButton.setVisibility(isVideo ? View.VISIBLE : View.GONE);
        com.bumptech.glide.Ahx_2.YhXde(context).cOPde(file.getAbsolutePath()).pRN(row.image);
        row.mainLayout.setOnClickListener(new MediaClickListener(this, file, position));
    }

    @Override
    public int aux() {
        return items.size();
    }
}
