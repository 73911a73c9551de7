/*
 * Holds named int values as public static, non-final fields of an abstract class, read by class
 * name. The numbers share one range with LayoutDimenResources and BrowserActionsDimens, and the
 * classes fill in around each other.
 */
package app.res.attr;

abstract public class DimenCompatResources {
    public static int compat_button_inset_horizontal_material=2131165277;
    public static int compat_button_inset_vertical_material=2131165278;
    public static int compat_button_padding_horizontal_material=2131165279;
    public static int compat_button_padding_vertical_material=2131165280;
    public static int compat_control_corner_material=2131165281;
    public static int compat_notification_large_icon_max_height=2131165282;
    public static int compat_notification_large_icon_max_width=2131165283;
    /**
     * fastscroll_default_thickness through fastscroll_minimum_range (2131165337 to 2131165339) sit
     * between LayoutDimenResources.fab_margin (2131165336) and LayoutDimenResources.footer_height
     * (2131165340).
     */
    public static int fastscroll_default_thickness=2131165337;
    public static int fastscroll_margin=2131165338;
    public static int fastscroll_minimum_range=2131165339;
    public static int item_touch_helper_max_drag_scroll_per_frame=2131165350;
    public static int item_touch_helper_swipe_escape_max_velocity=2131165351;
    public static int item_touch_helper_swipe_escape_velocity=2131165352;
    public static int notification_action_icon_size=2131165587;
    public static int notification_action_text_size=2131165588;
    public static int notification_big_circle_margin=2131165589;
    public static int notification_content_margin_start=2131165590;
    public static int notification_large_icon_height=2131165591;
    public static int notification_large_icon_width=2131165592;
    public static int notification_main_column_padding_top=2131165593;
    public static int notification_media_narrow_margin=2131165594;
    public static int notification_right_icon_size=2131165595;
    public static int notification_right_side_padding_top=2131165596;
    public static int notification_small_icon_background_padding=2131165597;
    public static int notification_small_icon_size_as_large=2131165598;
    public static int notification_subtext_size=2131165599;
    public static int notification_top_pad=2131165600;
    /**
     * notification_top_pad_large_text (2131165601) is directly below
     * LayoutDimenResources.pir_watermark_margin (2131165602).
     */
    public static int notification_top_pad_large_text=2131165601;
}
