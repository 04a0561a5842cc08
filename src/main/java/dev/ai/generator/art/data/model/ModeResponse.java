/*
 * Wraps a single nullable model string with a kotlinx.serialization serializer whose one "model"
 * element is required even though its value may be null. Deserialization reads element indices
 * until the end marker and marks in a mask whether model appeared. The int-taking constructor
 * throws a missing-field exception when it did not. Serialization always writes model, null
 * included, so encoded output decodes back. The Companion object and the static serializer method
 * both return the same $serializer instance.
 */
package dev.ai.generator.art.data.model;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

@Serializable
public final class ModeResponse {
    public static final Companion Companion;
    public final String model;

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            $serializer instance = new $serializer();
            INSTANCE = instance;
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("dev.ai.generator.art.data.model.ModeResponse", instance, 1);
            // false makes model required: an absent key fails decoding, while an explicit null is
            // accepted because the child serializer is nullable.
            serialDescriptor.addElement("model", false);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override  // GeneratedSerializer
        public final KSerializer[] childSerializers() {
            return new KSerializer[]{kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        @Override  // kotlinx.serialization.KSerializer
        public final SerialDescriptor getDescriptor() {
            return ModeResponse.$serializer.descriptor;
        }

        @Override  // kotlinx.serialization.KSerializer
        public final void serialize(Encoder encoder, Object value) {
            this.serialize(encoder, ((ModeResponse)value));
        }

        @Override  // GeneratedSerializer
        public final KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public ModeResponse deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = this.getDescriptor();
            // beginStructure and endStructure bracket the element reads; endStructure runs only if
            // nothing inside the loop throws.
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            String model = null;
            boolean reading = true;
            int seen = 0;
            while(reading) {
                // -1 ends the loop, index 0 is model and any other index raises
                // UnknownFieldException; seen becomes 1 once model is read.
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                if(index == -1) {
                    reading = false;
                }
                else if(index == 0) {
                    model = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, model);
                    seen |= 1;
                }
                else {
                    throw new UnknownFieldException(index);
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            return new ModeResponse(seen, model);
        }

        public final void serialize(Encoder encoder, ModeResponse value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDescriptor = this.getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            // Written unconditionally, even when null, because model is required and an omitted
            // key would fail on decoding.
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, value.getModel());
            compositeEncoder.endStructure(serialDescriptor);
        }
    }

    static {
        Companion = new Companion();
    }

    /** The serializer as Kotlin asks for it (ModeResponse.serializer()). */
    public static KSerializer<ModeResponse> serializer() {
        return $serializer.INSTANCE;
    }

    public ModeResponse(int seen, String model) {
        // Example: {} gives seen 0 and fails here with a missing-field exception; {"model":null}
        // gives seen 1 and a null model. The library call always throws, so the throw after it is
        // never reached.
        if(1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, ModeResponse.$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.model = model;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof ModeResponse)) {
            return false;
        }
        // A null model equals another null model, and hashCode gives it 0, keeping the two methods
        // consistent.
        return Intrinsics.areEqual(this.model, ((ModeResponse)other).model);
    }

    /**
     * Accessor for model; serialize reads the field through it.
     */
    public final String getModel() {
        return this.model;
    }

    @Override
    public final int hashCode() {
        return this.model == null ? 0 : this.model.hashCode();
    }

    @Override
    public final String toString() {
        return "ModeResponse(model=" + this.model + ')';
    }
}
