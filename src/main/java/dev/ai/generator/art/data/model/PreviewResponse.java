/*
 * Wraps one required link string and reads and writes it with kotlinx.serialization through the
 * nested singleton $serializer. deserialize reads elements until the decoder reports the end and
 * records in a mask whether link was seen. The constructor then throws a missing-field error when
 * it was not, so input without link fails, while an explicit null link is accepted because the
 * element is nullable. serialize always writes link, including when it is null.
 */
package dev.ai.generator.art.data.model;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.encoding.CompositeDecoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import com.google.android.gms.internal.firebase_auth_api.b_2;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

@Serializable
public final class PreviewResponse {
    public static final Companion Companion = new Companion();
    public final String link;

    // The "link" field is required; a missing bit in the mask is reported as an error.
    public PreviewResponse(int i, String link) {
        // Example: input with no link key gives a mask of 0, and the check then reports required
        // mask 1 against seen mask 0.
        if (1 == (i & 1)) {
            this.link = link;
        } else {
            PluginExceptionsKt.throwMissingFieldException(i, 1, $serializer.INSTANCE.getDescriptor());
            // The helper throws, so this line is never reached. Its throw lets the final link
            // field stay unassigned on this path.
            throw null;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PreviewResponse)) {
            return false;
        }
        // Equality depends only on link and is null-safe, so two instances with null links are
        // equal.
        return Intrinsics.areEqual(this.link, ((PreviewResponse) other).link);
    }

    @Override
    public final int hashCode() {
        // A null link hashes to 0, which keeps hashCode consistent with the null-safe equals.
        String link = this.link;
        if (link == null) {
            return 0;
        }
        return link.hashCode();
    }

    @Override
    public final String toString() {
        return b_2.j(new StringBuilder("PreviewResponse(link="), this.link, ')');
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            $serializer instance = new $serializer();
            INSTANCE = instance;
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("dev.ai.generator.art.data.model.PreviewResponse", instance, 1);
            // false marks link as required, which matches the constructor's mask check.
            pluginGeneratedSerialDescriptor.addElement("link", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override // GeneratedSerializer
        public final KSerializer[] childSerializers() {
            return new KSerializer[]{a7.B_2.C(StringSerializer.INSTANCE)};
        }

        public final void serialize(Encoder encoder, PreviewResponse previewResponse) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(previewResponse, "value");
            SerialDescriptor serialDescriptor = descriptor;
            kotlinx.serialization.encoding.CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            // Unlike the optional fields in PremiumResponse, link is written unconditionally, even
            // when it is null.
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, previewResponse.link);
            compositeEncoder.endStructure(serialDescriptor);
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            serialize(encoder, (PreviewResponse) obj);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final PreviewResponse deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            // This int works as the loop flag: 1 keeps reading and 0 stops once the decoder
            // returns -1.
            int reading = 1;
            int mask = 0;
            String link = null;
            while (reading != 0) {
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = 0;
                } else {
                    // The only element has index 0, so any other index aborts decoding with
                    // UnknownFieldException.
                    if (index != 0) {
                        throw new UnknownFieldException(index);
                    }
                    link = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, link);
                    // The mask is assigned rather than OR-ed because only one bit exists. A
                    // repeated link key just sets it to 1 again, and the later value replaces the
                    // earlier one.
                    mask = 1;
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            return new PreviewResponse(mask, link);
        }

        @Override // GeneratedSerializer
        public final KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
