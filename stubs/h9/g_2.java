// Stand-in for the sticker view library's (com.xiaopo.flying.sticker, not served) drawable ids of its
// three icons, under the name its callers use. The images are in src/main/res/drawable.
package h9;

import com.ZALVATO.WeddingFlowerCrownPhoto.R;

public final class g_2 {
    public static final int sticker_ic_close_white_18dp = R.drawable.sticker_ic_close_white_18dp;
    public static final int sticker_ic_flip_white_18dp = R.drawable.sticker_ic_flip_white_18dp;
    public static final int sticker_ic_scale_white_18dp = R.drawable.sticker_ic_scale_white_18dp;
}
