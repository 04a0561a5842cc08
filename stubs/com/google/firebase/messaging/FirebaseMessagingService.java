/*
 * Stand-in for com.google.firebase.messaging.FirebaseMessagingService (firebase-messaging, not
 * used here): a started service whose intents go to handleIntent; a token intent (action
 * com.google.firebase.messaging.NEW_TOKEN, extra "token") reaches onNewToken, any other intent
 * reaches onMessageReceived as a data message made from its extras.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {
    public static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        handleIntent(intent);
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    public void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        if (ACTION_NEW_TOKEN.equals(intent.getAction())) {
            onNewToken(intent.getStringExtra("token"));
        } else {
            onMessageReceived(new RemoteMessage(intent.getExtras()));
        }
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
