/*
 * Names four int values as public static fields, read through the class.
 */
package app.drawable;

abstract public class AnimResources {
    public static int alpha=2130771980;
    public static int hold=2130771999;
    public static int slide_in_right=2130772004;
    public static int slide_out_right=2130772005;
}
