/*
 * Stand-in for the reCAPTCHA Enterprise SDK (com.google.android.recaptcha, not served), as the
 * merged DelegateHolder uses it: the client that executes an action and yields a token.
 */
package com.google.android.recaptcha;

import com.google.android.gms.tasks.Task;

public interface RecaptchaTasksClient {
    Task<String> executeTask(RecaptchaAction action);
}
