/*
 * Receives push messages and turns them into notifications that open MainActivity. handleIntent
 * works out the title, body, image, deeplink and payload from the message extras and passes them,
 * in Ref holders, to FcmNotificationCoroutine on the IO dispatcher. Messages without a payload
 * extra go to the base handler unchanged. onMessageReceived does similar work through
 * FcmImageCoroutine, but only while the app is in the foreground. The companion's
 * showNotification, loadBitmap and callSuperHandleIntent are static entry points, and onCreate
 * registers the channel that showNotification posts to.
 */
package dev.ai.generator.art.service

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.Settings
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.graphics.drawable.IconCompat
import dev.ai.generator.art.ui.main.MainActivity
import app.messaging.EmptyCoroutine
import app.messaging.FcmImageCoroutine
import app.messaging.FcmNotificationCoroutine
import app.messaging.InjectingFcmService
import app.messaging.JsonSettings
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import org.json.JSONObject
import app.preferences.AppPreferences
import timber.log.Timber
import java.net.URL

class FcmService : InjectingFcmService() {

    /**
     * Both fields are lateinit: they must be assigned before any message or token callback runs,
     * or the first access throws UninitializedPropertyAccessException.
     */
    lateinit var preferences: AppPreferences
    lateinit var coroutineScope: CoroutineScope

    init {
        Json(builderAction = JsonSettings.INSTANCE as JsonBuilder.() -> Unit)
    }

    companion object{
        @JvmStatic
        fun showNotification(service: FcmService, title: String?, body: String?, bitmapImage: Bitmap?, deeplink: String?, payload: String?) {

            // CLEAR_TOP with SINGLE_TOP sends the tap to a running MainActivity on top of its task
            // instead of stacking a new copy, and the extras carry the message with it.
            val notificationIntent = Intent(service, MainActivity::class.java)
            notificationIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            notificationIntent.action = Intent.ACTION_MAIN
            notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER)
            notificationIntent.putExtra("from_notification", true)
            notificationIntent.putExtra("title", title)
            notificationIntent.putExtra("body", body)
            notificationIntent.putExtra("deeplink", deeplink)
            notificationIntent.putExtra("payload", payload)
            notificationIntent.putExtra("should_display_notification_image", true)

            // Add deeplink to intent if it exists
            if (deeplink != null && deeplink.isNotEmpty()) {
                try {
                    // A deeplink also becomes the intent's data URI, besides being stored in the
                    // deeplink extra.
                    notificationIntent.data = Uri.parse(deeplink)
                } catch (e: Exception) {
                    Timber.e(e, "Invalid deeplink URI: $deeplink")
                }
            }

            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every
            // notification and overwrites its extras, so a tap always carries the newest message;
            // FLAG_IMMUTABLE sets the mutability that newer Android versions require.
            val pIntent = PendingIntent.getActivity(
                service, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            // Must match the channel id created in onCreate; on Android 8 and later, a
            // notification posted to a channel that does not exist is not shown.
            val channelID = "ai.art.generator.maker.notification"
            val notification = NotificationCompat.Builder(service, channelID)
            // A null title falls back to a string resource, and a null body falls back to empty
            // text.
            notification.setContentTitle(title ?: service.getString(2131951653))
            notification.setContentText(body ?: "")
            notification.setAutoCancel(true)
            notification.setSmallIcon(2131689479)
            notification.setLargeIcon(BitmapFactory.decodeResource(service.resources, 2131689481))
            notification.priority = 1
            notification.setGroup("ai.art.generator.maker.group")  // Group notifications
            notification.setContentIntent(pIntent)

            // Handle different notification styles based on available content
            if (bitmapImage != null) {
                val style = NotificationCompat.BigPictureStyle()
                style.bigPicture(bitmapImage)
                notification.setStyle(style)
            } else if (body != null && body.isNotEmpty()) {
                val style = NotificationCompat.BigTextStyle()
                style.bigText(body)
                notification.setStyle(style)
            }

            try {
                // The fixed id 69 means each new notification replaces the previous one, and
                // handleIntent cancels the same id first; any failure to post is logged and
                // dropped.
                NotificationManagerCompat.from(service).notify(69, notification.build())
            } catch (e: Exception) {
                Timber.e(e, "Error showing notification")
            }
        }

        /** Hands the intent to FirebaseMessagingService.handleIntent, once the notification is shown. */
        @JvmStatic
        fun callSuperHandleIntent(service: FcmService, intent: Intent?) = service.superHandleIntent(intent)

        /** The picture at the URL, or null when there is none or it cannot be loaded. */
        @JvmStatic
        fun loadBitmap(url: String?): Bitmap? = try {
            // The download blocks, so callers must be off the main thread; use closes the stream,
            // and data BitmapFactory cannot decode also yields null.
            if (url.isNullOrEmpty()) null else URL(url).openStream().use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            Timber.e(e, "Error loading notification image")
            null
        }
    }

