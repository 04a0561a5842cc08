/*
 * Configuration lambda for building a Json instance. invoke turns on ignoreUnknownKeys and lenient
 * on the builder it receives and returns Unit. The shared instance is what AppGradientManager
 * passes to Json.
 */
package app.gradient;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.json.JsonBuilder;

import m7.l_2;

import n7.j_2;

public final class JsonSettings extends j_2 implements l_2 {
    public static final JsonSettings instance = new JsonSettings(1);

    @Override
    public final Object invoke(Object obj) {
        JsonBuilder builder = (JsonBuilder) obj;
        Intrinsics.checkNotNullParameter(builder, "$this$Json");
        builder.setIgnoreUnknownKeys(true);
        builder.setLenient(true);
        return Unit.INSTANCE;
    }

    public JsonSettings(int i) {
        super(i);
    }
}
