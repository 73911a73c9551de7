/*
 * Holds one public static int field per color name, each preset to a fixed number; the abstract
 * class has no methods, so callers read the values straight off the class.
 */
package app.res;

public abstract class ColorIds {
    public static int colorAccent = 2131099735;
    public static int colorBlack = 2131099737;
    public static int colorPrimary = 2131099742;
    public static int colorPrimaryDark = 2131099743;
    public static int colorWhite = 2131099747;
    public static int colorblue = 2131099750;
    public static int graydark = 2131099819;
    public static int graylight = 2131099820;
    public static int lightGray = 2131099839;
    public static int lightYellow = 2131099840;
    public static int material_gray = 2131099854;
    public static int textGrayColor = 2131100239;
}
