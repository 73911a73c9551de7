/*
 * Five style names map to preset ints in public static, non-final fields read as StyleIds.name.
 */
package app.res;

public abstract class StyleIds {
    public static int AppTheme = 2131886092;

    public static int DialogAnimation_ = 2131886320;

    public static int MyAlertDialogStyle = 2131886333;

    public static int NoBackgroundDialogTheme = 2131886334;
    public static int Theme_AppCompat_Translucent = 2131886553;
}
