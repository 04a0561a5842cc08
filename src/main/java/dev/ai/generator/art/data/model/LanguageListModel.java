/*
 * Describes one language entry with an optional numeric id, an optional code and name, and a
 * required checked flag, and serializes it with kotlinx.serialization. Its $serializer decodes the
 * four elements in any order, sets one bit per element read in a mask, and passes that mask to the
 * int-taking constructor. That constructor rejects input lacking checked and sets absent nullable
 * fields to null. copyWithChecked yields a changed copy since every field is final, and equals,
 * hashCode and toString cover all four fields.
 */
package dev.ai.generator.art.data.model;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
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
public final class LanguageListModel {
    public static final Companion Companion;
    public final Integer id;
    public final String code;
    public final String name;
    public final boolean checked;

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
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("dev.ai.generator.art.data.model.LanguageListModel", instance, 4);
            // Element order fixes the indices used everywhere below: id 0, code 1, name 2, checked
            // 3.
            serialDescriptor.addElement("id", true);
            serialDescriptor.addElement("code", true);
            serialDescriptor.addElement("name", true);
            // checked is not optional, so a missing checked key makes decoding fail rather than
            // default to false.
            serialDescriptor.addElement("checked", false);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override  // GeneratedSerializer
        public final KSerializer[] childSerializers() {
            // The array must follow the descriptor's index order; the first three entries are
            // nullable, while checked uses the plain boolean serializer.
            return new KSerializer[]{kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BooleanSerializer.INSTANCE};
        }

        @Override  // kotlinx.serialization.KSerializer
        public final SerialDescriptor getDescriptor() {
            return LanguageListModel.$serializer.descriptor;
        }

        @Override  // kotlinx.serialization.KSerializer
        public final void serialize(Encoder encoder, Object value) {
            this.serialize(encoder, ((LanguageListModel)value));
        }

        @Override  // GeneratedSerializer
        public final KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public LanguageListModel deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = this.getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            Integer id = null;
            int reading = 1;
            int seen = 0;
            // These locals start at the values the constructor would use for absent keys; checked
            // starts false but survives only when bit 8 is set, otherwise decoding fails.
            boolean checked = false;
            String name = null;
            String code = null;
            while(reading != 0) {
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                // Each case stores its element and sets its bit: id 1, code 2, name 4, checked 8;
                // -1 ends the loop and any other index raises UnknownFieldException.
                switch(index) {
                    case -1: {
                        reading = 0;
                        break;
                    }
                    case 0: {
                        id = (Integer)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, IntSerializer.INSTANCE, id);
                        seen |= 1;
                        break;
                    }
                    case 1: {
                        code = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, code);
                        seen |= 2;
                        break;
                    }
                    case 2: {
                        name = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, name);
                        seen |= 4;
                        break;
                    }
                    case 3: {
                        checked = compositeDecoder.decodeBooleanElement(serialDescriptor, 3);
                        seen |= 8;
                        break;
                    }
                    default: {
                        throw new UnknownFieldException(index);
                    }
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            // seen tells the constructor which keys were present; values for absent keys are
            // replaced there.
            return new LanguageListModel(seen, id, code, name, checked);
        }

        public final void serialize(Encoder encoder, LanguageListModel value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDescriptor = this.getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            // Each nullable field is omitted when null unless shouldEncodeElementDefault returns true.
            // checked is always written because the decoder requires it.
            if(compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || value.id != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, IntSerializer.INSTANCE, value.id);
            }
            if(compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || value.code != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, value.code);
            }
            if(compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || value.name != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, value.name);
            }
            compositeEncoder.encodeBooleanElement(serialDescriptor, 3, value.checked);
            compositeEncoder.endStructure(serialDescriptor);
        }
    }

    static {
        Companion = new Companion();
    }

    public LanguageListModel(int seen, Integer id, String code, String name, boolean checked) {
        // Bit 8 means checked was read. Example: {"id":1} gives seen 1, and 1 & 8 is 0, so a
        // missing-field exception is raised; the library call always throws, so the throw after it
        // is never reached.
        if(8 != (seen & 8)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 8, LanguageListModel.$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        // Example: {"code":"en","checked":true} gives seen 2 | 8 = 10, so id and name become null,
        // code is "en" and checked is true.
        if((seen & 1) == 0) {
            this.id = null;
        }
        else {
            this.id = id;
        }
        if((seen & 2) == 0) {
            this.code = null;
        }
        else {
            this.code = code;
        }
        if((seen & 4) == 0) {
            this.name = null;
        }
        else {
            this.name = name;
        }
        this.checked = checked;
    }

    /**
     * Direct constructor with no presence check; every field is taken as given, nulls included.
     */
    public LanguageListModel(Integer id, String code, String name, boolean checked) {
        this.id = id;
        this.code = code;
        this.name = name;
        this.checked = checked;
    }

    /**
     * Returns a new instance with the same id, code and name and the given checked value; model
     * itself is left unchanged, and a null model fails on the first field read with
     * NullPointerException.
     */
    public static LanguageListModel copyWithChecked(LanguageListModel model, boolean checked) {
        return new LanguageListModel(model.id, model.code, model.name, checked);
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof LanguageListModel)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.id, ((LanguageListModel)other).id)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.code, ((LanguageListModel)other).code)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.name, ((LanguageListModel)other).name)) {
            return false;
        }
        // Nullable fields compare with Intrinsics.areEqual, which treats two nulls as equal;
        // checked compares directly.
        return this.checked == ((LanguageListModel)other).checked;
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier fold over the fields in declaration order, with null counting as 0; e.g.
        // all nulls and checked false give Boolean.hashCode(false) = 1237, and checked true gives
        // 1231.
        return (((this.id == null ? 0 : this.id.hashCode()) * 0x1F + (this.code == null ? 0 : this.code.hashCode())) * 0x1F + (this.name == null ? 0 : this.name.hashCode())) * 0x1F + Boolean.hashCode(this.checked);
    }

    @Override
    public final String toString() {
        return "LanguageListModel(id=" + this.id + ", code=" + this.code + ", name=" + this.name + ", checked=" + this.checked + ')';
    }
}
