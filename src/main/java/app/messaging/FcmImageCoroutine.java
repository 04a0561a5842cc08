/*
 * Coroutine body that shows one FCM notification with an optional picture: the strings fixed at
 * construction go to FcmService.showNotification together with whatever FcmService.loadBitmap
 * returns for the string held in imageHolder.
 */
package app.messaging;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import android.graphics.Bitmap;

import dev.ai.generator.art.service.FcmService;

import m7.p_2;

import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.CoroutineScope;

public final class FcmImageCoroutine extends g7.i_2 implements p_2 {
    public final FcmService service;
    public final String title;
    public final String body;
    /**
     * Only this value is a holder; its element is read when the body runs, so writes to it after
     * construction still take effect.
     */
    public final Ref.ObjectRef imageHolder;
    public final String link;
    public final String tag;

    public FcmImageCoroutine(FcmService fcmService, String str, String str2, Ref.ObjectRef refBitmap, String str3, String str4, Continuation frame) {
        super(2, frame);
        this.service = fcmService;
        this.title = str;
        this.body = str2;
        this.imageHolder = refBitmap;
        this.link = str3;
        this.tag = str4;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // Copies every captured field into the new instance; the receiver object is ignored.
        return new FcmImageCoroutine(this.service, this.title, this.body, this.imageHolder, this.link, this.tag, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FcmImageCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumption result is rethrown here, before any notification work starts.
        ResultKt.throwOnFailure(result);
        // The holder must contain the picture's URL or null. No intent is passed on afterwards.
        FcmService.showNotification(this.service, this.title, this.body, FcmService.loadBitmap((String) this.imageHolder.element), this.link, this.tag);
        return Unit.INSTANCE;
    }
}
