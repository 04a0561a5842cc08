/*
 * Coroutine body that shows an FCM notification from five holder values and then hands the
 * original intent on through FcmService.callSuperHandleIntent. The values are unwrapped in field
 * order, the picture URL is turned into a bitmap by FcmService.loadBitmap, and the same service
 * instance is used for both calls.
 */
package app.messaging;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import android.content.Intent;
import android.graphics.Bitmap;

import dev.ai.generator.art.service.FcmService;

import m7.p_2;

import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.CoroutineScope;

/**
 * Holds Ref.ObjectRef holders rather than values; their element fields are read only when the body runs, so later
 * writes to a holder still reach the notification.
 */
public final class FcmNotificationCoroutine extends g7.i_2 implements p_2 {

    public final FcmService service;
    public final Ref.ObjectRef title;
    public final Ref.ObjectRef body;
    public final Ref.ObjectRef image;
    public final Ref.ObjectRef link;
    public final Ref.ObjectRef tag;
    /**
     * The intent is held directly, not through a holder, so it is fixed at construction.
     */
    public final Intent intent;

    /**
     * Parameter order differs from field order: intent and frame come first, then the five
     * holders; create keeps this order when copying.
     */
    public FcmNotificationCoroutine(Intent intent, FcmService fcmService, Continuation frame, Ref.ObjectRef refString, Ref.ObjectRef refString2, Ref.ObjectRef refBitmap, Ref.ObjectRef refString3, Ref.ObjectRef refString4) {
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
    public final Continuation create(Object obj, Continuation completion) {
        return new FcmNotificationCoroutine(this.intent, this.service, completion, this.title, this.body, this.image, this.link, this.tag);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FcmNotificationCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumption result is rethrown before any holder is read.
        ResultKt.throwOnFailure(result);
        // Every holder, image too (the picture's URL), must hold a String or null, or a
        // ClassCastException is thrown here.
        String titleText = (String) title.element;
        String bodyText = (String) body.element;
        Bitmap imageBitmap = FcmService.loadBitmap((String) image.element);
        String linkText = (String) link.element;
        String tagText = (String) tag.element;
        FcmService fcmService = this.service;
        FcmService.showNotification(fcmService, titleText, bodyText, imageBitmap, linkText, tagText);
        // Runs only after showNotification returns; if that call or a cast above throws, the
        // intent is never passed on.
        FcmService.callSuperHandleIntent(fcmService, this.intent);
        return Unit.INSTANCE;
    }
}
