/*
 * Stand-in for AdMob (not served): an ad request; it carries nothing the stand-in needs.
 */
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
