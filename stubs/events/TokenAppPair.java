/*
 * Stand-in for an R8-renamed class of the Facebook SDK's app events (not served), as the merged
 * DelegateHolder names it: AccessTokenAppIdPair.
 */
package events;

public final class TokenAppPair {
    public final String accessToken;
    public final String applicationId;

    public TokenAppPair(String accessToken, String applicationId) {
        this.accessToken = accessToken;
        this.applicationId = applicationId;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TokenAppPair && java.util.Objects.equals(((TokenAppPair) other).accessToken, accessToken)
                && java.util.Objects.equals(((TokenAppPair) other).applicationId, applicationId);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(accessToken, applicationId);
    }
}
