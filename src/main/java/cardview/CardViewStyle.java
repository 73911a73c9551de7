/*
 * Holds one int value per card style name as public static fields, none of them final.
 */
package cardview;

public abstract class CardViewStyle {

    public static int Base_CardView = 2131886102;

    public static int CardView = 2131886317;

    public static int CardView_Dark = 2131886318;

    public static int CardView_Light = 2131886319;
}
