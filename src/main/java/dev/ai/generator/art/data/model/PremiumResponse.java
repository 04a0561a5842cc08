/*
 * Holds twelve optional profile values, an Integer age and eleven strings, and reads and writes
 * them with kotlinx.serialization through the nested singleton $serializer. On decoding,
 * deserialize loops over element indexes from the decoder, keeps each value in a local and sets
 * one bit per element seen, then passes the mask and the values to the mask constructor, which
 * nulls every field whose bit is clear. On encoding, serialize writes the fields in descriptor
 * index order and skips null fields unless the encoder asks for default values. equals, hashCode
 * and toString each walk all twelve fields in the same declaration order.
 */
package dev.ai.generator.art.data.model;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.encoding.CompositeDecoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

@Serializable
public final class PremiumResponse {
    /**
     * Static holder so callers can reach the serializer as PremiumResponse.Companion.serializer();
     * it returns the same singleton as the static serializer() method below.
     */
    public static final Companion Companion = new Companion();
    /**
     * age is the only numeric field; the serializer pairs it with IntSerializer at index 0, while
     * indexes 1 to 11 all use StringSerializer.
     */
    public final Integer age;
    public final String ageGroup;
    public final String fitness;
    public final String food;
    public final String gender;
    public final String goals;
    public final String height;
    public final String iap;
    public final String tweight;
    public final String unit;
    public final String weekGoal;
    public final String weight;

    // Each bit of the mask marks a field that was present in the decoded input.
    public PremiumResponse(int i, Integer age, String ageGroup, String fitness, String food, String gender, String goals, String height, String iap, String tweight, String unit, String weekGoal, String weight) {
        // Bit n of the mask matches descriptor index n. For example, a mask of 5 (binary 101)
        // keeps age and fitness and sets the other ten fields to null, even when non-null
        // arguments were passed for them.
        if ((i & 1) == 0) {
            this.age = null;
        } else {
            this.age = age;
        }
        if ((i & 2) == 0) {
            this.ageGroup = null;
        } else {
            this.ageGroup = ageGroup;
        }
        if ((i & 4) == 0) {
            this.fitness = null;
        } else {
            this.fitness = fitness;
        }
        if ((i & 8) == 0) {
            this.food = null;
        } else {
            this.food = food;
        }
        if ((i & 16) == 0) {
            this.gender = null;
        } else {
            this.gender = gender;
        }
        if ((i & 32) == 0) {
            this.goals = null;
        } else {
            this.goals = goals;
        }
        if ((i & 64) == 0) {
            this.height = null;
        } else {
            this.height = height;
        }
        if ((i & 128) == 0) {
            this.iap = null;
        } else {
            this.iap = iap;
        }
        if ((i & 256) == 0) {
            this.tweight = null;
        } else {
            this.tweight = tweight;
        }
        if ((i & 512) == 0) {
            this.unit = null;
        } else {
            this.unit = unit;
        }
        if ((i & 1024) == 0) {
            this.weekGoal = null;
        } else {
            this.weekGoal = weekGoal;
        }
        // 2048 is bit 11, the last of the twelve, so a mask of 4095 keeps every argument as given.
        if ((i & 2048) == 0) {
            this.weight = null;
        } else {
            this.weight = weight;
        }
    }

    /**
     * Returns false at the first field that differs, in declaration order. Intrinsics.areEqual
     * treats two nulls as equal and otherwise calls equals on the first value, so null and absent
     * fields compare consistently.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PremiumResponse)) {
            return false;
        }
        PremiumResponse premiumResponse = (PremiumResponse) other;
        Integer age = this.age;
        Integer otherAge = premiumResponse.age;
        if (!Intrinsics.areEqual(age, otherAge)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ageGroup, premiumResponse.ageGroup)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fitness, premiumResponse.fitness)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.food, premiumResponse.food)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gender, premiumResponse.gender)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.goals, premiumResponse.goals)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.height, premiumResponse.height)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.iap, premiumResponse.iap)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tweight, premiumResponse.tweight)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.unit, premiumResponse.unit)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.weekGoal, premiumResponse.weekGoal)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.weight, premiumResponse.weight)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the fields into a polynomial hash with multiplier 31, counting a null field as 0, so
     * objects that are equal under equals get the same hash. Two instances with every field null
     * both hash to 0. Int overflow wraps silently, which is harmless for hashing.
     */
    @Override
    public final int hashCode() {
        Integer age = this.age;
        int hash1 = (age == null ? 0 : age.hashCode()) * 31;
        String ageGroup = this.ageGroup;
        int hash2 = (hash1 + (ageGroup == null ? 0 : ageGroup.hashCode())) * 31;
        String fitness = this.fitness;
        int hash3 = (hash2 + (fitness == null ? 0 : fitness.hashCode())) * 31;
        String food = this.food;
        int hash4 = (hash3 + (food == null ? 0 : food.hashCode())) * 31;
        String gender = this.gender;
        int hash5 = (hash4 + (gender == null ? 0 : gender.hashCode())) * 31;
        String goals = this.goals;
        int hash6 = (hash5 + (goals == null ? 0 : goals.hashCode())) * 31;
        String height = this.height;
        int hash7 = (hash6 + (height == null ? 0 : height.hashCode())) * 31;
        String iap = this.iap;
        int hash8 = (hash7 + (iap == null ? 0 : iap.hashCode())) * 31;
        String tweight = this.tweight;
        int hash9 = (hash8 + (tweight == null ? 0 : tweight.hashCode())) * 31;
        String unit = this.unit;
        int hash10 = (hash9 + (unit == null ? 0 : unit.hashCode())) * 31;
        String weekGoal = this.weekGoal;
        int hash11 = (hash10 + (weekGoal == null ? 0 : weekGoal.hashCode())) * 31;
        String weight = this.weight;
        // The last field is added after the final multiply and is not scaled. If only weight is
        // set, the result is just weight.hashCode().
        return hash11 + (weight != null ? weight.hashCode() : 0);
    }

