/*
 * Shows a list of sticker names as images, each name resolved at bind time to a drawable in the
 * app's package and loaded with Glide. A tap on the image sends the position and name to the
 * listener. For users without premium, a badge marks the locked positions. The listener decides
 * what a tap leads to.
 */
package sticker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ZALVATO.WeddingFlowerCrownPhoto.utility.CustomSquareImageView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import app.drawable.IdResources;
import app.drawable.LayoutResources;
import premium.PremiumChecker;

public class SquareStickerAdapter extends RecyclerView.Adapter<SquareStickerAdapter.SquareStickerViewHolder> {
    private Context context;
    /**
     * Raw list; bindSticker casts each element to String, so any other element type throws a
     * ClassCastException when it is bound.
     */
    public ArrayList stickers;
    private StickerClickListener listener;
    private int selectedPosition=-1;

    public SquareStickerAdapter(Context context, ArrayList stickers, StickerClickListener listener)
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
    public void onBindViewHolder(@NonNull SquareStickerViewHolder holder, final int position)
    {
        bindSticker(holder, position);
    }

    public void bindSticker(SquareStickerViewHolder holder, final int position)
    {

        final String item = (String) stickers.get(position);
        // getIdentifier returns 0 when no drawable of that name exists, and that 0 is passed to
        // Glide unchanged.
        int stickerDrawableId=context.getResources().getIdentifier(item,"drawable",context.getPackageName());
        Glide.with(context).load(stickerDrawableId).into(holder.image);

        // The listener captures the position this holder was bound at, and the name with it.
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {

                listener.onStickerClick(position, item);
            }
        });
        // Stickers 2, 3 and those after 8 need the premium version
        if ((position == 2 || position == 3 || position > 8) && !PremiumChecker.isPremium(context))
            holder.proVersionIcon.setVisibility(View.VISIBLE);
        else
            holder.proVersionIcon.setVisibility(View.GONE);

    }


    @NonNull
    @Override
    public SquareStickerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // Passing the parent with false gives the row layout params from the parent while leaving
        // it to RecyclerView to attach the row.
        View view = LayoutInflater.from(parent.getContext()).inflate(
                LayoutResources.row_sticker2,
                parent, false);
        return new SquareStickerViewHolder(view);
    }

    /**
     * Looks up its child views by id once, so each rebind of a recycled holder reuses them.
     */
    protected class SquareStickerViewHolder extends RecyclerView.ViewHolder
    {
        CustomSquareImageView image;
        View rippleView;
        ImageView proVersionIcon;
        public SquareStickerViewHolder(View itemView)
        {
            super(itemView);
            rippleView = itemView.findViewById(IdResources.rippleView);
            image = itemView.findViewById(IdResources.ivImage);
            proVersionIcon = itemView.findViewById(IdResources.img_proversion);
        }
    }
}
