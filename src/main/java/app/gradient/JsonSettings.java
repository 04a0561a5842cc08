package app.gradient;

import a7.z_2;

import m7.l_2;

import n7.j_2;

/**
 * Shared settings callback handed to the Json factory in AppGradientManager; invoke casts its
 * argument, so anything else throws ClassCastException.
 */
public final class JsonSettings extends j_2 implements l_2 {
    public static final JsonSettings instance = new JsonSettings(1);

    @Override
    public final Object invoke(Object obj) {
        J7.f_2 builder = (J7.f_2) obj;
        e7.j_2.p(builder, "$this$Json");
        builder.c = true;
        builder.d = true;
        return z_2.a;
    }

    public JsonSettings(int i) {
        super(i);
    }
}
