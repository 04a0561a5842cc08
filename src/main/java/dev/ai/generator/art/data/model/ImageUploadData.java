/*
 * Holds one nullable url string and carries its own kotlinx.serialization serializer, which maps
 * it to and from a structure with a single optional "url" element. Decoding walks the element
 * indices the decoder reports and records in a mask whether url appeared. It hands that mask to
 * the int-taking constructor, which sets url to null when the key was absent. Companion.serializer
 * returns $serializer.INSTANCE, a single instance built in a static initializer before the
 * descriptor refers to it. Equality and hash code depend on url alone.
 */
package dev.ai.generator.art.data.model;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import com.google.android.gms.internal.firebase_auth_api.b_2;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

@Serializable
public final class ImageUploadData {
    public static final Companion Companion;
    public final String url;

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;
        static {
            // The instance is created first because the descriptor constructor takes it as its
            // owning serializer.
            $serializer instance = new $serializer();
            INSTANCE = instance;
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("dev.ai.generator.art.data.model.ImageUploadData", instance, 1);
            // The true flag marks url as optional, so input without the key decodes without error
            // instead of raising a missing-field exception.
            serialDescriptor.addElement("url", true);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override  // GeneratedSerializer
        public final KSerializer[] childSerializers() {
            // One entry per descriptor element, in index order; the nullable wrapper lets an
            // explicit null decode for url.
            return new KSerializer[]{kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        @Override  // kotlinx.serialization.KSerializer
        public final SerialDescriptor getDescriptor() {
            return $serializer.descriptor;
        }

        @Override  // kotlinx.serialization.KSerializer
        public final void serialize(Encoder encoder, Object value) {
            this.serialize(encoder, ((ImageUploadData)value));
        }

        @Override  // GeneratedSerializer
        public final KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public ImageUploadData deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = this.getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            String url = null;
            int reading = 1;
            int seen = 0;
            while(reading != 0) {
                // The loop ends only through the break on -1, the decoder's end-of-structure
                // marker.
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                if(index == -1) {
                    break;
                }
                // Index 0 is the only element, so any other index the decoder reports raises
                // UnknownFieldException.
                if(index != 0) {
                    throw new UnknownFieldException(index);
                }
                // The current url is passed as the previous value, as the decoder API takes it;
                // seen becomes 1 so the constructor keeps what was read.
                url = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, url);
                seen = 1;
            }
            compositeDecoder.endStructure(serialDescriptor);
            return new ImageUploadData(seen, url);
        }

        public final void serialize(Encoder encoder, ImageUploadData value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDescriptor = this.getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            // url is written when it is non-null or when shouldEncodeElementDefault returns true.
            // Otherwise the key is left out, and decoding restores it as null.
            if(compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || value.url != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, value.url);
            }
            compositeEncoder.endStructure(serialDescriptor);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    static {
        Companion = new Companion();
    }

    public ImageUploadData(int seen, String url) {
        // Bit 0 of seen is set only when deserialize read a url key; e.g. input {} gives seen 0
        // and url null, while {"url":"a.png"} gives seen 1 and url "a.png".
        if((seen & 1) == 0) {
            this.url = null;
            return;
        }
        this.url = url;
    }

    /**
     * Direct constructor for building an instance in code; url is stored as given, null included.
     */
    public ImageUploadData(String url) {
        this.url = url;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof ImageUploadData)) {
            return false;
        }
        // Two instances whose url is null are equal here and both hash to 0 in hashCode, so the
        // two methods stay consistent.
        return Intrinsics.areEqual(this.url, ((ImageUploadData)other).url);
    }

    @Override
    public final int hashCode() {
        return this.url == null ? 0 : this.url.hashCode();
    }

    @Override
    public final String toString() {
        return b_2.j(new StringBuilder("ImageUploadData(url="), this.url, ')');
    }
}
