/*
 * Stand-in for the Crashlytics holder (R8-merged into app.core) that keeps the crash report
 * controller.
 */
package app.core;

public class ControllerHolder {
    public Object controller;
}
