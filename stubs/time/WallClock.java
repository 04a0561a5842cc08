/*
 * Stand-in for the GMS DefaultClock (play-services-basement's clock, renamed by R8 here): the wall
 * clock.
 */
package time;

public class WallClock {
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
