package download;

/**
 * Mutable holder. Setters store values exactly as given with no range checks, so zero, negative or
 * null values pass through unchanged.
 */
public class OutputOptions {

    /**
     * These fields are package-private, so any class in download can read or write them directly
     * and bypass the setters. Until set, ints read 0 and strings read null.
     */
    String filePath;
    int frameCount;
    int quality;
    int bitrate;
    int rotation;
    int scale;
    int duration;
    int fps;

    /**
     * The offsets and the size are independent fields. Nothing here keeps an offset plus a size
     * within any bound.
     */
    int offsetX, offsetY, height, width;

    String fileName;
    /**
     * Of these flags, only previewEnabled starts as true; the rest start as false.
     */
    private boolean compressed = false;
    private boolean previewEnabled = true;
    private boolean transparent = false;
    private boolean premium = false;
    private boolean flattened = false;
    private boolean watermarked = false;

    public void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
    }

    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setTransparent(boolean transparent) {
        this.transparent = transparent;
    }

    public void setFlattened(boolean flattened) {
        this.flattened = flattened;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }

    public void setPremium(boolean premium) {
        this.premium = premium;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getFrameCount() {
        return frameCount;
    }

    public int getQuality() {
        return quality;
    }

    public int getBitrate() {
        return bitrate;
    }

    public int getRotation() {
        return rotation;
    }

    public int getScale() {
        return scale;
    }

    public int getDuration() {
        return duration;
    }

    public int getFps() {
        return fps;
    }

    public int getOffsetX() {
        return offsetX;
    }

    public int getOffsetY() {
        return offsetY;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public String getFileName() {
        return fileName;
    }

    public boolean isWatermarked() {
        return watermarked;
    }

    public boolean isTransparent() {
        return transparent;
    }

    public boolean isPremium() {
        return premium;
    }

    public void setWatermarked(boolean watermarked) {
        this.watermarked = watermarked;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setPreviewEnabled(boolean previewEnabled) {
        this.previewEnabled = previewEnabled;
    }

    public void setFrameCount(int frameCount) {
        this.frameCount = frameCount;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public void setScale(int scale) {
        this.scale = scale;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setFps(int fps) {
        this.fps = fps;
    }
}
