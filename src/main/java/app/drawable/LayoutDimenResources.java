/*
 * Holds named int values as public static, non-final fields, read by class name.
 */
package app.drawable;

abstract public class LayoutDimenResources {
    /**
     * These values interleave with DimenCompatResources: fab_margin 2131165336 sits just below
     * fastscroll_default_thickness 2131165337 there.
     */
    public static int dialog_header_height=2131165332;
    public static int dialog_textsize=2131165333;
    public static int fab_margin=2131165336;
    public static int footer_height=2131165340;
    public static int header_height=2131165341;
    public static int header_textsize=2131165342;
    public static int margin1dp=2131165354;
    public static int margin3dp=2131165355;
    public static int margin5dp=2131165356;
    public static int pir_watermark_margin=2131165602;
    public static int radio_button_margin=2131165603;
    public static int radio_button_size=2131165604;
}
