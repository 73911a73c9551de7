/*
 * Holds five named integer ids as mutable public static ints on an abstract class, read by name
 * without an instance.
 */
package app.textedit;

public abstract class LayoutIds {
  public static int row_color1 = 2131493002;

  public static int row_text1 = 2131493010;

  public static int row_texture_image1 = 2131493012;

  public static int text_sticker_view1 = 2131493031;

  public static int view_tab_item1 = 2131493042;
}
