/*
 * Holds a response made of an introductory string, a list of code/name entries, an onboarding
 * string and two nested groups of string ids, and converts it to and from any
 * kotlinx.serialization format. Each class pairs its fields with a $serializer singleton. On
 * reading, the singleton decodes elements by index into locals, sets one bit per element it
 * actually read, and passes both to the mask constructor, which keeps only flagged values and
 * leaves the rest null. Writing walks the same indices in the same order and skips null fields
 * unless the encoder wants defaults. Element order must therefore stay in step across the
 * descriptor, childSerializers, deserialize, serialize and the mask constructor.
 */
package dev.ai.generator.art.data.remote.response;

import kotlinx.serialization.internal.ArrayListSerializer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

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

/**
 * All five fields are nullable and optional. Any of them missing from the input ends up null, and
 * equals, hashCode and toString treat null as an ordinary value.
 */
@Serializable
public final class PremiumIAPResponse {
    /**
     * Read and written under the element name indtroductory, as registered in the descriptor;
     * toString prints that spelling as well.
     */
    public final String introductory;
    /**
     * The list may be null, and so may its entries, because $childSerializers wraps the Language
     * element serializer with getNullable.
     */
    public final List<Language> languages;
    public final String onboarding;
    public final PremiumIds premiumIds;
    public final PremiumIdsIntroductory premiumIdsIntroductory;
    /**
     * Static entry point whose serializer() returns the top-level $serializer singleton.
     */
    public final static Companion Companion = new Companion();
    /**
     * Indexed by element position. Only slot 1 is filled, because the list needs a composed
     * serializer; the string and nested-object slots stay null since the serializer names
     * StringSerializer and the nested singletons directly. Both deserialize and serialize read
     * serializers[1], so moving the languages element means moving this entry too.
     */
    public final static KSerializer<Object>[] $childSerializers = new KSerializer[]{null, new ArrayListSerializer(BuiltinSerializersKt.getNullable(Language.$serializer.INSTANCE)), null, null, null};

    /**
     * A code and name pair, both optional. Equality and hashing are value-based, so lists of these
     * compare element by element.
     */
    @Serializable
    public static final class Language {
        public final String code;
        public final String name;
        public final static Companion Companion = new Companion();

