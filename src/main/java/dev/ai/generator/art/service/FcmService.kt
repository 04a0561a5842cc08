package dev.ai.generator.art.service

import E.E_2
import E.J_2
import E.l_2
import E.p_2
import E.q_2
import E.s_2
import a7.B_2
import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.Settings
import androidx.core.graphics.drawable.IconCompat
import dev.ai.generator.art.ui.main.MainActivity
import g7.f_2
import app.messaging.EmptyCoroutine
import app.messaging.InjectingFcmService
import app.messaging.JsonSettings
import messaging.NotificationCoroutine
import messaging.PayloadCoroutine
import n7.r_2
import org.json.JSONObject
import prefs.AppPreferences
import timber.log.Timber
import w7.C_2

class FcmService : InjectingFcmService() {

    lateinit var preferences: AppPreferences
    lateinit var coroutineScope: C_2

    init {
        f_2.b(JsonSettings)
    }

    companion object{
        fun showNotification(service: FcmService, title: String?, body: String?, bitmapImage: Bitmap?, deeplink: String?, payload: String?) {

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
                    notificationIntent.data = Uri.parse(deeplink)
                } catch (e: Exception) {
                    Timber.c(e, "Invalid deeplink URI: $deeplink")
                }
            }

            val pIntent = PendingIntent.getActivity(
                service, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            val channelID = "ai.art.generator.maker.notification"
            val notification = s_2(service, channelID)
            notification.e = s_2.b(title ?: service.getString(2131951653))
            notification.f = s_2.b(body ?: "")
            notification.c(true)
            notification.t.icon = 2131689479
            notification.d(BitmapFactory.decodeResource(service.resources, 2131689481))
            notification.j = 1
            notification.m = "ai.art.generator.maker.group"  // Group notifications
            notification.g = pIntent

            // Handle different notification styles based on available content
            if (bitmapImage != null) {
                val icon = IconCompat(1)
                icon.b = bitmapImage
                val style = p_2()
                style.b = icon
                notification.e(style)
            } else if (body != null && body.isNotEmpty()) {
                val style = q_2()
                style.b = s_2.b(body)
                notification.e(style)
            }

            try {
                J_2(service).a(notification.a())
            } catch (e: Exception) {
                Timber.c(e, "Error showing notification")
            }
        }
    }

    override fun handleIntent(intent: Intent?) {
        Timber.b("handleIntent called with extras: ${intent?.extras}")
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(69)
        val extras = intent?.extras
        if (extras != null) {
            val payloadData = extras.getString("payload")
            if (payloadData != null) {
                try {
                    val title = r_2<String?>().apply { a = extras.getString("gcm.notification.title")}
                    val body = r_2<String?>().apply { a =  extras.getString("gcm.notification.body")}

                    val imageUrl = r_2<String?>().apply { a =  extras.getString("gcm.notification.image")}
                    val deeplink = r_2<String?>().apply { a =  extras.getString("deeplink")}
                    val payload = r_2<String?>().apply { a =  extras.getString("payload")}


                    // If notification keys are null, try to get them directly from extras
                    if (title.a == null) {
                        title.a = extras.getString("title") ?: getString(2131951782)
                    }
                    if (body.a == null) {
                        body.a = extras.getString("body") ?: getString(2131951781)
                    }
                    if (imageUrl.a == null) {
                        imageUrl.a =  extras.getString("image")
                    }
                    if (deeplink.a == null) {
                        deeplink.a = extras.getString("deeplink")
                    }
                    if (payload.a == null) {
                        payload.a = extras.getString("payload")
                    }
                    if (payload.a != null) {
                        try {
                            val jsonObject = JSONObject(payload.a as String)
                            try {                        // If still empty, try extracting from payload JSON
                                if (title.a.isNullOrEmpty()) {
                                    title.a = jsonObject.optString("title", "")
                                }
                                if (body.a.isNullOrEmpty()) {
                                    body.a = jsonObject.optString("body", "")
                                }
                                if (imageUrl.a.isNullOrEmpty()) {
                                    imageUrl.a = jsonObject.optString("image", null)
                                }
                                if (deeplink.a.isNullOrEmpty()) {
                                    deeplink.a = jsonObject.optString("deeplink", null)
                                }
                            } catch (e: Exception) {
                                // Log only, don't error when parsing JSON fails
                                Timber.c(e, "Error parsing payload JSON")
                            }
                        } catch (e: Exception) {
                            // Log only, don't error when parsing JSON fails
                            Timber.c(e, "Error parsing payload JSON")
                        }
                    }
                    Timber.b("Creating notification with: title=${title.a}, body=${body.a}, imageUrl=${imageUrl.a}")
                    B_2.J(coroutineScope, null, PayloadCoroutine(intent, this, null, imageUrl, title, body, deeplink, payload), 3)

                } catch (e: Exception) {
                    Timber.c(e, "Error in handleIntent")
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
        Timber.b("remoteMessage ${remoteMessage.j()}")
        if (preferences.sharedPreferences.getBoolean(
                "NOTIFICATION_STATUS",
                true
            )
        ) {
            val am = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val runningProcess = am.runningAppProcesses
            if (runningProcess != null) {
                for (process in runningProcess) {
                    if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && process.processName == packageName) {
                        Timber.b("Processing notification:data ${remoteMessage.j()}")
                        val title = remoteMessage.j().getOrDefault("title", null) ?: getString(2131951782)
                        val body = remoteMessage.j().getOrDefault("body", null) ?: getString(2131951781)
                        val deeplink = remoteMessage.j().getOrDefault("deeplink", null)
                        val payload = remoteMessage.j().getOrDefault("payload", null)
                        val image = remoteMessage.j().getOrDefault("image", null)
                        Timber.b("Notification data: title=$title, body=$body, image=$image, deeplink=$deeplink")

                        if (!payload.isNullOrEmpty()) {
                            B_2.J(coroutineScope, null, NotificationCoroutine(image, this, title, body, deeplink, payload, null), 3)
                        }
                        return
                    }
                }
            }
        }
    }


    override fun onNewToken(newToken: String) {
        Timber.b("token generated $newToken")
        val editor =  preferences.sharedPreferences.edit()
        editor.putString("FCM_TOKEN", newToken)
        editor.apply()
        if (preferences.sharedPreferences.getBoolean("IS_LOGGED_IN", false)) {
            B_2.J(coroutineScope, null, EmptyCoroutine(2, null), 3)
        }
    }

    override fun onCreate() {
        super.onCreate()
        val soundUri = Settings.System.DEFAULT_NOTIFICATION_URI
        val audioAttributes = Notification.AUDIO_ATTRIBUTES_DEFAULT

        val notificationManager = J_2(this)
        val channel = l_2.c("ai.art.generator.maker.notification", "AI Aura Generator", NotificationManager.IMPORTANCE_DEFAULT)
        l_2.p(channel, "Channel for all notifications")
        l_2.q(channel, null)
        l_2.s(channel, true)
        l_2.t(channel, soundUri, audioAttributes)
        l_2.d(channel, false)
        l_2.r(channel, 0)
        l_2.u(channel, null)
        l_2.e(channel, false)
        E_2.a(notificationManager.b, channel)

    }


}
