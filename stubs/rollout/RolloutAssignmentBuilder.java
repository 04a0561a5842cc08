/*
 * Stand-in for firebase-remoteconfig-interop's RolloutAssignment builder (AutoValue) under the
 * name app.core.ResultHandler.parseRolloutsState uses: setBits bit 1 marks templateVersion set.
 */
package rollout;

public final class RolloutAssignmentBuilder {
    public String rolloutId;
    public String variantId;
    public String parameterKey;
    public String parameterValue;
    public long templateVersion;
    public int setBits;

    public RolloutAssignment build() {
        if (setBits != 1 || rolloutId == null || variantId == null || parameterKey == null || parameterValue == null) {
            // Names no missing property, unlike AutoValue's builder, whose message lists each one.
            throw new IllegalStateException("Missing required properties");
        }
        return new RolloutAssignment(rolloutId, variantId, parameterKey, parameterValue, templateVersion);
    }
}
