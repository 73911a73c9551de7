/*
 * Holds nine named integer ids as mutable public static ints on an abstract class; not being
 * final, they cannot label switch cases.
 */
package app.textedit;

public abstract class StringIds {
  public static int action_settings = 2131820572;

  public static int color = 2131820616;

  public static int control = 2131820638;

  public static int fonts = 2131820685;

  public static int opacity = 2131820807;

  public static int shadow = 2131820868;

  public static int text_bgColor = 2131820891;

  public static int text_color = 2131820892;

  public static int texture = 2131820895;
}
