/*
 * Value holder pairing a string key with a nullable Long value, with equality, hash and text form
 * built from both fields.
 */
package app.core;

import e7.j_2;

public final class Preference {
    public final String key;
    public final Long value;

    public Preference(Long l, String str) {
        this.key = str;
        this.value = l;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Preference)) {
            return false;
        }
        Preference preference = (Preference) obj;
        String str2 = this.key;
        String str3 = preference.key;
        return j_2.h(str2, str3) && j_2.h(this.value, preference.value);
    }

    @Override
    public final int hashCode() {
        // The key is hashed directly, so it must not be null; a null value adds 0. Example: a key
        // hash of 7 with a null value gives 7 × 31 = 217.
        int hashCode = (this.key.hashCode() * 31) + 0;
        Long l = this.value;
        return hashCode + (l == null ? 0 : l.hashCode());
    }

    @Override
    public final String toString() {
        return "Preference(key=" + this.key + ", value=" + this.value + ")";
    }
}
