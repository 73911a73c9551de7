/*
 * Keeps one preset int per icon name in public static fields, read directly as IconIds.name; there
 * is no logic.
 */
package app.res;

public abstract class IconIds {
    /**
     * Values rise in the same order as the names are listed, from ic_addchat to ic_svg, and no two
     * fields share a value.
     */
    public static int ic_addchat = 2131624027;
    public static int ic_back = 2131624028;
    public static int ic_back144 = 2131624029;

    public static int ic_delete = 2131624034;
    public static int ic_done = 2131624035;
    public static int ic_downarrow = 2131624036;
    public static int ic_duplicate = 2131624037;
    public static int ic_gif = 2131624040;
    public static int ic_jpg = 2131624041;
    public static int ic_launcher = 2131624042;
    public static int ic_launcher_round = 2131624043;
    public static int ic_mp4 = 2131624045;
    public static int ic_mp4video = 2131624046;
    public static int ic_pdf = 2131624047;
    public static int ic_pdfprint = 2131624048;
    public static int ic_png = 2131624049;
    public static int ic_svg = 2131624052;
}
