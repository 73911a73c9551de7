package sticker;

/**
 * Receives a tap on one sticker of a row or grid: its position in the list and its drawable name.
 */
public interface StickerClickListener {
    void onStickerClick(int position, String name);
}
