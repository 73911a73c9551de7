/*
 * Lists sticker categories. Each row gets a title, a horizontal list of that category's stickers
 * and a view-all button. Taps in a row's list, and taps on its view-all button, are sent on to one
 * CategoryListener given through setListener. Positions passed on are positions within the
 * category, not the row's position.
 */
package sticker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.drawable.IdResources;
import app.drawable.LayoutResources;

public class StickerCategoryAdapter extends RecyclerView.Adapter<StickerCategoryAdapter.CategoryViewHolder> {
    private Context context;
    /**
     * Raw list whose elements are cast to StickerCategory in bindCategory.
     */
    public ArrayList categories;
    private CategoryListener listener;
    /**
     * Each bind overwrites it, so it holds only the adapter of the row bound most recently.
     */
    StickerAdapter stickerAdapter;

    /**
     * The listener is read only when a tap happens, so it must be set before the first sticker or
     * view-all tap.
     */
    public void setListener(CategoryListener listener) {
        this.listener = listener;
    }
    public StickerCategoryAdapter(Context context, ArrayList categories)
    {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, final int position)
    {
        bindCategory(holder, position);
    }

    public void bindCategory(CategoryViewHolder holder, final int position)
    {
        final StickerCategory category = (StickerCategory) categories.get(position);
        holder.title.setText(category.title);

        // A new adapter and layout manager are made on every bind, including rebinds of recycled
        // rows, so the nested list shows the current category from its start.
        stickerAdapter = new StickerAdapter(context, category.stickers, new StickerClickListener() {
            @Override
            public void onStickerClick(final int stickerPosition, String item) {
                // stickerPosition counts within this category; the lock check done upstream uses
                // it.
                listener.onStickerSelected(stickerPosition, item);
            }
        });
        LinearLayoutManager layoutManager=new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false);
        holder.stickerRecycler.setLayoutManager(layoutManager);
        holder.stickerRecycler.setAdapter(stickerAdapter);

     holder.viewAllButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
             // Sends the category's own copied list, not the list the category was built from.
             listener.onViewAll(category.title, category.stickers);
         }
     });
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                LayoutResources.row_sticker_category,
                parent, false);
        return new CategoryViewHolder(view);
    }

    protected class CategoryViewHolder extends RecyclerView.ViewHolder
    {
        ImageView icon;
        TextView title;
        RecyclerView stickerRecycler;
        RelativeLayout viewAllButton;
        /**
         * Looks up the row's views by id once per holder.
         */
        public CategoryViewHolder(View itemView)
        {
            super(itemView);
            icon = itemView.findViewById(IdResources.ivColorifyCatIcon);
            title = itemView.findViewById(IdResources.tvColorifyCatTitle);
            stickerRecycler=itemView.findViewById(IdResources.rvColorifyCat);
            viewAllButton=itemView.findViewById(IdResources.tvViewAll);
        }
    }
}
