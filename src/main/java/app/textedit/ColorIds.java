package app.textedit;

import com.ZALVATO.WeddingFlowerCrownPhoto.R;

/** Colour ids of the text tools' tabs. */
public abstract class ColorIds {
    public static int enabledTab = R.color.enabledTab;

    public static int disabledTab = R.color.disabledTab;
}
