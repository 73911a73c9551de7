package app.res;

/**
 * Mutable holder. Setters store values exactly as given with no range checks, so zero, negative or
 * null values pass through unchanged.
 */
public class OutputOptions {

    /**
     * These fields are package-private, so any class in app.res can read or write them directly
     * and bypass the setters. Until set, ints read 0 and strings read null.
     */
    String format;
    int jpgQuality;
    int gifHeight;
    int gifWidth;
    int jpgHeight;
    int jpgWidth;
    int pngHeight;
    int pngWidth;

    /**
     * The sizes are independent fields. Nothing here keeps one in proportion to another.
     */
    int videoHeight, videoWidth, originalHeight, originalWidth;

    String action;
    /**
     * Of these flags, only previewEnabled starts as true; the rest start as false.
     */
    private boolean compressed = false;
    private boolean previewEnabled = true;
    private boolean pdfCompressed = false;
    private boolean svgPng = false;
    private boolean flattened = false;
    private boolean pngCompressed = false;

    public void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
    }

    public void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
    }

    public void setOriginalHeight(int originalHeight) {
        this.originalHeight = originalHeight;
    }

    public void setOriginalWidth(int originalWidth) {
        this.originalWidth = originalWidth;
    }

    public void setPdfCompressed(boolean pdfCompressed) {
        this.pdfCompressed = pdfCompressed;
    }

    public void setFlattened(boolean flattened) {
        this.flattened = flattened;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }

    public void setSvgPng(boolean svgPng) {
        this.svgPng = svgPng;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getFormat() {
        return format;
    }

    public int getJpgQuality() {
        return jpgQuality;
    }

    public int getGifHeight() {
        return gifHeight;
    }

    public int getGifWidth() {
        return gifWidth;
    }

    public int getJpgHeight() {
        return jpgHeight;
    }

    public int getJpgWidth() {
        return jpgWidth;
    }

    public int getPngHeight() {
        return pngHeight;
    }

    public int getPngWidth() {
        return pngWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getOriginalHeight() {
        return originalHeight;
    }

    public int getOriginalWidth() {
        return originalWidth;
    }

    public String getAction() {
        return action;
    }

    public boolean isPngCompressed() {
        return pngCompressed;
    }

    public boolean isPdfCompressed() {
        return pdfCompressed;
    }

    public boolean isSvgPng() {
        return svgPng;
    }

    public void setPngCompressed(boolean pngCompressed) {
        this.pngCompressed = pngCompressed;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setPreviewEnabled(boolean previewEnabled) {
        this.previewEnabled = previewEnabled;
    }

    public void setJpgQuality(int jpgQuality) {
        this.jpgQuality = jpgQuality;
    }

    public void setGifHeight(int gifHeight) {
        this.gifHeight = gifHeight;
    }

    public void setGifWidth(int gifWidth) {
        this.gifWidth = gifWidth;
    }

    public void setJpgHeight(int jpgHeight) {
        this.jpgHeight = jpgHeight;
    }

    public void setJpgWidth(int jpgWidth) {
        this.jpgWidth = jpgWidth;
    }

    public void setPngHeight(int pngHeight) {
        this.pngHeight = pngHeight;
    }

    public void setPngWidth(int pngWidth) {
        this.pngWidth = pngWidth;
    }
}
