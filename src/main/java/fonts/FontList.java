package fonts;

import java.util.Arrays;
import java.util.List;

/** The asset fonts of the text tools; the first is the default of a new text sticker. */
public final class FontList {
    public static final List<String> FONT_PATHS = Arrays.asList(
            "fonts/DejaVuSans.ttf", "fonts/DejaVuSerif.ttf", "fonts/DejaVuSansMono.ttf", "fonts/DejaVuSans-Bold.ttf");

    private FontList() {
    }
}
