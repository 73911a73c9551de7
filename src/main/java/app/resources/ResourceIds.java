/*
 * Exposes one static int id, assigned once when the class is initialized.
 */
package app.resources;

public abstract class ResourceIds {
    public static int androidx_startup;

    static {
        ResourceIds.androidx_startup = 2131820579;
    }
}
