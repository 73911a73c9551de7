/*
 * Gives each style name a distinct int from 2131886091 to 2131886877, rising in character-code
 * order of the names, so capitalised names come before bottomView. The fields are static and not
 * final, so they can be reassigned and are not compile-time constants.
 */
package app.drawable;

public abstract class StyleIds {

    public static int AppProgressBarStyle = 2131886091;
    public static int AppTheme = 2131886092;
    public static int AppTheme_AdAttribution = 2131886093;
    public static int AppTheme_AppBarOverlay = 2131886094;
    public static int AppTheme_NoActionBar = 2131886095;
    public static int AppTheme_PopupOverlay = 2131886096;
    public static int FullScreen = 2131886322;
    public static int TabText = 2131886435;
    public static int ThemeTransparent = 2131886659;
    /**
     * bottomView, 2131886866, is 207 above ThemeTransparent's 2131886659.
     */
    public static int bottomView = 2131886866;
    public static int fabStyle = 2131886868;
    public static int text25dpWhite = 2131886869;
    public static int textBlack15DP = 2131886870;
    public static int textBlack15DPPadding10 = 2131886871;
    public static int textThemeColor12DP = 2131886872;
    public static int textThemeColor12DP_padding = 2131886873;
    public static int textWhite12DP = 2131886874;
    public static int textWhite16DP = 2131886875;
    public static int textWhite18DP = 2131886876;
    public static int textWhite30DPMonospace = 2131886877;
}
