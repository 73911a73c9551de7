/*
 * Shows a strip of filter thumbnails, each loaded by mipmap name from its item's presetId. One row
 * at a time is marked as selected. select() moves the mark, calls the callback synchronously while
 * the loading view is visible, and posts the hiding step so it runs afterwards. Taps call select()
 * only while selectable is set.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wang.avi.AVLoadingIndicatorView;

import app.util.Callback;
import app.drawable.IdResources;
import app.drawable.LayoutResources;
import filter.FilterItem;

/** The filter thumbnails (mipmaps filter<presetId>); the selected one is marked. */
public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.Holder> {
    private final Context context;
    private final AVLoadingIndicatorView loadingView;
    private final FilterItem[] items;
    private final Callback callback;
    /**
     * Starts at 0, so the first item is marked before any tap.
     */
    private int selectedPosition;
    /** Taps select an item only while true. */
    public boolean selectable;

    public FilterAdapter(Context context, AVLoadingIndicatorView loadingView, FilterItem[] items, Callback callback) {
        this.context = context;
        this.loadingView = loadingView;
        this.items = items;
        this.callback = callback;
    }

    /** Marks the item and hands it to the callback; the indicator shows while its filter is applied. */
    public void select(int position) {
        int previous = selectedPosition;
        selectedPosition = position;
        // Both rows are rebound: the old one loses its mark and the new one gains it. Selecting
        // the current row just rebinds it twice.
        notifyItemChanged(previous);
        notifyItemChanged(position);
        loadingView.setVisibility(View.VISIBLE);
        callback.onResult(items[position]);
        // Posting hides the indicator only after the callback returns and the queued message runs,
        // rather than immediately.
        loadingView.post(() -> loadingView.setVisibility(View.GONE));
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(LayoutResources.filter_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // The name is built from presetId. For example, presetId 3 looks up the mipmap filter3 in
        // the app's package.
        holder.thumb.setImageResource(context.getResources().getIdentifier(
                "filter" + items[position].presetId, "mipmap", context.getPackageName()));
        holder.selected.setVisibility(position == selectedPosition ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(v -> {
            if (selectable) {
                // The position is read when the tap happens, not at bind time, so it follows any
                // moves of the row.
                select(holder.getBindingAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView thumb;
        final View selected;

        Holder(View view) {
            super(view);
            thumb = view.findViewById(IdResources.filter_thumb_image);
            selected = view.findViewById(IdResources.filter_thumb_selected);
        }
    }
}
