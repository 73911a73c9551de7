// Stand-in for the sticker view library's (com.xiaopo.flying.sticker, not served) resource ids: its
// sticker width and the drawables of its three icons. The value is in src/main/res/values/stickerview.xml,
// the images in src/main/res/drawable.
package com.xiaopo.flying.sticker;

public final class R {

    private R() {
    }

    public static final class dimen {
        public static final int sticker_width = com.ZALVATO.WeddingFlowerCrownPhoto.R.dimen.sticker_width;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int sticker_ic_close_white_18dp = com.ZALVATO.WeddingFlowerCrownPhoto.R.drawable.sticker_ic_close_white_18dp;
        public static final int sticker_ic_flip_white_18dp = com.ZALVATO.WeddingFlowerCrownPhoto.R.drawable.sticker_ic_flip_white_18dp;
        public static final int sticker_ic_scale_white_18dp = com.ZALVATO.WeddingFlowerCrownPhoto.R.drawable.sticker_ic_scale_white_18dp;

        private drawable() {
        }
    }
}
