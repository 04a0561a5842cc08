/*
 * Holds one shared DefaultMaps, built once when this class is initialized.
 */
package app.defaults;

public abstract class DefaultMapsRegistry {

    public static final DefaultMaps defaultMaps = new DefaultMaps();
}
