/*
 * Maps each drawable name to a preset int through public static fields; there are no methods, and
 * the abstract class only groups the values for reading as DrawableIds.name.
 */
package app.res;

public abstract class DrawableIds {
    /**
     * The fields are not final, so a write to any of them changes the value for every later reader
     * in the process.
     */
    public static int bottomsheet_border = 2131230878;
    public static int down_arr = 2131231097;
    public static int download_btn_bg = 2131231099;
    public static int dummyview_border = 2131231120;
    public static int filetype_border = 2131231207;
    public static int ic_premium = 2131231314;
    public static int ic_pro_new = 2131231315;
    public static int ic_saveparent_back = 2131231316;
    public static int left_arr = 2131231328;
    public static int seek_bar_thumb_size = 2131231570;
    public static int suggested_btn_bg = 2131231590;
    public static int suggested_btn_bg1 = 2131231591;
    public static int tick_mark = 2131231624;
    public static int videoquality_btn_bg1 = 2131231697;
    public static int videoquality_btn_bg2 = 2131231698;
    public static int warning_btn_bg = 2131231699;
}
