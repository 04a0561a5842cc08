/*
 * Builder block for a kotlinx.serialization Json instance that ignores unknown keys, accepts
 * lenient input and coerces unusable values, such as nulls for non-null fields, to their defaults;
 * INSTANCE is the one shared block.
 */
package app.messaging;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.json.JsonBuilder;

import m7.l_2;

import n7.j_2;

public final class JsonSettings extends j_2 implements l_2 {

    public static final JsonSettings INSTANCE = new JsonSettings(1);

    public JsonSettings(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        JsonBuilder json = (JsonBuilder) obj;
        Intrinsics.checkNotNullParameter(json, "$this$Json");
        json.setIgnoreUnknownKeys(true);
        json.setLenient(true);
        json.setCoerceInputValues(true);
        return Unit.INSTANCE;
    }
}
