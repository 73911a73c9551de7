/*
 * Holds one int value per card attribute name as public static fields. None is final, so any code
 * may reassign a value, and every later reader sees the new one.
 */
package cardview;

/**
 * Abstract, so it is never instantiated; the values are read through the class name.
 */
public abstract class CardViewAttr {

    public static int contentPaddingBottom = 2130968830;

    public static int contentPaddingLeft = 2130968832;

    public static int contentPaddingRight = 2130968833;

    public static int contentPaddingTop = 2130968835;

    public static int cardBackgroundColor = 2130968721;

    public static int cardCornerRadius = 2130968722;

    public static int cardElevation = 2130968723;

    public static int cardMaxElevation = 2130968725;

    public static int cardPreventCornerOverlap = 2130968726;

    public static int cardUseCompatPadding = 2130968727;

    public static int cardViewStyle = 2130968728;

    public static int contentPadding = 2130968829;
}
