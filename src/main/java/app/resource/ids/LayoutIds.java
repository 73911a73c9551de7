/*
 * Holds mutable static int identifiers for layouts, read by their class name.
 */
package app.resource.ids;

public abstract class LayoutIds {
	public static int activity_purchase_premium=0x7F0C001E;
	public static int exitalert_dialog=0x7F0C0043;
	public static int remove_watermark_dialog=0x7F0C0088;
	public static int premium_view=0x7F0C0087;
}
