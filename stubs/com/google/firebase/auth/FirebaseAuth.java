/*
 * Stand-in for com.google.firebase.auth.FirebaseAuth (firebase-auth, not served): only the two
 * listener lists (R8-renamed b and c) that the merged MessageTask notifies.
 */
package com.google.firebase.auth;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseAuth {
    public final List<Object> b = new CopyOnWriteArrayList<>();
    public final List<Object> c = new CopyOnWriteArrayList<>();
}
