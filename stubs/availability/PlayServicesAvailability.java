/*
 * Stand-in for an R8-renamed class of Google Play services (play-services-base, not served), as
 * the merged library pieces name it: GoogleApiAvailability's shared instance.
 */
package availability;

public class PlayServicesAvailability extends PlayServicesAvailabilityBase {
    public static final PlayServicesAvailability INSTANCE = new PlayServicesAvailability();
}