    /**
     * Prints name=value pairs in declaration order. A null field prints as the text null because
     * StringBuilder.append(Object) writes "null" for a null reference.
     */
    @Override
    public final String toString() {
        Integer age = this.age;
        String ageGroup = this.ageGroup;
        String fitness = this.fitness;
        String food = this.food;
        String gender = this.gender;
        String goals = this.goals;
        String height = this.height;
        String iap = this.iap;
        String tweight = this.tweight;
        String unit = this.unit;
        String weekGoal = this.weekGoal;
        String weight = this.weight;
        StringBuilder sb = new StringBuilder("PremiumResponse(age=");
        sb.append(age);
        sb.append(", ageGroup=");
        sb.append(ageGroup);
        sb.append(", fitness=");
        sb.append(fitness);
        sb.append(", food=");
        sb.append(food);
        sb.append(", gender=");
        sb.append(gender);
        sb.append(", goals=");
        sb.append(goals);
        sb.append(", height=");
        sb.append(height);
        sb.append(", iap=");
        sb.append(iap);
        sb.append(", tweight=");
        sb.append(tweight);
        sb.append(", unit=");
        sb.append(unit);
        sb.append(", weekGoal=");
        sb.append(weekGoal);
        sb.append(", weight=");
        return sb.append(weight).append(')').toString();
    }

