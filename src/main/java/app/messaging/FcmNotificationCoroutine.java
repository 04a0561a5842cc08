package app.messaging;

import a7.z_2;

import android.content.Intent;
import android.graphics.Bitmap;

import dev.ai.generator.art.service.FcmService;

import m7.p_2;

import n7.r_2;

import w7.C_2;

/**
 * Holds r_2 holders rather than values; their a fields are read only when the body runs, so later
 * writes to a holder still reach the notification.
 */
public final class FcmNotificationCoroutine extends g7.i_2 implements p_2 {

    public final FcmService service;
    public final r_2 title;
    public final r_2 body;
    public final r_2 image;
    public final r_2 link;
    public final r_2 tag;
    public final Intent intent;

    public FcmNotificationCoroutine(Intent intent, FcmService fcmService, e7.g_2 frame, r_2 refString, r_2 refString2, r_2 refBitmap, r_2 refString3, r_2 refString4) {
        super(2, frame);
        this.service = fcmService;
        this.title = refString;
        this.body = refString2;
        this.image = refBitmap;
        this.link = refString3;
        this.tag = refString4;
        this.intent = intent;
    }

    @Override
    public final e7.g_2 create(Object obj, e7.g_2 completion) {
        // The new instance reuses the same holders and takes the given completion; obj is ignored.
        return new FcmNotificationCoroutine(this.intent, this.service, completion, this.title, this.body, this.image, this.link, this.tag);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FcmNotificationCoroutine) create((C_2) obj, (e7.g_2) obj2)).invokeSuspend(z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        f7.a_2 coroutineSuspended = f7.a_2.COROUTINE_SUSPENDED;
        M1.i_2.N(result);
        // Title, body, link and tag must hold a String or null and image a Bitmap or null, or a
        // ClassCastException is thrown here.
        String titleText = (String) title.a;
        String bodyText = (String) body.a;
        Bitmap imageBitmap = (Bitmap) image.a;
        String linkText = (String) link.a;
        String tagText = (String) tag.a;
        FcmService fcmService = this.service;
        // The notification is shown first, then the intent is handed to callSuperHandleIntent.
        FcmService.showNotification(fcmService, titleText, bodyText, imageBitmap, linkText, tagText);
        FcmService.callSuperHandleIntent(fcmService, this.intent);
        return z_2.a;
    }
}
