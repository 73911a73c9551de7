package app.drawable;

/**
 * Holds named int values as public static fields of an abstract class, so they are read by class
 * name without an instance. The fields are not final. Any code can therefore reassign them, and
 * they are not constant expressions, so they cannot be used as switch case labels.
 */
abstract public class ColorResources {
    public static int azure=2131099678;
    public static int bg=2131099691;
    public static int bg_color=2131099692;
    public static int bg_main_icon_color=2131099693;
    public static int black=2131099694;
    /**
     * black_alpha, black_alpha_80 and black_alpha_95 are three separate values, 2131099696,
     * 2131099697 and 2131099698.
     */
    public static int black_alpha=2131099696;
    public static int black_alpha_80=2131099697;
    public static int black_alpha_95=2131099698;
    public static int black_tranparent_color=2131099700;
    public static int blue=2131099703;
    public static int box1=2131099705;
    public static int box2=2131099706;
    public static int box3=2131099707;
    public static int bright_pink=2131099714;
    public static int buttonSelector=2131099721;
    /**
     * camera_background, camera_background_alpha and camera_bg_color are distinct values, one
     * apart.
     */
    public static int camera_background=2131099724;
    public static int camera_background_alpha=2131099725;
    public static int camera_bg_color=2131099726;
    public static int chartreuse=2131099733;
    public static int colorAccent=2131099735;
    public static int colorPrimary=2131099742;
    public static int colorPrimaryDark=2131099743;
    public static int cyan=2131099762;
    public static int divider=2131099806;
    public static int exitColor=2131099810;
    public static int first_page_bg_matt_black=2131099811;
    public static int first_page_bg_red=2131099812;
    public static int flower_crown=2131099813;
    public static int gallery_bg_color=2131099816;
    public static int gallery_bg_color_transparent=2131099817;
    public static int graydark=2131099819;
    public static int graylight=2131099820;
    public static int green=2131099821;
    public static int grey=2131099822;
    public static int grey_8b8b8b=2131099826;
    public static int grey_alpha=2131099827;
    public static int grey_bcbcbc=2131099828;
    public static int grey_dark=2131099829;
    public static int magenta=2131099846;
    public static int my_creation_bg_color=2131100190;
    public static int orange=2131100193;
    public static int overlay=2131100197;
    public static int red=2131100210;
    public static int red_alpha_95=2131100211;
    public static int red_e73a3d=2131100212;
    public static int ripple_color=2131100214;
    /**
     * This seekbar (2131100221) is unrelated in value to IdResources.seekbar (2131296926), so the
     * class named in the reference decides which number is read.
     */
    public static int seekbar=2131100221;
    public static int selector_text=2131100225;
    public static int splash_text_color=2131100227;
    public static int spring_green=2131100228;
    public static int text_color=2131100240;
    public static int themeColor=2131100241;
    public static int transparent=2131100249;
    public static int violet=2131100251;
    public static int wedding_photo=2131100252;
    public static int white=2131100253;
    /**
     * white_alpha, white_color_transparent and white_transparent are distinct values (2131100254,
     * 2131100256, 2131100257). Picking by the meaning of the name does not pick the same number.
     */
    public static int white_alpha=2131100254;
    public static int white_color_transparent=2131100256;
    public static int white_transparent=2131100257;
    public static int windowBackground=2131100258;
    public static int yellow=2131100259;
}
