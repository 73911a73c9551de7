/*
 * Names two int values as public static, non-final fields.
 */
package app.res.browser;

abstract public class BrowserActionsDimens {
    public static int browser_actions_context_menu_max_width=2131165271;
    public static int browser_actions_context_menu_min_padding=2131165272;
}
