/*
 * Holds named integer ids as public static fields on an abstract class, so callers read them as
 * DrawableIds.name without an instance. The fields are plain ints, not final, so they are not
 * compile-time constants: they cannot be switch case labels, and any code can reassign them at run
 * time. Values rise in declaration order, and that order sorts names as text rather than by
 * numeric suffix.
 */
package app.textedit;

public abstract class DrawableIds {
  /**
   * Because names sort as text, abstract10 (2131230807) sits between abstract1 (2131230806) and
   * abstract2 (2131230808). A loop over suffixes 1 to 10 must look up each name rather than add
   * the suffix to abstract1.
   */
  public static int abstract1 = 2131230806;

  public static int abstract10 = 2131230807;

  public static int abstract2 = 2131230808;

  public static int abstract3 = 2131230809;

  public static int abstract4 = 2131230810;

  public static int abstract5 = 2131230811;

  public static int abstract6 = 2131230812;

  public static int abstract7 = 2131230813;

  public static int abstract8 = 2131230814;

  public static int abstract9 = 2131230815;

  public static int cancel = 2131230893;

  /**
   * The christmas group has seven entries with consecutive values from 2131230934 to 2131230940,
   * so a suffix is not an offset: christmas6 is 2131230939 and christmas8 is 2131230940.
   */
  public static int christmas1 = 2131230934;

  public static int christmas10 = 2131230935;

  public static int christmas2 = 2131230936;

  public static int christmas3 = 2131230937;

  public static int christmas4 = 2131230938;

  public static int christmas6 = 2131230939;

  public static int christmas8 = 2131230940;

  public static int circle_background2 = 2131230964;

  public static int circle_small_white = 2131230966;

  public static int color_cicle = 2131230987;

  public static int color_cicle_stroke = 2131230988;

  public static int color_picker = 2131230990;

  public static int color_rect_stroke = 2131230991;

  public static int color_rect_stroke_light = 2131230993;

  public static int color_rectangle = 2131230994;

  public static int color_rectangle_stroke = 2131230995;

  /**
   * Like abstract, the dot group sorts as text (dot1 2131231087, dot10 2131231088, dot9
   * 2131231096), and its ten values fill one contiguous block.
   */
  public static int dot1 = 2131231087;

  public static int dot10 = 2131231088;

  public static int dot2 = 2131231089;

  public static int dot3 = 2131231090;

  public static int dot4 = 2131231091;

  public static int dot5 = 2131231092;

  public static int dot6 = 2131231093;

  public static int dot7 = 2131231094;

  public static int dot8 = 2131231095;

  public static int dot9 = 2131231096;

  public static int emojiz1 = 2131231161;

  public static int emojiz10 = 2131231162;

  public static int emojiz2 = 2131231163;

  public static int emojiz3 = 2131231164;

  public static int emojiz4 = 2131231165;

  public static int emojiz5 = 2131231166;

  public static int emojiz6 = 2131231167;

  public static int emojiz7 = 2131231168;

  public static int emojiz8 = 2131231169;

  public static int emojiz9 = 2131231170;

  /**
   * The ic_ ids are not one contiguous block; ic_bgcolor is 2131231290 and ic_font is 2131231298,
   * so no neighbour can be derived from another.
   */
  public static int ic_adjust = 2131231285;

  public static int ic_align_center1 = 2131231286;

  public static int ic_align_left1 = 2131231287;

  public static int ic_align_right1 = 2131231288;

  public static int ic_alignment = 2131231289;

  public static int ic_bgcolor = 2131231290;

  public static int ic_font = 2131231298;

  public static int ic_img_edit = 2131231301;

  public static int ic_opacity = 2131231313;

  public static int ic_shadowcolor = 2131231317;

  public static int ic_text_bold = 2131231318;

  public static int ic_text_bold1 = 2131231319;

  public static int ic_text_italic = 2131231320;

  public static int ic_text_italic1 = 2131231321;

  public static int ic_text_regular = 2131231322;

  public static int ic_text_regular1 = 2131231323;

  public static int ic_textcolor = 2131231324;

  public static int ic_texture = 2131231325;

  public static int lovely1 = 2131231419;

  public static int lovely10 = 2131231420;

  public static int lovely2 = 2131231421;

  public static int lovely3 = 2131231422;

  public static int lovely4 = 2131231423;

  public static int lovely5 = 2131231424;

  public static int lovely6 = 2131231425;

  public static int lovely7 = 2131231426;

  public static int lovely8 = 2131231427;

  public static int lovely9 = 2131231428;

  public static int pattern1 = 2131231470;

  public static int pattern10 = 2131231471;

  public static int pattern2 = 2131231472;

  public static int pattern3 = 2131231473;

  public static int pattern4 = 2131231474;

  public static int pattern5 = 2131231475;

  public static int pattern6 = 2131231476;

  public static int pattern7 = 2131231477;

  public static int pattern8 = 2131231478;

  public static int pattern9 = 2131231479;

  /**
   * The three selector ids step by two (2131231574, 2131231576, 2131231578), so these too must be
   * read by name.
   */
  public static int selector_bold = 2131231574;

  public static int selector_italic = 2131231576;

  public static int selector_regular = 2131231578;

  /**
   * thanksgiving1 through thanksgiving10 fill 2131231614 to 2131231623 in the same text order,
   * with thanksgiving10 second.
   */
  public static int thanksgiving1 = 2131231614;

  public static int thanksgiving10 = 2131231615;

  public static int thanksgiving2 = 2131231616;

  public static int thanksgiving3 = 2131231617;

  public static int thanksgiving4 = 2131231618;

  public static int thanksgiving5 = 2131231619;

  public static int thanksgiving6 = 2131231620;

  public static int thanksgiving7 = 2131231621;

  public static int thanksgiving8 = 2131231622;

  public static int thanksgiving9 = 2131231623;
}
