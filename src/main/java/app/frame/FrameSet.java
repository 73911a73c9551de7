package app.frame;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Every frame layout the app knows, in named groups. FrameRepository keeps it serialized in the
 * private file "FramesList".
 */
public class FrameSet implements Serializable {
    public ArrayList<FrameConfigList> configs;

    public FrameSet(ArrayList<FrameConfigList> configs) {
        this.configs = configs;
    }
}
