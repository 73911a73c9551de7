/*
 * Fills a RecyclerView with one image per FrameConfig and reports the tapped config through the
 * callback. The icon's resource id is carried in the config's path field as text.
 */
package adapter;

import app.util.Callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.drawable.LayoutResources;
import app.frame.FrameConfig;

/**
 * The camera's frame chooser: one icon per frame layout; a click hands the FrameConfig back.
 */
public class FrameAdapter extends RecyclerView.Adapter<FrameAdapter.Holder> {
    private final Context context;
    private final ArrayList<FrameConfig> frames;
    private final Callback callback;

    public FrameAdapter(Context context, ArrayList<FrameConfig> frames, Callback callback) {
        this.context = context;
        this.frames = frames;
        this.callback = callback;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflated row's root must itself be an ImageView, because onBindViewHolder casts
        // itemView to one.
        return new Holder(LayoutInflater.from(context).inflate(LayoutResources.row_layout_def, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        FrameConfig frame = frames.get(position);
        ((ImageView) holder.itemView).setImageResource(Integer.parseInt(frame.path));
        // The listener captures the bound FrameConfig itself, not the position.
        holder.itemView.setOnClickListener(v -> callback.onResult(frame));
    }

    @Override
    public int getItemCount() {
        return frames.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
