/*
 * Pairs a key with a prerequisite id, passing the id and its name to j_2.p before storing both.
 */
package app.core;

import e7.j_2;

public final class Prerequisite {
    public final String key;
    public final String prerequisiteId;

    public Prerequisite(String key, String prerequisiteId) {
        j_2.p(prerequisiteId, "prerequisiteId");
        this.key = key;
        this.prerequisiteId = prerequisiteId;
    }
}
