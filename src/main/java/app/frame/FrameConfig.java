package app.frame;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One frame layout: its cells on a canvas of width x height, the mipmap id of its icon as text
 * (path) and the number of photos it takes (count).
 */
public class FrameConfig implements Serializable {
    public int id;
    public ArrayList<FrameInfo> frames;
    /** An overlay image drawn over the cells; none of the built-in layouts has one. */
    public String overlay;
    public String path;
    public float width;
    public float height;
    public Integer count;

    public FrameConfig(int id, ArrayList<FrameInfo> frames, String overlay, String path, float width, float height,
                       int count) {
        this.id = id;
        this.frames = frames;
        this.overlay = overlay;
        this.path = path;
        this.width = width;
        this.height = height;
        this.count = count;
    }
}
