/*
 * Models a response payload with optional main and input content items, an optional list of other
 * images and an optional status string, and serializes it with kotlinx.serialization. The static
 * otherImagesSerializer array supplies the list serializer at element index 1 to both encoding and
 * decoding. The content items go through ContentItem's own serializer. deserialize reads elements
 * in any order and records each in a bit mask, which the int-taking constructor uses to turn every
 * absent key into null; equals, hashCode and toString cover the four fields in declaration order.
 */
package dev.ai.generator.art.data.model;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

@Serializable
public final class PayloadResponse {
    public static final Companion Companion;
    /**
     * Indexed by element position; only slot 1 is filled, with a serializer for a list of strings,
     * and the other slots stay null because those elements name their serializers directly.
     */
    public static final KSerializer[] otherImagesSerializer;
    public final ContentItem mainContent;
    public final List otherImages;
    public final ContentItem inputContent;
    public final String status;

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
            // All four elements are marked optional, so an empty structure decodes to an instance
            // with every field null.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("dev.ai.generator.art.data.model.PayloadResponse", instance, 4);
            serialDescriptor.addElement("mainContent", true);
            serialDescriptor.addElement("otherImages", true);
            serialDescriptor.addElement("inputContent", true);
            serialDescriptor.addElement("status", true);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override  // GeneratedSerializer
        public final KSerializer[] childSerializers() {
            // Index order must match the descriptor; every entry is wrapped as nullable so an
            // explicit null decodes for any field.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(ContentItem.$serializer.INSTANCE), BuiltinSerializersKt.getNullable(PayloadResponse.otherImagesSerializer[1]), BuiltinSerializersKt.getNullable(ContentItem.$serializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        @Override  // kotlinx.serialization.KSerializer
        public final SerialDescriptor getDescriptor() {
            return PayloadResponse.$serializer.descriptor;
        }

        @Override  // kotlinx.serialization.KSerializer
        public final void serialize(Encoder encoder, Object value) {
            this.serialize(encoder, ((PayloadResponse)value));
        }

        @Override  // GeneratedSerializer
        public final KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public PayloadResponse deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = this.getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            String status = null;
            int reading = 1;
            List otherImages = null;
            ContentItem mainContent = null;
            int seen = 0;
            ContentItem inputContent = null;
            while(reading != 0) {
                // One bit per element: mainContent 1, otherImages 2, inputContent 4, status 8; -1
                // ends the loop and an index past 3 raises UnknownFieldException.
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                if(index == -1) {
                    reading = 0;
                }
                else if(index == 0) {
                    mainContent = (ContentItem)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, ContentItem.$serializer.INSTANCE, mainContent);
                    seen |= 1;
                }
                else {
                    // Reading this static array initializes PayloadResponse if it is not yet
                    // initialized, so slot 1 holds the list serializer by the time it is used.
                    KSerializer[] serializers = PayloadResponse.otherImagesSerializer;
                    if(index == 1) {
                        // The list is decoded as an ArrayList of strings; the previous value is
                        // passed along as the decoder API takes it.
                        otherImages = (List)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, serializers[1], otherImages);
                        seen |= 2;
                    }
                    else if(index == 2) {
                        inputContent = (ContentItem)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, ContentItem.$serializer.INSTANCE, inputContent);
                        seen |= 4;
                    }
                    else {
                        if(index != 3) {
                            throw new UnknownFieldException(index);
                        }
                        status = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, status);
                        seen |= 8;
                    }
                }
            }
            // endStructure is reached only when the loop ends on -1; an UnknownFieldException
            // skips it.
            compositeDecoder.endStructure(serialDescriptor);
            return new PayloadResponse(seen, mainContent, otherImages, inputContent, status);
        }

        public final void serialize(Encoder encoder, PayloadResponse value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDescriptor = this.getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            // The same rule applies to all four fields: omitted when null unless the encoder asks for defaults
            // for this descriptor. The decoder turns a missing key back into null, so a round trip
            // keeps the value.
            if(compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || value.mainContent != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, ContentItem.$serializer.INSTANCE, value.mainContent);
            }
            if(compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || value.otherImages != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, PayloadResponse.otherImagesSerializer[1], value.otherImages);
            }
            if(compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || value.inputContent != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, ContentItem.$serializer.INSTANCE, value.inputContent);
            }
            if(compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || value.status != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, value.status);
            }
            compositeEncoder.endStructure(serialDescriptor);
        }
    }

    static {
        Companion = new Companion();
        // Slot 1 must hold the list serializer because childSerializers, deserialize and serialize
        // all read index 1.
        otherImagesSerializer = new KSerializer[]{null, new ArrayListSerializer(StringSerializer.INSTANCE), null, null};
    }

    public PayloadResponse(int seen, ContentItem mainContent, List otherImages, ContentItem inputContent, String status) {
        // No element is required, so no presence check is made. Example: {"status":"done"} gives
        // seen 8, so both content items and otherImages become null and status is "done"; {} gives
        // seen 0 and all four are null.
        if((seen & 1) == 0) {
            this.mainContent = null;
        }
        else {
            this.mainContent = mainContent;
        }
        if((seen & 2) == 0) {
            this.otherImages = null;
        }
        else {
            this.otherImages = otherImages;
        }
        if((seen & 4) == 0) {
            this.inputContent = null;
        }
        else {
            this.inputContent = inputContent;
        }
        if((seen & 8) == 0) {
            this.status = null;
            return;
        }
        this.status = status;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof PayloadResponse)) {
            return false;
        }
        // Comparison stops at the first differing field; areEqual treats two nulls as equal and
        // otherwise calls equals on this object's value, so list equality follows the List
        // contract.
        if(!Intrinsics.areEqual(this.mainContent, ((PayloadResponse)other).mainContent)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.otherImages, ((PayloadResponse)other).otherImages)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.inputContent, ((PayloadResponse)other).inputContent)) {
            return false;
        }
        return Intrinsics.areEqual(this.status, ((PayloadResponse)other).status);
    }

    @Override
    public final int hashCode() {
        int inputHash = 0;
        // partial folds mainContent and otherImages with the usual 31 multiplier, with null
        // counting as 0.
        int partial = (this.mainContent == null ? 0 : this.mainContent.hashCode()) * 0x1F + (this.otherImages == null ? 0 : this.otherImages.hashCode());
        if(this.inputContent != null) {
            inputHash = this.inputContent.hashCode();
        }
        // Both branches give the same value as adding 0 for a null status, so the result equals a
        // plain 31-fold over the four fields; e.g. all fields null yields 0.
        return this.status == null ? (partial * 0x1F + inputHash) * 0x1F : ((partial * 0x1F + inputHash) * 0x1F + this.status.hashCode());
    }

    @Override
    public final String toString() {
        // StringBuilder.append writes a null field as the text null.
        StringBuilder builder = new StringBuilder("PayloadResponse(mainContent=");
        builder.append(this.mainContent);
        builder.append(", otherImages=");
        builder.append(this.otherImages);
        builder.append(", inputContent=");
        builder.append(this.inputContent);
        builder.append(", status=");
        return builder.append(this.status).append(')').toString();
    }
}
