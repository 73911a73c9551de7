/*
 * Names two int values as public static, non-final fields.
 */
package app.drawable;

abstract public class MenuResources {
    public static int bottom_navigation_square_fit=2131558400;
    public static int menu_main=2131558401;
}
