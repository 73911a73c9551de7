/*
 * Names two int values as public static, non-final fields.
 */
package app.drawable;

abstract public class TransitionResources {
    public static int in_animation=2130837513;
    public static int out_animation=2130837531;
}
