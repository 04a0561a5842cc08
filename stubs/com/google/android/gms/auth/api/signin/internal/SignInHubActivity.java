/*
 * Stand-in for play-services-auth's SignInHubActivity (not served): the sign-in activity.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;

/**
 * Empty here, so it shows no sign-in, unlike play-services-auth's activity.
 */
public class SignInHubActivity extends Activity {
}