    /**
     * Singleton serializer. INSTANCE and the descriptor are built once in the static initializer
     * and shared by every serialize and deserialize call.
     */
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // INSTANCE is created before the descriptor because the descriptor constructor takes
            // this serializer as its generated owner.
            $serializer instance = new $serializer();
            INSTANCE = instance;
            // The element count of 12 must equal the number of addElement calls and the index
            // range 0 to 11 used by serialize and deserialize. Adding a field means updating all
            // three places, together with the constructor's mask bits.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("dev.ai.generator.art.data.model.PremiumResponse", instance, 12);
            // true marks the element optional, so input without this key decodes without error and
            // the constructor leaves the field null. All twelve elements are registered this way.
            pluginGeneratedSerialDescriptor.addElement("age", true);
            pluginGeneratedSerialDescriptor.addElement("ageGroup", true);
            pluginGeneratedSerialDescriptor.addElement("fitness", true);
            pluginGeneratedSerialDescriptor.addElement("food", true);
            pluginGeneratedSerialDescriptor.addElement("gender", true);
            pluginGeneratedSerialDescriptor.addElement("goals", true);
            pluginGeneratedSerialDescriptor.addElement("height", true);
            pluginGeneratedSerialDescriptor.addElement("iap", true);
            pluginGeneratedSerialDescriptor.addElement("tweight", true);
            pluginGeneratedSerialDescriptor.addElement("unit", true);
            pluginGeneratedSerialDescriptor.addElement("weekGoal", true);
            pluginGeneratedSerialDescriptor.addElement("weight", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        /**
         * Returns one serializer per descriptor index, in index order. Each is wrapped as nullable
         * so an explicit null value in the input is accepted for every element.
         */
        @Override // GeneratedSerializer
        public final KSerializer[] childSerializers() {
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(intSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        /**
         * Brackets the twelve element writes between beginStructure and endStructure. The element
         * indexes passed must match the order in which the descriptor registered the names.
         */
        public final void serialize(Encoder encoder, PremiumResponse premiumResponse) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(premiumResponse, "value");
            SerialDescriptor serialDescriptor = descriptor;
            kotlinx.serialization.encoding.CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            // A field is written when it is non-null, or when the encoder wants defaults written.
            // Omitting a null field loses nothing, because decoding an absent optional element
            // also yields null.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || premiumResponse.age != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, IntSerializer.INSTANCE, premiumResponse.age);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || premiumResponse.ageGroup != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, premiumResponse.ageGroup);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || premiumResponse.fitness != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, premiumResponse.fitness);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || premiumResponse.food != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, premiumResponse.food);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 4) || premiumResponse.gender != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, premiumResponse.gender);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 5) || premiumResponse.goals != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, premiumResponse.goals);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 6) || premiumResponse.height != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, premiumResponse.height);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 7) || premiumResponse.iap != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 7, StringSerializer.INSTANCE, premiumResponse.iap);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 8) || premiumResponse.tweight != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 8, StringSerializer.INSTANCE, premiumResponse.tweight);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 9) || premiumResponse.unit != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 9, StringSerializer.INSTANCE, premiumResponse.unit);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 10) || premiumResponse.weekGoal != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 10, StringSerializer.INSTANCE, premiumResponse.weekGoal);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 11) || premiumResponse.weight != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 11, StringSerializer.INSTANCE, premiumResponse.weight);
            }
            compositeEncoder.endStructure(serialDescriptor);
        }

        /**
         * Bridge for the untyped serializer interface. An argument that is not a PremiumResponse
         * fails at the cast with ClassCastException.
         */
        @Override
        public final void serialize(Encoder encoder, Object obj) {
            serialize(encoder, (PremiumResponse) obj);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Reads elements in whatever order the decoder reports them, so input key order does not
         * matter.
         */
        @Override
        public final PremiumResponse deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            // Every local starts at null, so an element that never appears in the input stays
            // null. Its mask bit also stays clear, and the constructor then stores null.
            Integer age = null;
            boolean reading = true;
            int index = 0;
            int mask = 0;
            String ageGroup = null;
            String fitness = null;
            String food = null;
            String gender = null;
            String goals = null;
            String height = null;
            String iap = null;
            String tweight = null;
            String unit = null;
            String weekGoal = null;
            String weight = null;
            while (reading) {
                // An index of -1 means the structure has no more elements and ends the loop. The
                // indexes 0 to 11 select the matching field.
                index = compositeDecoder.decodeElementIndex(serialDescriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        // The current local is passed as the previous value. If a key appears
                        // twice, the assignment keeps the later result, and OR-ing the same bit
                        // again leaves the mask unchanged.
                        age = (Integer) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, IntSerializer.INSTANCE, age);
                        mask |= 1;
                        break;
                    case 1:
                        ageGroup = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, ageGroup);
                        mask |= 2;
                        break;
                    case 2:
                        fitness = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, fitness);
                        mask |= 4;
                        break;
                    case 3:
                        food = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, food);
                        mask |= 8;
                        break;
                    case 4:
                        gender = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, gender);
                        mask |= 16;
                        break;
                    case 5:
                        goals = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, goals);
                        mask |= 32;
                        break;
                    case 6:
                        height = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, height);
                        mask |= 64;
                        break;
                    case 7:
                        iap = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 7, StringSerializer.INSTANCE, iap);
                        mask |= 128;
                        break;
                    case 8:
                        tweight = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 8, StringSerializer.INSTANCE, tweight);
                        mask |= 256;
                        break;
                    case 9:
                        unit = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 9, StringSerializer.INSTANCE, unit);
                        mask |= 512;
                        break;
                    case 10:
                        weekGoal = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 10, StringSerializer.INSTANCE, weekGoal);
                        mask |= 1024;
                        break;
                    case 11:
                        weight = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 11, StringSerializer.INSTANCE, weight);
                        mask |= 2048;
                        break;
                    // Any index outside 0 to 11 aborts decoding with UnknownFieldException,
                    // carrying that index.
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            // endStructure is called only after the loop has finished, so the decoder sees the
            // whole structure consumed before the object is built.
            compositeDecoder.endStructure(serialDescriptor);
            // An element that was present with an explicit null still has its bit set. The field
            // ends up null either way, so the resulting object cannot tell the two cases apart.
            return new PremiumResponse(mask, age, ageGroup, fitness, food, gender, goals, height, iap, tweight, unit, weekGoal, weight);
        }

        /**
         * The class has no type parameters, so there are no type-argument serializers to report.
         */
        @Override // GeneratedSerializer
        public final KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    /** The serializer as Kotlin asks for it (PremiumResponse.serializer()). */
    public static KSerializer<PremiumResponse> serializer() {
        return $serializer.INSTANCE;
    }

    /**
     * Instance-style access to the same singleton returned by the static serializer().
     */
    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
