/*
 * Binds items into rows of picture and name, with subclasses supplying the label, the picture URL
 * and the tap handling. allItems holds the full list and shownItems the rows on screen. The filter
 * builds a new list from allItems and swaps it into shownItems on publish, so filtering never
 * alters allItems.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbenix.mehndidesigns.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A row of users (picture and name); a tap goes to onItemClick, and getFilter keeps the rows
 * whose name holds the search text.
 */
public abstract class UserRowsAdapter<T> extends RecyclerView.Adapter<UserRowsAdapter.Holder> implements Filterable {

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView picture;
        public final TextView name;

        public Holder(View itemView) {
            super(itemView);
            picture = itemView.findViewById(R.id.user_picture);
            name = itemView.findViewById(R.id.user_name);
        }
    }

    public final FragmentActivity activity;
    public final List<T> allItems;
    public List<T> shownItems;

    public UserRowsAdapter(FragmentActivity activity, List<T> items) {
        this.activity = activity;
        // A null list becomes an empty one, so getItemCount and filtering never see null.
        this.allItems = items == null ? new ArrayList<>() : items;
        // Until a filter publishes, shownItems is the very same list object as allItems.
        this.shownItems = this.allItems;
    }

    protected abstract String label(T item);

    protected abstract String pictureUrl(T item);

    protected abstract void onItemClick(T item);

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_insta_user, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        T item = shownItems.get(position);
        holder.name.setText(label(item));
        String picture = pictureUrl(item);
        // A null URL skips the Glide load, so a reused holder keeps whatever picture it showed
        // before.
        if (picture != null) {
            com.bumptech.glide.Glide.with(activity).load(picture).into(holder.picture);
        }
        // The listener captures the item itself rather than the position, so a tap acts on the
        // item as it was bound.
        holder.itemView.setOnClickListener(v -> onItemClick(item));
    }

    @Override
    public int getItemCount() {
        return shownItems.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Matching is case-insensitive through Locale.ROOT lowercasing. A null query is
                // treated as empty, which every non-null label contains. Example: the query "Ann"
                // keeps "joanna".
                String query = constraint == null ? "" : constraint.toString().toLowerCase(Locale.ROOT);
                ArrayList<T> kept = new ArrayList<>();
                for (T item : allItems) {
                    String name = label(item);
                    // Items whose label is null are dropped by any filter.
                    if (name != null && name.toLowerCase(Locale.ROOT).contains(query)) {
                        kept.add(item);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = kept;
                results.count = kept.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Replaces shownItems with the filtered copy and leaves allItems untouched for the
                // next query.
                shownItems = (List<T>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
