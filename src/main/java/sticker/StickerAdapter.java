/*
 * Binds sticker names into row views. It hides each row's progress bar, loads the drawable found
 * under the name with centerInside, and badges locked positions for users without premium. The
 * name is stored as the container's tag, and a tap reports the position and that tag to the
 * listener. For 12 stickers, a user without premium sees badges at positions 2, 3, 9, 10 and 11.
 */
package sticker;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import app.drawable.IdResources;
import app.drawable.LayoutResources;
import premium.PremiumChecker;

public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.StickerViewHolder> {
    private Context context;
    /**
     * Raw list; each element is cast to String when it is bound.
     */
    public ArrayList stickers;
    private StickerClickListener listener;
    private int selectedPosition=-1;

    public StickerAdapter(Context context, ArrayList stickers, StickerClickListener listener)
    {
        this.context = context;
        this.listener = listener;

        this.stickers = stickers;

    }

    @Override
    public int getItemCount() {
        return stickers.size();
    }

    @Override
    public void onBindViewHolder(@NonNull StickerViewHolder holder, final int position)
    {
        bindSticker(holder, position);
    }

    public void bindSticker(StickerViewHolder holder, final int position)
    {

            // Hidden on every bind, so a recycled row never shows the progress bar.
            holder.progressBar.setVisibility(View.GONE);


        final String item = (String) stickers.get(position);
        Log.e("StkrName",""+item);
        // Yields 0 when the package has no drawable of that name; Glide then gets 0 as the model.
        int stickerDrawableId=context.getResources().getIdentifier(item,"drawable",context.getPackageName());
        Glide.with(context).load(stickerDrawableId).centerInside().into(holder.image);
        // Stickers 2, 3 and those after 8 need the premium version
        if ((position == 2 || position == 3 || position > 8) && !PremiumChecker.isPremium(context))
            holder.proVersionIcon.setVisibility(View.VISIBLE);
        else
            holder.proVersionIcon.setVisibility(View.GONE);

        // The tag is rewritten on each bind, so a recycled container reports the name it now
        // shows.
        holder.container.setTag(item);
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {

                // position is the one captured at bind time, while the name comes from the tag set
                // in that same bind.
                listener.onStickerClick(position, (String) v.getTag());
            }
        });
    }


    @NonNull
    @Override
    public StickerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                LayoutResources.row_sticker,
                parent, false);
        return new StickerViewHolder(view);
    }

    /**
     * Looks up the container, image, badge and progress bar once per holder, for reuse across
     * rebinds.
     */
    protected class StickerViewHolder extends RecyclerView.ViewHolder
    {
        ImageView image;
        View rippleView;
        ImageView proVersionIcon;
        ProgressBar progressBar;
        View container;
        public StickerViewHolder(View itemView)
        {
            super(itemView);
            rippleView = itemView.findViewById(IdResources.rippleView);
            container= itemView.findViewById(IdResources.cont);
            image = itemView.findViewById(IdResources.ivImage);
            proVersionIcon = itemView.findViewById(IdResources.img_proversion);
            progressBar = itemView.findViewById(IdResources.progressBar);
        }
    }
}
