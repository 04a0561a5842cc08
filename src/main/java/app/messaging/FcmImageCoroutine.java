package app.messaging;

import a7.z_2;

import android.graphics.Bitmap;

import dev.ai.generator.art.service.FcmService;

import m7.p_2;

import n7.r_2;

import w7.C_2;

/**
 * Text fields are fixed at construction; only the image is read from its holder, at run time, so a
 * bitmap set after creation is still shown.
 */
public final class FcmImageCoroutine extends g7.i_2 implements p_2 {
    public final FcmService service;
    public final String title;
    public final String body;
    public final r_2 imageHolder;
    public final String link;
    public final String tag;

    public FcmImageCoroutine(FcmService fcmService, String str, String str2, r_2 refBitmap, String str3, String str4, e7.g_2 frame) {
        super(2, frame);
        this.service = fcmService;
        this.title = str;
        this.body = str2;
        this.imageHolder = refBitmap;
        this.link = str3;
        this.tag = str4;
    }

    @Override
    public final e7.g_2 create(Object obj, e7.g_2 completion) {
        return new FcmImageCoroutine(this.service, this.title, this.body, this.imageHolder, this.link, this.tag, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FcmImageCoroutine) create((C_2) obj, (e7.g_2) obj2)).invokeSuspend(z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        f7.a_2 coroutineSuspended = f7.a_2.COROUTINE_SUSPENDED;
        M1.i_2.N(result);
        // The holder must contain a Bitmap or null. No intent is passed on afterwards.
        FcmService.showNotification(this.service, this.title, this.body, (Bitmap) this.imageHolder.a, this.link, this.tag);
        return z_2.a;
    }
}
