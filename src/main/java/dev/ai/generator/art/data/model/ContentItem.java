/*
 * Holds one media entry and the kotlinx.serialization serializer that turns it to and from an
 * object with optional url and type keys. Companion.serializer hands out the single $serializer,
 * whose static block builds the descriptor that deserialize and serialize both walk by element
 * index: 0 for url, 1 for type. Decoding fills whichever keys appear and leaves the rest null;
 * encoding leaves out null fields unless the format asks for defaults. equals, hashCode and
 * toString cover both fields, either of which may be null.
 */
package dev.ai.generator.art.data.model;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import java.util.Objects;

/**
 * One picture or video of a push payload (PayloadResponse): its address and its kind ("image" or
 * "video"); both optional. Serialized as PayloadResponse is, by a hand-written serializer.
 */
@Serializable
public final class ContentItem {
    public static final Companion Companion = new Companion();
    public final String url;
    public final String type;

    public ContentItem(String url, String type) {
        this.url = url;
        this.type = type;
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Two elements, both flagged optional (true), so input missing either key still
            // decodes.
            descriptor = new PluginGeneratedSerialDescriptor("dev.ai.generator.art.data.model.ContentItem", INSTANCE, 2);
            descriptor.addElement("url", true);
            descriptor.addElement("type", true);
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            // Both children are nullable strings, so an explicit JSON null is accepted for either
            // key.
            KSerializer text = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
            return new KSerializer[]{text, text};
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public ContentItem deserialize(Decoder decoder) {
            CompositeDecoder input = decoder.beginStructure(descriptor);
            String url = null;
            String type = null;
            // decodeElementIndex yields indices in input order until DECODE_DONE, so keys may come
            // in any order; if a key repeats, the later value wins, because the earlier one is
            // passed back in as the old value.
            for (int index; (index = input.decodeElementIndex(descriptor)) != CompositeDecoder.DECODE_DONE; ) {
                if (index == 0) {
                    url = (String) input.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, url);
                } else if (index == 1) {
                    type = (String) input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, type);
                } else {
                    // Only indices 0 and 1 exist in the descriptor; anything else ends decoding
                    // with UnknownFieldException.
                    throw new UnknownFieldException(index);
                }
            }
            input.endStructure(descriptor);
            // Keys that never appeared stay null; for example an input holding only type "video"
            // gives url null.
            return new ContentItem(url, type);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            ContentItem item = (ContentItem) value;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // A null field is written only when the format asks for defaults; under default Json,
            // ContentItem("a", null) encodes as an object with url alone.
            if (output.shouldEncodeElementDefault(descriptor, 0) || item.url != null) {
                output.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, item.url);
            }
            if (output.shouldEncodeElementDefault(descriptor, 1) || item.type != null) {
                output.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, item.type);
            }
            output.endStructure(descriptor);
        }
    }

    @Override
    public boolean equals(Object other) {
        // Objects.equals compares field by field with nulls allowed, so two items whose url and
        // type are both null are equal.
        return other instanceof ContentItem && Objects.equals(url, ((ContentItem) other).url)
                && Objects.equals(type, ((ContentItem) other).type);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal items share a hash.
        return Objects.hash(url, type);
    }

    @Override
    public String toString() {
        // A null field prints as the word null.
        return "ContentItem(url=" + url + ", type=" + type + ")";
    }
}
