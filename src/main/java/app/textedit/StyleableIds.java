/*
 * Pairs an id array with index fields, where each StartPointSeekBar_ int names a position in the
 * StartPointSeekBar array.
 */
package app.textedit;

public abstract class StyleableIds {
  public static int[] StartPointSeekBar = {2130968873, 2130968874, 2130969212, 2130969222, 2130969381, 2130969474,
      2130969476};

  /**
   * With no initializer this takes the int default 0 and selects the first entry; maxValue = 2
   * likewise selects 2130969212.
   */
  public static int StartPointSeekBar_defaultBackgroundColor;

  public static int StartPointSeekBar_defaultBackgroundRangeColor = 1;

  public static int StartPointSeekBar_maxValue = 2;

  public static int StartPointSeekBar_minValue = 3;

  public static int StartPointSeekBar_startValue = 4;

  public static int StartPointSeekBar_thumbDrawable = 5;

  public static int StartPointSeekBar_thumbPressedDrawable = 6;
}
