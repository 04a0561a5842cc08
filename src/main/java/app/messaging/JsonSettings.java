package app.messaging;

import a7.z_2;

import J7.f_2;

import m7.l_2;

import n7.j_2;

public final class JsonSettings extends j_2 implements l_2 {

    /**
     * A single shared instance; arity 1 matches the one-argument invoke.
     */
    public static final JsonSettings INSTANCE = new JsonSettings(1);

    public JsonSettings(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        f_2 json = (f_2) obj;
        e7.j_2.p(json, "$this$Json");
        // Sets three flags on the receiver in place; the return value carries no result.
        json.c = true;
        json.d = true;
        json.h = true;
        return z_2.a;
    }
}
