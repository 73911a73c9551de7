/*
 * Lets a caller fill the text tool panel's five lists with adapters and layout managers and move
 * its opacity bar.
 */
package app.textedit;

import androidx.recyclerview.widget.RecyclerView;

import adapters.ColorAdapter;
import adapters.FontAdapter;
import adapters.TextureAdapter;

public interface TextStickerViewListener {

    /**
     * A layout manager can serve only one RecyclerView, so each list call needs its own.
     */
    void setShadowColorList(ColorAdapter adapter, RecyclerView.LayoutManager manager);

    void setTextBgColorList(ColorAdapter adapter, RecyclerView.LayoutManager manager);

    void setTextureList(TextureAdapter adapter, RecyclerView.LayoutManager manager);

    void setTextColorList(ColorAdapter adapter, RecyclerView.LayoutManager manager);

    void setFontList(FontAdapter adapter, RecyclerView.LayoutManager manager);

    /**
     * Moves the opacity bar to opacity, on the 0..255 scale.
     */
    void setTextOpacity(int opacity);
}
