/*
 * Stand-in for an R8-outlined helper in firebase-auth (not served): s() is the null check R8
 * leaves before an unreachable listener call; j() the outlined tail of a data class's toString
 * (as the unused models data.model.ImageUploadData and PreviewResponse call it).
 */
package com.google.android.gms.internal.firebase_auth_api;

public final class b_2 {
    private b_2() {
    }

    public static void s(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    /** Appends the value and the closing character, and returns the text. */
    public static String j(StringBuilder builder, String value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
