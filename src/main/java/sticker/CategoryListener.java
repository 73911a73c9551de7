package sticker;

import java.util.ArrayList;

/**
 * Receives the actions of a category row: a sticker picked in its strip, or its "view all".
 */
public interface CategoryListener {
    void onStickerSelected(int position, String name);

    void onViewAll(String title, ArrayList list);
}
