/*
 * Stand-in for an R8-renamed class of firebase-crashlytics (not served), as the merged library
 * pieces name it: the fetched Crashlytics settings.
 */
package settings;

public class AppSettings {
}
