/*
 * Serves single-choice lists to subclasses, which supply only the row layout, the items and
 * bind(). A tap records the row's current position, rebinds the old and new rows so the mark
 * moves, and then passes the item to the listener, if one is set.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** A list of the text tools: a tap marks the row as selected and reports its item. */
abstract class SelectableAdapter<T> extends RecyclerView.Adapter<SelectableAdapter.Holder> {
    final Context context;
    private final int layout;
    private final List<T> items;
    /**
     * NO_POSITION at first, so no row is marked until the first tap.
     */
    private int selected = RecyclerView.NO_POSITION;
    private OnItemSelectedListener listener;

    SelectableAdapter(Context context, int layout, List<T> items) {
        this.context = context;
        this.layout = layout;
        this.items = items;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Shows item in row; selected marks the chosen one. */
    abstract void bind(View row, T item, boolean selected);

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout params only, and RecyclerView attaches the row itself.
        return new Holder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        bind(holder.itemView, items.get(position), position == selected);
        holder.itemView.setOnClickListener(v -> {
            int old = selected;
            // Reading the position at tap time keeps it correct after rows move. Tapping the
            // marked row again reports its item again.
            selected = holder.getBindingAdapterPosition();
            notifyItemChanged(old);
            notifyItemChanged(selected);
            // With no listener set, a tap still moves the mark.
            if (listener != null) listener.onItemSelected(items.get(selected));
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
