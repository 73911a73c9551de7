/*
 * Five public static int fields give a preset number for each layout name; the class holds no
 * logic.
 */
package app.res;

public abstract class LayoutIds {
    public static int activity_purchase_premium = 2131492894;
    public static int bottom_sheet_dialog_for_child_save = 2131492903;
    public static int bottom_sheet_dialog_for_parent_save = 2131492904;
    public static int exitalert_dialog = 2131492931;
    public static int remove_watermark_dialog = 2131493000;
}
