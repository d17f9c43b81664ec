/*
 * Holds the icon, name and status image views of one supported-website row. They are looked up
 * once by id, so ContentListAdapter can rebind a recycled row without searching its views again.
 */
package com.fenbenix.mehndidesigns.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbenix.mehndidesigns.R;

public final class WebsiteViewHolder extends RecyclerView.ViewHolder {
    public final ImageView statusImage;
    public final ImageView thumbnail;
    public final TextView title;

    public WebsiteViewHolder(View view) {
        super(view);
        this.thumbnail = view.findViewById(R.id.img_RecDisplayAllWebsites);
        this.title = view.findViewById(R.id.txtview_RecDisplayAllWebsites);
        this.statusImage = view.findViewById(R.id.statusimg);
    }
}