    /**
     * Lets the companion call the base class handleIntent directly, skipping this class's override
     * and its payload handling.
     */
    private fun superHandleIntent(intent: Intent?) = super.handleIntent(intent)

    override fun handleIntent(intent: Intent?) {
        Timber.d("handleIntent called with extras: ${intent?.extras}")
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Clears any notification still showing under id 69 before the new message is processed.
        notificationManager.cancel(69)
        val extras = intent?.extras
        if (extras != null) {
            // Only messages with a payload extra take the custom path; all others, and any
            // exception while working out the values, go to the base handler.
            val payloadData = extras.getString("payload")
            if (payloadData != null) {
                try {
                    // Each value sits in a Ref.ObjectRef so it can be reassigned by the fallbacks
                    // below, and the same holder objects are then passed to
                    // FcmNotificationCoroutine.
                    val title = Ref.ObjectRef<String?>().apply { element = extras.getString("gcm.notification.title")}
                    val body = Ref.ObjectRef<String?>().apply { element =  extras.getString("gcm.notification.body")}

                    val imageUrl = Ref.ObjectRef<String?>().apply { element =  extras.getString("gcm.notification.image")}
                    val deeplink = Ref.ObjectRef<String?>().apply { element =  extras.getString("deeplink")}
                    val payload = Ref.ObjectRef<String?>().apply { element =  extras.getString("payload")}


                    // If notification keys are null, try to get them directly from extras
                    if (title.element == null) {
                        title.element = extras.getString("title")
                    }
                    if (body.element == null) {
                        body.element = extras.getString("body")
                    }
                    if (imageUrl.element == null) {
                        imageUrl.element =  extras.getString("image")
                    }
                    if (deeplink.element == null) {
                        deeplink.element = extras.getString("deeplink")
                    }
                    if (payload.element == null) {
                        payload.element = extras.getString("payload")
                    }
                    // The third source is the payload itself, parsed as JSON, and a field is
                    // filled only if it is still null or empty. For example, a payload
                    // {"title":"Hi"} with no title extra gives the title Hi, while the body
                    // becomes empty text from optString and then takes the default string below.
                    if (payload.element != null) {
                        try {
                            val jsonObject = JSONObject(payload.element as String)
                            try {                        // If still empty, try extracting from payload JSON
                                if (title.element.isNullOrEmpty()) {
                                    title.element = jsonObject.optString("title", "")
                                }
                                if (body.element.isNullOrEmpty()) {
                                    body.element = jsonObject.optString("body", "")
                                }
                                if (imageUrl.element.isNullOrEmpty()) {
                                    // optString with a null fallback leaves image and deeplink
                                    // null when the JSON lacks them, unlike title and body, which
                                    // get empty text.
                                    imageUrl.element = jsonObject.optString("image", null)
                                }
                                if (deeplink.element.isNullOrEmpty()) {
                                    deeplink.element = jsonObject.optString("deeplink", null)
                                }
                            } catch (e: Exception) {
                                // Log only, don't error when parsing JSON fails
                                Timber.e(e, "Error parsing payload JSON")
                            }
                        } catch (e: Exception) {
                            // Log only, don't error when parsing JSON fails
                            Timber.e(e, "Error parsing payload JSON")
                        }
                    }
                    // The default texts stand in only where neither the extras nor the payload have one.
                    if (title.element.isNullOrEmpty()) title.element = getString(2131951782)
                    if (body.element.isNullOrEmpty()) body.element = getString(2131951781)
                    Timber.d("Creating notification with: title=${title.element}, body=${body.element}, imageUrl=${imageUrl.element}")
                    // The work runs in coroutineScope on the IO dispatcher, so handleIntent
                    // returns without waiting for it, and the base handler is not called on this
                    // path.
                    coroutineScope.launch(Dispatchers.IO, block = FcmNotificationCoroutine(intent, this, null, title, body, imageUrl, deeplink, payload) as suspend CoroutineScope.() -> Unit)

                } catch (e: Exception) {
                    Timber.e(e, "Error in handleIntent")
                    super.handleIntent(intent)

                }
            } else {
                super.handleIntent(intent)

            }
        } else {
            super.handleIntent(intent)

        }
    }