        /**
         * Two entries are equal when both code and name match, with Intrinsics.areEqual letting
         * null match only null.
         */
        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Language)) {
                return false;
            }
            Language language = (Language) other;
            return Intrinsics.areEqual(this.code, language.code) && Intrinsics.areEqual(this.name, language.name);
        }

        /**
         * Folds the two fields with multiplier 31, a null counting as 0. Code "a" with name null
         * gives 97 * 31 + 0 = 3007; both null give 0. It hashes the same two fields equals
         * compares, which keeps the two consistent.
         */
        @Override
        public final int hashCode() {
            String code = this.code;
            int hash = (code == null ? 0 : code.hashCode()) * 31;
            String name = this.name;
            return hash + (name != null ? name.hashCode() : 0);
        }

        @Override
        public final String toString() {
            return "Language(code=" + this.code + ", name=" + this.name + ')';
        }

        /**
         * Serializer for Language. Its constructor is private, so INSTANCE, reached through
         * Companion.serializer(), is the only instance.
         */
        public static final class $serializer implements GeneratedSerializer<Language> {
            public final static $serializer INSTANCE;
            private final static PluginGeneratedSerialDescriptor descriptor;

            static {
                // INSTANCE is set before the descriptor is built because the descriptor
                // constructor receives this serializer. The count argument 2 must equal the number
                // of addElement calls.
                $serializer $serializer = new $serializer();
                INSTANCE = $serializer;
                PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("dev.ai.generator.art.data.remote.response.PremiumIAPResponse.Language", $serializer, 2);
                // The order of the addElement calls fixes the indices, 0 for code and 1 for name,
                // which deserialize and serialize rely on. The true flag marks each element
                // optional, so the input may omit it.
                pluginGeneratedSerialDescriptor.addElement("code", true);
                pluginGeneratedSerialDescriptor.addElement("name", true);
                descriptor = pluginGeneratedSerialDescriptor;
            }

            private $serializer() {
            }

            /**
             * One nullable string serializer per element, listed in index order to line up with
             * the descriptor.
             */
            @Override
            public KSerializer<?>[] childSerializers() {
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
            }

            /**
             * Asks the decoder for the next element index until it returns -1. Each known index is
             * decoded into a local and its bit is set; an index other than 0 or 1 throws
             * UnknownFieldException. For input holding only code, the mask ends at 1, so the
             * constructor keeps code and sets name to null.
             */
            @Override
            public Language deserialize(Decoder decoder) {
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                SerialDescriptor descriptor2 = getDescriptor();
                CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor2);
                String code = null;
                String name = null;
                int mask = 0;
                boolean reading = true;
                while (reading) {
                    int index = compositeDecoder.decodeElementIndex(descriptor2);
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        // The local's current value is passed in as the element's previous value.
                        code = (String) compositeDecoder.decodeNullableSerializableElement(descriptor2, 0, StringSerializer.INSTANCE, code);
                        mask |= 1;
                    } else {
                        if (index != 1) {
                            throw new UnknownFieldException(index);
                        }
                        name = (String) compositeDecoder.decodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, name);
                        mask |= 2;
                    }
                }
                // Closes the structure opened by beginStructure, and must come after the loop has
                // consumed every element.
                compositeDecoder.endStructure(descriptor2);
                return new Language(mask, code, name);
            }

            /**
             * Returns the one descriptor built in the static block, so every caller sees the same
             * element names and indices.
             */
            @Override
            public SerialDescriptor getDescriptor() {
                return descriptor;
            }

            /**
             * Opens a structure, writes each field at its descriptor index and closes it.
             * beginStructure and endStructure must bracket the writes.
             */
            @Override
            public void serialize(Encoder encoder, Language value) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(value, "value");
                SerialDescriptor descriptor2 = getDescriptor();
                CompositeEncoder output = encoder.beginStructure(descriptor2);
                // A null field is written only when the encoder asks for it.
                if (output.shouldEncodeElementDefault(descriptor2, 0) || value.code != null) {
                    output.encodeNullableSerializableElement(descriptor2, 0, StringSerializer.INSTANCE, value.code);
                }
                if (output.shouldEncodeElementDefault(descriptor2, 1) || value.name != null) {
                    output.encodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, value.name);
                }
                output.endStructure(descriptor2);
            }

            /**
             * Language takes no type parameters, so there are no serializers to supply for them.
             */
            @Override
            public KSerializer<?>[] typeParametersSerializers() {
                return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
            }
        }

        /**
         * Static access point that other code uses to obtain the Language serializer.
         */
        public static final class Companion {
            public final KSerializer<Language> serializer() {
                return $serializer.INSTANCE;
            }
        }

        // Each bit of the mask marks a field that was present in the decoded input.
        public Language(int mask, String code, String name) {
            // Bit 1 guards code: without it the code argument is ignored. A caller must set the
            // bit for every value it wants stored, for example mask 3 to keep both fields.
            if ((mask & 1) == 0) {
                this.code = null;
            } else {
                this.code = code;
            }
            // Bit 2 guards name the same way. Mask 1 keeps code and drops name even when a name is
            // passed in.
            if ((mask & 2) == 0) {
                this.name = null;
            } else {
                this.name = name;
            }
        }
    }

    /**
     * Eight optional string ids. The field removeAds maps to the element name RemoveAds with a
     * capital R; the other seven use their field names unchanged.
     */
    @Serializable
    public static final class PremiumIds {
        public final String article;
        public final String assistant;
        public final String dietPlanSevenDay;
        public final String fullAppSevenDay;
        public final String lifetime;
        public final String monthly;
        public final String removeAds;
        public final String sixMonth;
        public final static Companion Companion = new Companion();

        /**
         * Serializer for PremiumIds, reached through Companion.serializer() and used by the
         * top-level serializer at index 3.
         */
        public static final class $serializer implements GeneratedSerializer<PremiumIds> {
            public final static $serializer INSTANCE;
            private final static PluginGeneratedSerialDescriptor descriptor;

            static {
                // The count 8 matches the eight addElement calls below. Indices run from 0 for
                // article to 7 for sixMonth, in the order listed.
                $serializer $serializer = new $serializer();
                INSTANCE = $serializer;
                PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("dev.ai.generator.art.data.remote.response.PremiumIAPResponse.PremiumIds", $serializer, 8);
                pluginGeneratedSerialDescriptor.addElement("article", true);
                pluginGeneratedSerialDescriptor.addElement("assistant", true);
                pluginGeneratedSerialDescriptor.addElement("dietPlanSevenDay", true);
                pluginGeneratedSerialDescriptor.addElement("fullAppSevenDay", true);
                pluginGeneratedSerialDescriptor.addElement("lifetime", true);
                pluginGeneratedSerialDescriptor.addElement("monthly", true);
                // This element is spelled RemoveAds, so encoded data uses that key for the
                // removeAds field at index 6.
                pluginGeneratedSerialDescriptor.addElement("RemoveAds", true);
                pluginGeneratedSerialDescriptor.addElement("sixMonth", true);
                descriptor = pluginGeneratedSerialDescriptor;
            }

            private $serializer() {
            }

            /**
             * Eight nullable string serializers, one per index from 0 to 7.
             */
            @Override
            public KSerializer<?>[] childSerializers() {
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
            }

            /**
             * Index n sets bit 1 shifted left by n, so the bits run 1, 2, 4 and so on up to 128.
             * Input holding only lifetime and monthly yields mask 16 | 32 = 48, and the
             * constructor fills those two fields and nulls the other six.
             */
            @Override
            public PremiumIds deserialize(Decoder decoder) {
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                SerialDescriptor descriptor2 = getDescriptor();
                CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor2);
                int mask = 0;
                boolean reading = true;
                String article = null;
                String assistant = null;
                String dietPlanSevenDay = null;
                String fullAppSevenDay = null;
                String lifetime = null;
                String monthly = null;
                String removeAds = null;
                String sixMonth = null;
                while (reading) {
                    int index = compositeDecoder.decodeElementIndex(descriptor2);
                    // An index of -1 ends the loop; any index outside 0 to 7 reaches the default
                    // branch and throws.
                    switch (index) {
                        case -1:
                            reading = false;
                            break;
                        case 0:
                            article = (String) compositeDecoder.decodeNullableSerializableElement(descriptor2, 0, StringSerializer.INSTANCE, article);
                            mask |= 1;
                            break;
                        case 1:
                            assistant = (String) compositeDecoder.decodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, assistant);
                            mask |= 2;
                            break;
                        case 2:
                            dietPlanSevenDay = (String) compositeDecoder.decodeNullableSerializableElement(descriptor2, 2, StringSerializer.INSTANCE, dietPlanSevenDay);
                            mask |= 4;
                            break;
                        case 3:
                            fullAppSevenDay = (String) compositeDecoder.decodeNullableSerializableElement(descriptor2, 3, StringSerializer.INSTANCE, fullAppSevenDay);
                            mask |= 8;
                            break;
                        case 4:
                            lifetime = (String) compositeDecoder.decodeNullableSerializableElement(descriptor2, 4, StringSerializer.INSTANCE, lifetime);
                            mask |= 16;
                            break;
                        case 5:
                            monthly = (String) compositeDecoder.decodeNullableSerializableElement(descriptor2, 5, StringSerializer.INSTANCE, monthly);
                            mask |= 32;
                            break;
                        case 6:
                            removeAds = (String) compositeDecoder.decodeNullableSerializableElement(descriptor2, 6, StringSerializer.INSTANCE, removeAds);
                            mask |= 64;
                            break;
                        case 7:
                            sixMonth = (String) compositeDecoder.decodeNullableSerializableElement(descriptor2, 7, StringSerializer.INSTANCE, sixMonth);
                            mask |= 128;
                            break;
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
                compositeDecoder.endStructure(descriptor2);
                return new PremiumIds(mask, article, assistant, dietPlanSevenDay, fullAppSevenDay, lifetime, monthly, removeAds, sixMonth);
            }

            @Override
            public SerialDescriptor getDescriptor() {
                return descriptor;
            }

            /**
             * Walks indices 0 to 7 in order. A null field is left out unless
             * shouldEncodeElementDefault returns true for its index, so an all-null PremiumIds can
             * encode as an empty structure.
             */
            @Override
            public void serialize(Encoder encoder, PremiumIds value) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(value, "value");
                SerialDescriptor descriptor2 = getDescriptor();
                CompositeEncoder output = encoder.beginStructure(descriptor2);
                if (output.shouldEncodeElementDefault(descriptor2, 0) || value.article != null) {
                    output.encodeNullableSerializableElement(descriptor2, 0, StringSerializer.INSTANCE, value.article);
                }
                if (output.shouldEncodeElementDefault(descriptor2, 1) || value.assistant != null) {
                    output.encodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, value.assistant);
                }
                if (output.shouldEncodeElementDefault(descriptor2, 2) || value.dietPlanSevenDay != null) {
                    output.encodeNullableSerializableElement(descriptor2, 2, StringSerializer.INSTANCE, value.dietPlanSevenDay);
                }
                if (output.shouldEncodeElementDefault(descriptor2, 3) || value.fullAppSevenDay != null) {
                    output.encodeNullableSerializableElement(descriptor2, 3, StringSerializer.INSTANCE, value.fullAppSevenDay);
                }
                if (output.shouldEncodeElementDefault(descriptor2, 4) || value.lifetime != null) {
                    output.encodeNullableSerializableElement(descriptor2, 4, StringSerializer.INSTANCE, value.lifetime);
                }
                if (output.shouldEncodeElementDefault(descriptor2, 5) || value.monthly != null) {
                    output.encodeNullableSerializableElement(descriptor2, 5, StringSerializer.INSTANCE, value.monthly);
                }
                // Written at index 6, so the value appears under the RemoveAds element name.
                if (output.shouldEncodeElementDefault(descriptor2, 6) || value.removeAds != null) {
                    output.encodeNullableSerializableElement(descriptor2, 6, StringSerializer.INSTANCE, value.removeAds);
                }
                if (output.shouldEncodeElementDefault(descriptor2, 7) || value.sixMonth != null) {
                    output.encodeNullableSerializableElement(descriptor2, 7, StringSerializer.INSTANCE, value.sixMonth);
                }
                output.endStructure(descriptor2);
            }

            @Override
            public KSerializer<?>[] typeParametersSerializers() {
                return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
            }
        }

        /**
         * Static access point returning the PremiumIds serializer singleton.
         */
        public static final class Companion {
            public final KSerializer<PremiumIds> serializer() {
                return $serializer.INSTANCE;
            }
        }

        // Each bit of the mask marks a field that was present in the decoded input.
        public PremiumIds(int mask, String article, String assistant, String dietPlanSevenDay, String fullAppSevenDay, String lifetime, String monthly, String removeAds, String sixMonth) {
            // Bit values follow element indices: 1 article, 2 assistant, 4 dietPlanSevenDay, 8
            // fullAppSevenDay, 16 lifetime, 32 monthly, 64 removeAds, 128 sixMonth. Mask 255 keeps
            // every argument.
            if ((mask & 1) == 0) {
                this.article = null;
            } else {
                this.article = article;
            }
            if ((mask & 2) == 0) {
                this.assistant = null;
            } else {
                this.assistant = assistant;
            }
            if ((mask & 4) == 0) {
                this.dietPlanSevenDay = null;
            } else {
                this.dietPlanSevenDay = dietPlanSevenDay;
            }
            if ((mask & 8) == 0) {
                this.fullAppSevenDay = null;
            } else {
                this.fullAppSevenDay = fullAppSevenDay;
            }
            if ((mask & 16) == 0) {
                this.lifetime = null;
            } else {
                this.lifetime = lifetime;
            }
            if ((mask & 32) == 0) {
                this.monthly = null;
            } else {
                this.monthly = monthly;
            }
            if ((mask & 64) == 0) {
                this.removeAds = null;
            } else {
                this.removeAds = removeAds;
            }
            if ((mask & 128) == 0) {
                this.sixMonth = null;
            } else {
                this.sixMonth = sixMonth;
            }
        }

        /**
         * All eight fields must match, with null equal only to null. The && chain stops at the
         * first mismatch.
         */
        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PremiumIds)) {
                return false;
            }
            PremiumIds premiumIds = (PremiumIds) other;
            return Intrinsics.areEqual(this.article, premiumIds.article) && Intrinsics.areEqual(this.assistant, premiumIds.assistant) && Intrinsics.areEqual(this.dietPlanSevenDay, premiumIds.dietPlanSevenDay) && Intrinsics.areEqual(this.fullAppSevenDay, premiumIds.fullAppSevenDay) && Intrinsics.areEqual(this.lifetime, premiumIds.lifetime) && Intrinsics.areEqual(this.monthly, premiumIds.monthly) && Intrinsics.areEqual(this.removeAds, premiumIds.removeAds) && Intrinsics.areEqual(this.sixMonth, premiumIds.sixMonth);
        }

        /**
         * Each step adds the next field's hash to the running total and multiplies by 31; the last
         * field is added without multiplying, and int arithmetic wraps on overflow. With only
         * sixMonth set to "a", every earlier step stays 0 and the result is 97.
         */
        @Override
        public final int hashCode() {
            String article = this.article;
            int hash1 = (article == null ? 0 : article.hashCode()) * 31;
            String assistant = this.assistant;
            int hash2 = (hash1 + (assistant == null ? 0 : assistant.hashCode())) * 31;
            String dietPlanSevenDay = this.dietPlanSevenDay;
            int hash3 = (hash2 + (dietPlanSevenDay == null ? 0 : dietPlanSevenDay.hashCode())) * 31;
            String fullAppSevenDay = this.fullAppSevenDay;
            int hash4 = (hash3 + (fullAppSevenDay == null ? 0 : fullAppSevenDay.hashCode())) * 31;
            String lifetime = this.lifetime;
            int hash5 = (hash4 + (lifetime == null ? 0 : lifetime.hashCode())) * 31;
            String monthly = this.monthly;
            int hash6 = (hash5 + (monthly == null ? 0 : monthly.hashCode())) * 31;
            String removeAds = this.removeAds;
            int hash7 = (hash6 + (removeAds == null ? 0 : removeAds.hashCode())) * 31;
            String sixMonth = this.sixMonth;
            return hash7 + (sixMonth != null ? sixMonth.hashCode() : 0);
        }

        /**
         * Prints removeAds under its field name, not under the RemoveAds element name.
         */
        @Override
        public final String toString() {
            return "PremiumIds(article=" + this.article + ", assistant=" + this.assistant + ", dietPlanSevenDay=" + this.dietPlanSevenDay + ", fullAppSevenDay=" + this.fullAppSevenDay + ", lifetime=" + this.lifetime + ", monthly=" + this.monthly + ", removeAds=" + this.removeAds + ", sixMonth=" + this.sixMonth + ')';
        }
    }

    /**
     * Three optional ids whose names match three of the PremiumIds elements, lifetime, monthly and
     * sixMonth, but read from a separate element of the response at index 4.
     */
    @Serializable
    public static final class PremiumIdsIntroductory {
        public final String lifetime;
        public final String monthly;
        public final String sixMonth;
        public final static Companion Companion = new Companion();

        /**
         * Serializer for PremiumIdsIntroductory, used by the top-level serializer at index 4.
         */
        public static final class $serializer implements GeneratedSerializer<PremiumIdsIntroductory> {
            public final static $serializer INSTANCE;
            private final static PluginGeneratedSerialDescriptor descriptor;

            static {
                // The count 3 gives indices 0 for lifetime, 1 for monthly and 2 for sixMonth.
                $serializer $serializer = new $serializer();
                INSTANCE = $serializer;
                PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("dev.ai.generator.art.data.remote.response.PremiumIAPResponse.PremiumIdsIntroductory", $serializer, 3);
                pluginGeneratedSerialDescriptor.addElement("lifetime", true);
                pluginGeneratedSerialDescriptor.addElement("monthly", true);
                pluginGeneratedSerialDescriptor.addElement("sixMonth", true);
                descriptor = pluginGeneratedSerialDescriptor;
            }

            private $serializer() {
            }

            @Override
            public KSerializer<?>[] childSerializers() {
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
            }

            /**
             * The same read loop as the other serializers, with bits 1, 2 and 4 for indices 0, 1
             * and 2.
             */
            @Override
            public PremiumIdsIntroductory deserialize(Decoder decoder) {
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                SerialDescriptor descriptor2 = getDescriptor();
                CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor2);
                // i holds 1 throughout and is set back to 1 after every element, so the index == i
                // test below matches monthly at index 1.
                int i = 1;
                String lifetime = null;
                String monthly = null;
                String sixMonth = null;
                boolean reading = true;
                int mask = 0;
                while (reading) {
                    int index = compositeDecoder.decodeElementIndex(descriptor2);
                    if (index != -1) {
                        if (index == 0) {
                            lifetime = (String) compositeDecoder.decodeNullableSerializableElement(descriptor2, 0, StringSerializer.INSTANCE, lifetime);
                            mask |= 1;
                        } else if (index == i) {
                            monthly = (String) compositeDecoder.decodeNullableSerializableElement(descriptor2, i, StringSerializer.INSTANCE, monthly);
                            mask |= 2;
                        } else {
                            // Any index other than 0, 1 or 2 that reaches here throws
                            // UnknownFieldException.
                            if (index != 2) {
                                throw new UnknownFieldException(index);
                            }
                            sixMonth = (String) compositeDecoder.decodeNullableSerializableElement(descriptor2, 2, StringSerializer.INSTANCE, sixMonth);
                            mask |= 4;
                        }
                        i = 1;
                    } else {
                        reading = false;
                    }
                }
                compositeDecoder.endStructure(descriptor2);
                return new PremiumIdsIntroductory(mask, lifetime, monthly, sixMonth);
            }

            @Override
            public SerialDescriptor getDescriptor() {
                return descriptor;
            }

            /**
             * Writes lifetime, monthly and sixMonth at indices 0 to 2, skipping nulls unless the
             * encoder asks for defaults.
             */
            @Override
            public void serialize(Encoder encoder, PremiumIdsIntroductory value) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(value, "value");
                SerialDescriptor descriptor2 = getDescriptor();
                CompositeEncoder output = encoder.beginStructure(descriptor2);
                if (output.shouldEncodeElementDefault(descriptor2, 0) || value.lifetime != null) {
                    output.encodeNullableSerializableElement(descriptor2, 0, StringSerializer.INSTANCE, value.lifetime);
                }
                if (output.shouldEncodeElementDefault(descriptor2, 1) || value.monthly != null) {
                    output.encodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, value.monthly);
                }
                if (output.shouldEncodeElementDefault(descriptor2, 2) || value.sixMonth != null) {
                    output.encodeNullableSerializableElement(descriptor2, 2, StringSerializer.INSTANCE, value.sixMonth);
                }
                output.endStructure(descriptor2);
            }

            @Override
            public KSerializer<?>[] typeParametersSerializers() {
                return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
            }
        }

        /**
         * Static access point returning the PremiumIdsIntroductory serializer singleton.
         */
        public static final class Companion {
            public final KSerializer<PremiumIdsIntroductory> serializer() {
                return $serializer.INSTANCE;
            }
        }

        /**
         * All three fields must match, with null equal only to null.
         */
        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PremiumIdsIntroductory)) {
                return false;
            }
            PremiumIdsIntroductory premiumIdsIntroductory = (PremiumIdsIntroductory) other;
            return Intrinsics.areEqual(this.lifetime, premiumIdsIntroductory.lifetime) && Intrinsics.areEqual(this.monthly, premiumIdsIntroductory.monthly) && Intrinsics.areEqual(this.sixMonth, premiumIdsIntroductory.sixMonth);
        }

        /**
         * For lifetime null, monthly "a" and sixMonth null: hash1 is 0, hash2 is (0 + 97) * 31 =
         * 3007, and the result is 3007 + 0 = 3007.
         */
        @Override
        public final int hashCode() {
            String lifetime = this.lifetime;
            int hash1 = (lifetime == null ? 0 : lifetime.hashCode()) * 31;
            String monthly = this.monthly;
            int hash2 = (hash1 + (monthly == null ? 0 : monthly.hashCode())) * 31;
            String sixMonth = this.sixMonth;
            return hash2 + (sixMonth != null ? sixMonth.hashCode() : 0);
        }

        @Override
        public final String toString() {
            return "PremiumIdsIntroductory(lifetime=" + this.lifetime + ", monthly=" + this.monthly + ", sixMonth=" + this.sixMonth + ')';
        }

        // Each bit of the mask marks a field that was present in the decoded input.
        public PremiumIdsIntroductory(int mask, String lifetime, String monthly, String sixMonth) {
            // Mask 7 keeps all three arguments; mask 2 keeps only monthly and nulls the other two.
            if ((mask & 1) == 0) {
                this.lifetime = null;
            } else {
                this.lifetime = lifetime;
            }
            if ((mask & 2) == 0) {
                this.monthly = null;
            } else {
                this.monthly = monthly;
            }
            if ((mask & 4) == 0) {
                this.sixMonth = null;
            } else {
                this.sixMonth = sixMonth;
            }
        }
    }

    /**
     * Serializer for the whole response. It nests the list serializer and the two nested
     * $serializer singletons as element serializers.
     */
    public static final class $serializer implements GeneratedSerializer<PremiumIAPResponse> {
        public final static $serializer INSTANCE;
        private final static PluginGeneratedSerialDescriptor descriptor;

        static {
            // Five elements. Index 0 is registered as indtroductory, so that key, not
            // introductory, is what deserialize matches and serialize writes.
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("dev.ai.generator.art.data.remote.response.PremiumIAPResponse", $serializer, 5);
            pluginGeneratedSerialDescriptor.addElement("indtroductory", true);
            pluginGeneratedSerialDescriptor.addElement("languages", true);
            pluginGeneratedSerialDescriptor.addElement("onboarding", true);
            pluginGeneratedSerialDescriptor.addElement("premiumIds", true);
            pluginGeneratedSerialDescriptor.addElement("premiumIdsIntroductory", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        /**
         * Slot 1 reuses the list serializer from $childSerializers and wraps it as nullable, and
         * slots 3 and 4 wrap the nested serializers. Every element, a nested object included, may
         * therefore be null.
         */
        @Override
        public KSerializer<?>[] childSerializers() {
            KSerializer<Object>[] serializers = PremiumIAPResponse.$childSerializers;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(serializers[1]), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(PremiumIds.$serializer.INSTANCE), BuiltinSerializersKt.getNullable(PremiumIdsIntroductory.$serializer.INSTANCE)};
        }

        /**
         * The list and the nested objects are decoded by delegating to their serializers at
         * indices 1, 3 and 4, and each of those opens and closes its own structure inside this
         * one. Bits 1, 2, 4, 8 and 16 mark the five elements, so input holding only premiumIds
         * gives mask 8 and leaves the other four fields null.
         */
        @Override
        public PremiumIAPResponse deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor2);
            // serialize reads the same table, so both directions handle the list with one
            // serializer.
            KSerializer[] serializers = PremiumIAPResponse.$childSerializers;
            String introductory = null;
            List languages = null;
            String onboarding = null;
            PremiumIds premiumIds = null;
            PremiumIdsIntroductory premiumIdsIntroductory = null;
            int mask = 0;
            boolean reading = true;
            while (reading) {
                int index = compositeDecoder.decodeElementIndex(descriptor2);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    introductory = (String) compositeDecoder.decodeNullableSerializableElement(descriptor2, 0, StringSerializer.INSTANCE, introductory);
                    mask |= 1;
                } else if (index == 1) {
                    // The result is an untyped List whose entries are Language objects or null, as
                    // produced by the list serializer in slot 1.
                    languages = (List) compositeDecoder.decodeNullableSerializableElement(descriptor2, 1, serializers[1], languages);
                    mask |= 2;
                } else if (index == 2) {
                    onboarding = (String) compositeDecoder.decodeNullableSerializableElement(descriptor2, 2, StringSerializer.INSTANCE, onboarding);
                    mask |= 4;
                } else if (index == 3) {
                    premiumIds = (PremiumIds) compositeDecoder.decodeNullableSerializableElement(descriptor2, 3, PremiumIds.$serializer.INSTANCE, premiumIds);
                    mask |= 8;
                } else {
                    // Indices beyond 4 throw UnknownFieldException.
                    if (index != 4) {
                        throw new UnknownFieldException(index);
                    }
                    premiumIdsIntroductory = (PremiumIdsIntroductory) compositeDecoder.decodeNullableSerializableElement(descriptor2, 4, PremiumIdsIntroductory.$serializer.INSTANCE, premiumIdsIntroductory);
                    mask |= 16;
                }
            }
            compositeDecoder.endStructure(descriptor2);
            return new PremiumIAPResponse(mask, introductory, languages, onboarding, premiumIds, premiumIdsIntroductory);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Nested PremiumIds and PremiumIdsIntroductory values are written through their own
         * serializers, which apply the same null-skipping rule to their inner fields.
         */
        @Override
        public void serialize(Encoder encoder, PremiumIAPResponse value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor2);
            KSerializer<Object>[] serializers = PremiumIAPResponse.$childSerializers;
            // A null field is written only when the encoder asks for it.
            if (output.shouldEncodeElementDefault(descriptor2, 0) || value.introductory != null) {
                output.encodeNullableSerializableElement(descriptor2, 0, StringSerializer.INSTANCE, value.introductory);
            }
            if (output.shouldEncodeElementDefault(descriptor2, 1) || value.languages != null) {
                output.encodeNullableSerializableElement(descriptor2, 1, serializers[1], value.languages);
            }
            if (output.shouldEncodeElementDefault(descriptor2, 2) || value.onboarding != null) {
                output.encodeNullableSerializableElement(descriptor2, 2, StringSerializer.INSTANCE, value.onboarding);
            }
            if (output.shouldEncodeElementDefault(descriptor2, 3) || value.premiumIds != null) {
                output.encodeNullableSerializableElement(descriptor2, 3, PremiumIds.$serializer.INSTANCE, value.premiumIds);
            }
            if (output.shouldEncodeElementDefault(descriptor2, 4) || value.premiumIdsIntroductory != null) {
                output.encodeNullableSerializableElement(descriptor2, 4, PremiumIdsIntroductory.$serializer.INSTANCE, value.premiumIdsIntroductory);
            }
            output.endStructure(descriptor2);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    /**
     * Static access point other code uses to obtain the top-level serializer.
     */
    public static final class Companion {
        public final KSerializer<PremiumIAPResponse> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * languages is compared with List equality, which checks the size and then each entry in order
     * through Language.equals. The nested id groups compare through their own equals.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PremiumIAPResponse)) {
            return false;
        }
        PremiumIAPResponse premiumIAPResponse = (PremiumIAPResponse) other;
        return Intrinsics.areEqual(this.introductory, premiumIAPResponse.introductory) && Intrinsics.areEqual(this.languages, premiumIAPResponse.languages) && Intrinsics.areEqual(this.onboarding, premiumIAPResponse.onboarding) && Intrinsics.areEqual(this.premiumIds, premiumIAPResponse.premiumIds) && Intrinsics.areEqual(this.premiumIdsIntroductory, premiumIAPResponse.premiumIdsIntroductory);
    }

    /**
     * Combines the five fields with the same multiply-by-31 scheme. The list and the nested
     * objects contribute their own hashCode, so responses that are equal under equals also hash
     * alike.
     */
    @Override
    public final int hashCode() {
        String introductory = this.introductory;
        int hash1 = (introductory == null ? 0 : introductory.hashCode()) * 31;
        List<Language> languages = this.languages;
        int hash2 = (hash1 + (languages == null ? 0 : languages.hashCode())) * 31;
        String onboarding = this.onboarding;
        int hash3 = (hash2 + (onboarding == null ? 0 : onboarding.hashCode())) * 31;
        PremiumIds premiumIds = this.premiumIds;
        int hash4 = (hash3 + (premiumIds == null ? 0 : premiumIds.hashCode())) * 31;
        PremiumIdsIntroductory premiumIdsIntroductory = this.premiumIdsIntroductory;
        return hash4 + (premiumIdsIntroductory != null ? premiumIdsIntroductory.hashCode() : 0);
    }

    /**
     * The first label reads indtroductory, matching the element name rather than the field name.
     */
    @Override
    public final String toString() {
        return "PremiumIAPResponse(indtroductory=" + this.introductory + ", languages=" + this.languages + ", onboarding=" + this.onboarding + ", premiumIds=" + this.premiumIds + ", premiumIdsIntroductory=" + this.premiumIdsIntroductory + ')';
    }

    // Each bit of the mask marks a field that was present in the decoded input.
    public PremiumIAPResponse(int mask, String introductory, List languages, String onboarding, PremiumIds premiumIds, PremiumIdsIntroductory premiumIdsIntroductory) {
        // Mask 31 keeps all five arguments. Mask 0, as when the decoded structure holds no
        // elements, gives an instance with every field null.
        if ((mask & 1) == 0) {
            this.introductory = null;
        } else {
            this.introductory = introductory;
        }
        if ((mask & 2) == 0) {
            this.languages = null;
        } else {
            this.languages = languages;
        }
        if ((mask & 4) == 0) {
            this.onboarding = null;
        } else {
            this.onboarding = onboarding;
        }
        if ((mask & 8) == 0) {
            this.premiumIds = null;
        } else {
            this.premiumIds = premiumIds;
        }
        if ((mask & 16) == 0) {
            this.premiumIdsIntroductory = null;
        } else {
            this.premiumIdsIntroductory = premiumIdsIntroductory;
        }
    }
}
