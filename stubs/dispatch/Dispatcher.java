/*
 * Stand-in for Picasso's Dispatcher (R8-renamed, not served): hands a finished delivery back to
 * its dispatcher.
 */
package dispatch;

import common.Delivery;

public class Dispatcher {
    public final java.util.List<Delivery> delivered = new java.util.ArrayList<>();

    public static void deliver(Dispatcher dispatcher, Delivery delivery) {
        dispatcher.delivered.add(delivery);
    }
}
