package app.frame;

import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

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

    /** The collage view that adjustLayout last fitted, let go by release(). */
    private transient FrameLayout layout;

    /**
     * Fits the canvas into size, keeping its aspect ratio, and places the i-th child of layout on
     * the i-th cell. A layout of zero size (the full-screen one) takes the whole of size, and so
     * does a cell of zero size.
     */
    public void adjustLayout(FrameLayout layout, Point size) {
        this.layout = layout;
        float scale = width == 0 ? 1 : Math.min(size.x / width, size.y / height);
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        params.width = width == 0 ? size.x : Math.round(width * scale);
        params.height = width == 0 ? size.y : Math.round(height * scale);
        for (int i = 0; i < frames.size() && i < layout.getChildCount(); i++) {
            FrameInfo cell = frames.get(i);
            View child = layout.getChildAt(i);
            FrameLayout.LayoutParams cellParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            if (cell.width != 0) {
                cellParams.width = Math.round(cell.width * scale);
                cellParams.height = Math.round(cell.height * scale);
                cellParams.leftMargin = Math.round(cell.x * scale);
                cellParams.topMargin = Math.round(cell.y * scale);
            }
            child.setLayoutParams(cellParams);
        }
    }

    /** Removes the cells, and the photos they hold, from the fitted view. */
    public void release() {
        if (layout != null) {
            layout.removeAllViews();
            layout = null;
        }
    }
}
