/*
 * Holds the shared diff callback that the favourites adapter is built with.
 */
package app.favourites;

public abstract class Defaults {
    public static final PositionKey ZERO = new PositionKey(0);
}
