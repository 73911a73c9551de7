/*
 * Holds named int values as public static fields of an abstract class, read by class name without
 * an instance. Because the fields are not final, they cannot be used as switch case labels.
 */
package app.drawable;

abstract public class LayoutResources {
    public static int activity_crop=2131492892;
    public static int activity_main=2131492893;
    public static int activity_share=2131492895;
    public static int activity_splash=2131492896;
    /**
     * activity_sticker_gallery, content_main and content_main1 share names with IdResources
     * fields, but each class holds its own numbers (2131492897 here against 2131296345 there for
     * the first).
     */
    public static int activity_sticker_gallery=2131492897;
    public static int ad_unified=2131492898;
    public static int base_collage_fragment=2131492902;
    public static int camera_fragment=2131492907;
    public static int content_main=2131492908;
    public static int content_main1=2131492909;
    public static int crop_image_view=2131492910;
    public static int custom_tab_layout=2131492912;
    public static int dialog_delete=2131492928;
    public static int dialogexit=2131492929;
    public static int edit_fragment=2131492930;
    public static int filter_item_layout=2131492932;
    public static int folder_actibity=2131492933;
    /**
     * frag_done (2131492934) and frag_done_new (2131492935) are separate values.
     */
    public static int frag_done=2131492934;
    public static int frag_done_new=2131492935;
    public static int frag_home=2131492936;
    public static int frag_saved_jpg=2131492937;
    public static int frag_saved_pdf=2131492938;
    public static int frag_saved_svg=2131492939;
    public static int frag_saved_video=2131492940;
    public static int home_new_fragment=2131492941;
    public static int inflate=2131492942;
    public static int main_fragment=2131492944;
    public static int my_creation_fragment=2131492990;
    public static int pdf_inflate=2131492998;
    public static int remove_watermark_dialog=2131493000;
    public static int row_color=2131493001;
    /**
     * row_image, row_image1 and row_layout_def are 2131493003, 2131493004 and 2131493005;
     * row_image and row_image1 are one apart.
     */
    public static int row_image=2131493003;
    public static int row_image1=2131493004;
    public static int row_layout_def=2131493005;
    public static int row_sticker=2131493006;
    public static int row_sticker2=2131493007;
    public static int row_sticker_category=2131493008;
    public static int row_text=2131493009;
    public static int row_texture_image=2131493011;
    public static int square_fit_fragment=2131493016;
    public static int sticker_category_list_fragment=2131493017;
    public static int sticker_list_fragment=2131493018;
    public static int svg_inflate=2131493020;
    public static int view_action_bar=2131493037;
    public static int view_header=2131493038;
    public static int view_progress_bar=2131493039;
    public static int view_share=2131493040;
    public static int view_tab_item=2131493041;
    public static int view_text=2131493043;
}
