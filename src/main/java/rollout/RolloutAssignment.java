/*
 * Immutable value for one rollout assignment: rollout id, variant id, parameter key, parameter
 * value and template version. equals, hashCode and toString all use the same five fields, so
 * assignments built from equal strings and the same version compare equal and hash alike. That
 * makes them usable as set members or map keys.
 */
package rollout;

public final class RolloutAssignment extends RolloutBase {
    public final String mRolloutId;
    public final String mVariantId;
    public final String mParameterKey;
    public final String mParameterValue;
    public final long mTemplateVersion;

    /**
     * All four strings must be non-null, since equals and hashCode call methods on each of them.
     */
    public RolloutAssignment(String rolloutId, String variantId, String parameterKey, String parameterValue, long templateVersion) {
        this.mRolloutId = rolloutId;
        this.mVariantId = variantId;
        this.mParameterKey = parameterKey;
        this.mParameterValue = parameterValue;
        this.mTemplateVersion = templateVersion;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj != this) {
            if (obj instanceof RolloutBase) {
                RolloutBase rolloutBase = (RolloutBase) obj;
                // A RolloutBase that is not a RolloutAssignment makes this cast throw
                // ClassCastException rather than return false. Any other type returns false at the
                // end.
                if (!this.mRolloutId.equals(((RolloutAssignment) rolloutBase).mRolloutId)) {
                    return false;
                }
                RolloutAssignment rolloutAssignment = (RolloutAssignment) rolloutBase;
                // The version compares as a long. For example, identical strings with versions 3
                // and 4 are not equal.
                if (!(this.mVariantId.equals(rolloutAssignment.mVariantId) && this.mParameterKey.equals(rolloutAssignment.mParameterKey) && this.mParameterValue.equals(rolloutAssignment.mParameterValue) && this.mTemplateVersion == rolloutAssignment.mTemplateVersion)) {
                    return false;
                }
                return z;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each field hash is XORed in and then multiplied by 1000003, starting from 1000003 XOR
        // the rollout id hash. Field order matters, so swapping parameter key and value changes
        // the result.
        int hashCode = (((((((this.mRolloutId.hashCode() ^ 1000003) * 1000003) ^ this.mVariantId.hashCode()) * 1000003) ^ this.mParameterKey.hashCode()) * 1000003) ^ this.mParameterValue.hashCode()) * 1000003;
        long j = this.mTemplateVersion;
        // The version's high 32 bits are XORed onto its low bits, as Long.hashCode does. Version
        // 1L<<32 therefore contributes 1, the same as version 1.
        return hashCode ^ ((int) (j ^ (j >>> 32)));
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("RolloutAssignment{");
        stringBuilder.append("rolloutId=");
        stringBuilder.append(this.mRolloutId);
        stringBuilder.append(", variantId=");
        stringBuilder.append(this.mVariantId);
        stringBuilder.append(", parameterKey=");
        stringBuilder.append(this.mParameterKey);
        stringBuilder.append(", parameterValue=");
        stringBuilder.append(this.mParameterValue);
        stringBuilder.append(", templateVersion=");
        return A0.d_2.p(stringBuilder, this.mTemplateVersion, "}");
    }
}
