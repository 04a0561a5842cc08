/*
 * Stand-in for Picasso's BitmapHunter handed to the Dispatcher (R8-renamed, not served).
 */
package common;

public class Delivery {
}
