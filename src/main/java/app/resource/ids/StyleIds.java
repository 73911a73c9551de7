/*
 * Mutable static int style identifiers, read through the class name.
 */
package app.resource.ids;

public abstract class StyleIds {
	public static int MyAlertDialogStyle=0x7F1200FD;
	public static int DialogAnimation_=0x7F1200F0;
	public static int AppTheme=0x7F12000C;
}