    override fun onMessageReceived(remoteMessage: com.google.firebase.messaging.RemoteMessage) {
        Timber.d("remoteMessage ${remoteMessage.data}")
        // Nothing happens unless the NOTIFICATION_STATUS preference is true; a missing key counts
        // as enabled.
        if (preferences.sharedPreferences.getBoolean(
                "NOTIFICATION_STATUS",
                true
            )
        ) {
            val am = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val runningProcess = am.runningAppProcesses
            if (runningProcess != null) {
                // Acts only when this app's own process is in the foreground; otherwise nothing is
                // done with the message here. The loop returns after the first match.
                for (process in runningProcess) {
                    if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && process.processName == packageName) {
                        Timber.d("Processing notification:data ${remoteMessage.data}")
                        // getOrDefault with null gives null for missing keys; title and body then
                        // fall back to default string resources, while the other values stay null.
                        val title = remoteMessage.data.getOrDefault("title", null) ?: getString(2131951782)
                        val body = remoteMessage.data.getOrDefault("body", null) ?: getString(2131951781)
                        val deeplink = remoteMessage.data.getOrDefault("deeplink", null)
                        val payload = remoteMessage.data.getOrDefault("payload", null)
                        val image = remoteMessage.data.getOrDefault("image", null)
                        Timber.d("Notification data: title=$title, body=$body, image=$image, deeplink=$deeplink")

                        // Without a non-empty payload, no notification is launched, even in the
                        // foreground.
                        if (!payload.isNullOrEmpty()) {
                            coroutineScope.launch(Dispatchers.IO, block = FcmImageCoroutine(this, title, body, Ref.ObjectRef<String?>().apply { element = image }, deeplink, payload, null) as suspend CoroutineScope.() -> Unit)
                        }
                        return
                    }
                }
            }
        }
    }


    override fun onNewToken(newToken: String) {
        Timber.d("token generated $newToken")
        // The token is always stored under FCM_TOKEN, and apply writes it asynchronously.
        val editor =  preferences.sharedPreferences.edit()
        editor.putString("FCM_TOKEN", newToken)
        editor.apply()
        // EmptyCoroutine is launched only for a logged-in user; IS_LOGGED_IN defaults to false.
        if (preferences.sharedPreferences.getBoolean("IS_LOGGED_IN", false)) {
            coroutineScope.launch(block = EmptyCoroutine(2, null) as suspend CoroutineScope.() -> Unit)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Builds the channel on every service start, with the default notification sound, no
        // lights and no vibration; its id is the one showNotification posts to.
        val soundUri = Settings.System.DEFAULT_NOTIFICATION_URI
        val audioAttributes = Notification.AUDIO_ATTRIBUTES_DEFAULT

        val notificationManager = NotificationManagerCompat.from(this)
        val channel = NotificationChannel("ai.art.generator.maker.notification", "AI Aura Generator", NotificationManager.IMPORTANCE_DEFAULT)
        channel.description = "Channel for all notifications"
        channel.group = null
        channel.setShowBadge(true)
        channel.setSound(soundUri, audioAttributes)
        channel.enableLights(false)
        channel.lightColor = 0
        channel.vibrationPattern = null
        channel.enableVibration(false)
        notificationManager.createNotificationChannel(channel)

    }


}
