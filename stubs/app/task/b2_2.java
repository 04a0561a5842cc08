/*
 * Stand-in for an R8-renamed class of play-services-measurement (Firebase Analytics' engine, not
 * served), as the merged library pieces in app/core, app/support and app/task name it: the
 * measurement runtime and its component checks.
 */
package app.task;

public class b2_2 {
    public D1_2 i = new D1_2();
    public W1_2 j = new W1_2();
    public M1_2 h = new M1_2();
    public MeasurementFrontend frontend;
    private boolean disabled;

    /** The component must have been created. */
    public static void c(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    /** Same check for components that d() is given. */
    public static void d(Object component) {
        c(component);
    }

    /** True when measurement is turned off for this app. */
    public boolean e() {
        return disabled;
    }
}
