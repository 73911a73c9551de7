// Stand-in for the sticker view library's (com.xiaopo.flying.sticker, not served) dimension ids, under
// the name its callers use. The value is in src/main/res/values/stickerview.xml.
package h9;

import com.ZALVATO.WeddingFlowerCrownPhoto.R;

public final class f_2 {
    public static final int sticker_width = R.dimen.sticker_width;
}
