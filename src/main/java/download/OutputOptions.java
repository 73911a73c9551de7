/*
 * Carries the settings for one export: target file type, an action string, per-format width and
 * height for GIF, JPG and PNG, a JPG quality, video and source sizes, and six format flags. Every
 * member is a plain getter or setter that stores or returns one field with no checks, no derived
 * values and no required call order, so the last write wins.
 */
package download;

/**
 * None of the fields is volatile or guarded, so an object written on one thread and read on
 * another needs outside synchronization to be seen consistently.
 */
public class OutputOptions {

    /**
     * These fields are package-private, so any class in download can read or write them directly
     * and bypass the setters. Until set, ints read 0 and strings read null.
     */
    String fileType;
    /**
     * No range is enforced: setJpgQuality(150) or setJpgQuality(-5) stores that value as is, so
     * callers must keep it within whatever the encoder accepts.
     */
    int jpgQuality;
    int gifHeight;
    int gifWidth;
    int jpgHeight;
    int jpgWidth;
    int pngHeight;
    int pngWidth;

    /**
     * The video size and the source size are independent fields. Nothing here keeps the one
     * within the other.
     */
    int videoHeight, videoWidth, height, width;

    /**
     * setAction(null) is accepted and makes getAction return null again.
     */
    String action;
    /**
     * Of these flags, only pdfPrint starts as true; the rest start as false.
     */
    private boolean gifTransparent = false;
    private boolean pdfPrint = true;
    private boolean pdfCompressed = false;
    private boolean svgTransparent = false;
    private boolean pngTransparent = false;
    private boolean pngCompressed = false;

    /**
     * Width and height setters are independent: calling only setVideoHeight(720) leaves videoWidth
     * at its old value, so an aspect ratio holds only if the caller sets both.
     */
    public void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
    }

    public void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
    }

    /**
     * height and width are separate from every per-format size; setHeight does not change
     * pngHeight, jpgHeight, gifHeight or videoHeight.
     */
    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * Each flag setter overwrites a single field, so setPdfCompressed(true) does not touch
     * pdfPrint; both can be true at once.
     */
    public void setPdfCompressed(boolean pdfCompressed) {
        this.pdfCompressed = pdfCompressed;
    }

    public void setPngTransparent(boolean pngTransparent) {
        this.pngTransparent = pngTransparent;
    }

    public void setGifTransparent(boolean gifTransparent) {
        this.gifTransparent = gifTransparent;
    }

    public void setSvgTransparent(boolean svgTransparent) {
        this.svgTransparent = svgTransparent;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getFileType() {
        return fileType;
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

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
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

    public boolean isSvgTransparent() {
        return svgTransparent;
    }

    public void setPngCompressed(boolean pngCompressed) {
        this.pngCompressed = pngCompressed;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public void setPdfPrint(boolean pdfPrint) {
        this.pdfPrint = pdfPrint;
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
