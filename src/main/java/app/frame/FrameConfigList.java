package app.frame;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A named group of frame layouts ("Grid" for the built-in ones).
 */
public class FrameConfigList implements Serializable {
    public String name;
    public ArrayList<FrameConfig> frames;

    public FrameConfigList(String name, ArrayList<FrameConfig> frames) {
        this.name = name;
        this.frames = frames;
    }
}
