/*
 * Stand-in for an R8-renamed class of play-services-measurement (Firebase Analytics' engine, not
 * served), as the merged library pieces name it: the dynamite service entry, holding the runtime
 * in a.
 */
package com.google.android.gms.measurement.internal;

public class AppMeasurementDynamiteService {
    public app.task.b2_2 a;
}
