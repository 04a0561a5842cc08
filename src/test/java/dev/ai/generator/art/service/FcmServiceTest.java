/*
 * Exercises FcmService under Robolectric. Each test creates the service, feeds it a RemoteMessage
 * or a raw start intent, then polls the notification manager for what was posted. A StandInServer
 * is started per test so that image URLs can be built from its baseUrl. POST_NOTIFICATIONS is
 * granted up front so the service is allowed to post.
 */
package dev.ai.generator.art.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import dev.ai.generator.art.ui.main.MainActivity;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class FcmServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = app.getSystemService(NotificationManager.class);
    private StandInServer server;
    private FcmService service;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0);
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // The first test checks that the notification channel exists right after this, before any
        // message is handled.
        service = Robolectric.buildService(FcmService.class).create().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Arguments are read two at a time as key, then value; an odd count throws
     * ArrayIndexOutOfBoundsException on the last key.
     */
    private static Bundle extras(String... pairs) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < pairs.length; i += 2) {
            bundle.putString(pairs[i], pairs[i + 1]);
        }
        return bundle;
    }

    /** The notification the service posted, waiting for its coroutine. */
    private Notification posted() throws InterruptedException {
        // Polls up to 400 times, 50 ms apart, about 20 s in all, idling the main looper between
        // polls. It stops once anything is posted and returns the notification with id 69, or
        // null.
        for (int i = 0; i < 400 && shadowOf(manager).getAllNotifications().isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return shadowOf(manager).getNotification(69);
    }

    @Test
    public void aDataMessageWithAnImagePostsAPictureNotificationThatOpensTheMainScreen() throws Exception {
        assertNotNull(manager.getNotificationChannel("ai.art.generator.maker.notification"));
        // The RemoteMessage is built from this Bundle, so these keys arrive as the message's data.
        service.onMessageReceived(new RemoteMessage(extras("title", "New art", "body", "Your portrait is ready",
                "deeplink", "app://open/art", "payload", "{\"status\":\"done\"}", "image", server.baseUrl() + "/media/art.jpg")));
        Notification notification = posted();
        assertEquals("ai.art.generator.maker.notification", notification.getChannelId());
        assertEquals("New art", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Your portrait is ready", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The image may be stored under either picture key, so either one passes.
        assertTrue(notification.extras.containsKey(Notification.EXTRA_PICTURE)
                || notification.extras.containsKey(Notification.EXTRA_PICTURE_ICON));
        // getSavedIntent reads the Intent inside the PendingIntent, which is what a tap on the
        // notification opens, with its extras.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        assertTrue(tap.getBooleanExtra("from_notification", false));
        assertEquals("New art", tap.getStringExtra("title"));
        assertEquals("Your portrait is ready", tap.getStringExtra("body"));
        assertEquals("app://open/art", tap.getStringExtra("deeplink"));
        assertEquals("{\"status\":\"done\"}", tap.getStringExtra("payload"));
    }

    @Test
    public void withoutAnImageTheNotificationShowsTheBodyAsBigText() throws Exception {
        service.onMessageReceived(new RemoteMessage(extras("title", "Tip", "body", "Try the new styles", "payload", "{}")));
        Notification notification = posted();
        assertEquals("Try the new styles", notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        assertTrue(!notification.extras.containsKey(Notification.EXTRA_PICTURE));
    }

    @Test
    public void withNotificationsTurnedOffOrNoPayloadNothingIsPosted() throws Exception {
        // The first message has no payload key. NOTIFICATION_STATUS false is then committed
        // synchronously, before a second message that does carry a payload. Neither message may
        // post, so posted() waits its full 20 s and returns null.
        service.onMessageReceived(new RemoteMessage(extras("title", "Tip", "body", "Body")));
        app.getSharedPreferences("shared_prefs", 0).edit().putBoolean("NOTIFICATION_STATUS", false).commit();
        service.onMessageReceived(new RemoteMessage(extras("title", "Tip", "body", "Body", "payload", "{}")));
        assertNull(posted());
    }

    @Test
    public void aNewTokenIsStored() {
        // A start intent with ACTION_NEW_TOKEN and a token extra must leave that token under
        // FCM_TOKEN in shared_prefs; the check runs right after onStartCommand returns, without
        // waiting.
        service.onStartCommand(new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra("token", "tok-1"), 0, 1);
        assertEquals("tok-1", app.getSharedPreferences("shared_prefs", 0).getString("FCM_TOKEN", null));
    }

    @Test
    public void aSystemDeliveredIntentTakesItsTextFromTheNotificationKeysAndItsImageFromThePayload() throws Exception {
        // The ActivityManager's running-process list is emptied before the intent is handed in,
        // the condition these system-delivered cases run under.
        shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(Collections.emptyList());
        // The title comes from gcm.notification.title and the body from a plain body key, while
        // the image and deeplink exist only inside the JSON payload.
        Intent intent = new Intent().putExtras(extras("gcm.notification.title", "From the tray", "body", "Plain body",
                "payload", "{\"image\":\"" + server.baseUrl() + "/media/p.jpg\",\"deeplink\":\"app://x\"}"));
        service.onStartCommand(intent, 0, 1);
        Notification notification = posted();
        assertEquals("From the tray", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Plain body", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertTrue(notification.extras.containsKey(Notification.EXTRA_PICTURE)
                || notification.extras.containsKey(Notification.EXTRA_PICTURE_ICON));
        assertEquals("app://x", shadowOf(notification.contentIntent).getSavedIntent().getStringExtra("deeplink"));
    }

    @Test
    public void aSystemDeliveredIntentWithItsTextOnlyInThePayloadShowsThatText() throws Exception {
        shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(Collections.emptyList());
        // There are no title or body keys at all, so both must come from the JSON payload.
        service.onStartCommand(new Intent().putExtras(extras("payload", "{\"title\":\"Your art\",\"body\":\"It is ready\"}")), 0, 1);
        Notification notification = posted();
        assertEquals("Your art", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("It is ready", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }
}
