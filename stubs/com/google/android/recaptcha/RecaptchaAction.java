/*
 * Stand-in for the reCAPTCHA Enterprise SDK (com.google.android.recaptcha, not served), as the
 * merged DelegateHolder uses it: an action name.
 */
package com.google.android.recaptcha;

public final class RecaptchaAction {
    public final String action;

    public RecaptchaAction(String action) {
        this.action = action;
    }
}
