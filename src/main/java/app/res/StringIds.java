/*
 * Gives every string name a preset int in a public static field, so callers write StringIds.name;
 * the class is abstract, has no methods, and its fields can be reassigned because none is final.
 */
package app.res;

public abstract class StringIds {
    /**
     * The field name High starts with a capital letter while low and medium do not, so references
     * must match that case exactly; Java names are case-sensitive.
     */
    public static int High = 2131820544;
    public static int app_name = 2131820582;
    public static int best_for_gif = 2131820588;
    public static int best_for_jpg = 2131820589;
    public static int best_for_mp4 = 2131820590;
    public static int best_for_pdf = 2131820591;
    public static int best_for_pdf_print = 2131820592;
    public static int best_for_png = 2131820593;
    public static int best_for_svg = 2131820594;
    public static int cancel = 2131820603;

    public static int check_internet = 2131820609;

    public static int compress_file = 2131820637;
    public static int delete = 2131820646;
    public static int download = 2131820655;

    public static int file_size = 2131820677;
    public static int file_type = 2131820678;
    public static int flatten_pdf = 2131820681;
    public static int gif = 2131820689;
    public static int imageN = 2131820700;
    public static int jpg = 2131820706;
    public static int large = 2131820707;
    public static int low = 2131820714;

    public static int medium = 2131820736;
    public static int mp4_video = 2131820744;

    /**
     * StringIds.no is a different field from ViewIds.no and holds a different number, so a
     * reference needs the right class qualifier; a static import of both would clash.
     */
    public static int no = 2131820787;
    public static int no_data_found = 2131820788;

    public static int no_internet = 2131820790;

    public static int pdf = 2131820814;
    /**
     * pdf_print, print_pdf and pdf_print_standard are three separate fields with three different
     * values, so one cannot stand in for another.
     */
    public static int pdf_print = 2131820815;
    public static int pdf_print_standard = 2131820816;
    public static int png = 2131820820;

    public static int preferences = 2131820823;
    public static int print_pdf = 2131820826;
    public static int quality = 2131820832;
    /**
     * The four remove_..._vid_msg fields each hold their own value; none is computed from
     * remove_watermark.
     */
    public static int remove_music_vid_msg = 2131820837;
    public static int remove_ratio_vid_msg = 2131820838;
    public static int remove_sticker_vid_msg = 2131820839;
    public static int remove_watermark = 2131820840;
    public static int remove_watermark_vid_msg = 2131820841;
    public static int save_as = 2131820857;
    public static int save_download_settings = 2131820858;

    public static int size = 2131820873;
    public static int small = 2131820874;
    public static int small_info = 2131820875;
    public static int suggested = 2131820883;
    public static int svg = 2131820886;
    public static int tap_to_remove = 2131820887;
    public static int textError = 2131820890;
    public static int transparent_background = 2131820899;
    public static int txt_failedloading_ad = 2131820906;
    public static int txt_failedloading_ad_des = 2131820907;
    public static int txt_loading_ad = 2131820910;
    public static int txt_loading_ad_des = 2131820911;

    public static int useMusic = 2131820921;
    public static int useRatio = 2131820922;
    public static int useart = 2131820923;
    public static int watchnow = 2131820928;
}
