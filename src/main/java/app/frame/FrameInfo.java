package app.frame;

import java.io.Serializable;

/**
 * One cell of a frame layout: its place and size on the layout's canvas and the mipmap shown in it
 * before its photo is taken.
 */
public class FrameInfo implements Serializable {
    public Float x;
    public Float y;
    public Float width;
    public Float height;
    public int imageRes;

    public FrameInfo(float x, float y, float width, float height, int imageRes) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.imageRes = imageRes;
    }
}
