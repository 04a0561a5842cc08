/*
 * Stand-in for datatransport's backend factory type (transport-runtime, not served), which the
 * merged BackendRegistry in ServiceAdapter loads by name.
 */
package com.google.android.datatransport.cct;

/**
 * Empty here, while the library's factory implements BackendFactory and creates the CCT backend.
 */
public class CctBackendFactory {
}
