package app.favourites;

import C0.u_2;

public final class PositionKey extends u_2 {
    /**
     * Final, so a key's position never changes after construction.
     */
    public final int position;

    public PositionKey(int position) {
        this.position = position;
    }
}
