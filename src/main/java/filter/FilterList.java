package filter;

/** The filters of the camera and the editor. */
public final class FilterList {
    /** The looks the presets are made of, each at six strengths (index 1..6). */
    private static final String[] LOOKS = {
            "@adjust saturation %.2f", "@adjust brightness %.2f", "@adjust contrast %.2f",
            "@adjust exposure %.2f", "@adjust hue %.0f", "@adjust sharpen %.2f",
            "@adjust whitebalance %.2f 1.0", "@vignette 0.1 %.2f", "@adjust shadowhighlight %.0f 0",
            "@adjust saturation 0 @adjust contrast %.2f", "@curve RGB(0, 0)(128, %.0f)(255, 255)"};
    private static final float[][] STRENGTHS = {
            {0.4f, 0.6f, 0.8f, 1.2f, 1.4f, 1.6f}, {-0.3f, -0.2f, -0.1f, 0.1f, 0.2f, 0.3f},
            {0.6f, 0.8f, 0.9f, 1.1f, 1.3f, 1.5f}, {-0.6f, -0.4f, -0.2f, 0.2f, 0.4f, 0.6f},
            {30, 60, 90, 180, 270, 330}, {0.5f, 1f, 1.5f, 2f, 2.5f, 3f},
            {-0.6f, -0.4f, -0.2f, 0.2f, 0.4f, 0.6f}, {0.9f, 0.8f, 0.7f, 0.6f, 0.5f, 0.4f},
            {-80, -50, -20, 20, 50, 80}, {0.8f, 1f, 1.2f, 1.4f, 1.6f, 1.8f},
            {96, 108, 118, 138, 148, 160}};

    /** One preset per thumbnail filter0..filter66; the first has no rule (no filter). */
    public static final FilterItem[] FILTER_PRESETS = presets();

    /** The editor's chain: item 0 takes the chosen preset. */
    public static final FilterItem[] FILTER_ITEMS = {new FilterItem(0, "", true)};

    private FilterList() {
    }

    private static FilterItem[] presets() {
        FilterItem[] items = new FilterItem[1 + LOOKS.length * 6];
        items[0] = new FilterItem(0, "", false);
        for (int i = 1; i < items.length; i++) {
            int look = (i - 1) / 6;
            items[i] = new FilterItem(i, String.format(java.util.Locale.US, LOOKS[look],
                    STRENGTHS[look][(i - 1) % 6]), false);
        }
        return items;
    }
}
