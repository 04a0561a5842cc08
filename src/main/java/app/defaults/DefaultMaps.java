/*
 * All five fields reference the same map object read from r_2.a, so they are interchangeable.
 */
package app.defaults;

import b7.r_2;

import java.util.Map;

public final class DefaultMaps {

    public final Map defaults = r_2.a;

    public final Map overrides = defaults;

    public final Map cache = overrides;

    public final Map settings = cache;

    public final Map lookup = settings;

    public DefaultMaps() {
    }
}
