package app.textedit;

import com.ZALVATO.WeddingFlowerCrownPhoto.R;

/** Array ids of the text tools. */
public abstract class ArrayIds {
    public static int color_list = R.array.color_list;
}
