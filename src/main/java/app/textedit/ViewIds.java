/*
 * Holds named integer view ids as mutable public static ints on an abstract class, read by name
 * without an instance; not being final, they cannot label switch cases. Values rise in declaration
 * order, which sorts names as text.
 */
package app.textedit;

public abstract class ViewIds {
  public static int bottom = 2131296409;

  public static int cancel1 = 2131296434;

  public static int cancel2 = 2131296435;

  public static int cancel3 = 2131296436;

  public static int cancel4 = 2131296437;

  public static int center_ = 2131296447;

  public static int circularVIew = 2131296461;

  public static int colorPicker_bgText = 2131296467;

  public static int colorPicker_text = 2131296468;

  public static int colorPicker_textShadow = 2131296469;

  public static int cont = 2131296471;

  /**
   * The img ids are not evenly spaced: img1 is 2131296593, img2 is 2131296595, img5 is 2131296601
   * and img6 is 2131296602, so each must be used by name.
   */
  public static int img1 = 2131296593;

  public static int img2 = 2131296595;

  public static int img3 = 2131296597;

  public static int img4 = 2131296599;

  public static int img5 = 2131296601;

  public static int img6 = 2131296602;

  public static int ivFlag = 2131296627;

  public static int ivTab = 2131296666;

  public static int iv_bold = 2131296670;

  public static int iv_edit = 2131296671;

  public static int iv_italic = 2131296672;

  public static int iv_regular = 2131296673;

  public static int lay_adjust = 2131296681;

  /**
   * lay_color and lay_color_ are distinct ids (2131296682 and 2131296683); the trailing underscore
   * is part of the name, as in lay_shadow_ and lay_texture_.
   */
  public static int lay_color = 2131296682;

  public static int lay_color_ = 2131296683;

  public static int lay_control = 2131296685;

  public static int lay_font = 2131296687;

  public static int lay_opacity = 2131296691;

  public static int lay_shadow = 2131296692;

  public static int lay_shadow_ = 2131296693;

  public static int lay_texture = 2131296694;

  public static int lay_texture_ = 2131296695;

  public static int left_ = 2131296703;

  public static int llTextTools = 2131296712;

  public static int rectView = 2131296859;

  public static int right_ = 2131296868;

  /**
   * rvTextures is 2131296893, just before rv_font through rv_textcolor, which run consecutively
   * from 2131296894 to 2131296897.
   */
  public static int rvTextures = 2131296893;

  public static int rv_font = 2131296894;

  public static int rv_shadow_color = 2131296895;

  public static int rv_textBgColor = 2131296896;

  public static int rv_textcolor = 2131296897;

  public static int sb_text_opacity = 2131296907;

  public static int selector_view = 2131296930;

  public static int text_sticker = 2131297002;

  public static int tvTab = 2131297074;

  public static int txt = 2131297080;

  /**
   * txt1 to txt5 step by two (2131297081, 2131297083, up to 2131297089), and txt6 follows txt5 by
   * one.
   */
  public static int txt1 = 2131297081;

  public static int txt2 = 2131297083;

  public static int txt3 = 2131297085;

  public static int txt4 = 2131297087;

  public static int txt5 = 2131297089;

  public static int txt6 = 2131297090;

  public static int viewColor = 2131297108;

  public static int viewColorSelector = 2131297109;

  public static int viewRectColor = 2131297111;

  public static int viewRectSelector = 2131297112;
}
