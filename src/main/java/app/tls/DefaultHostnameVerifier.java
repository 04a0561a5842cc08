package app.tls;

import org.conscrypt.ConscryptHostnameVerifier;

/**
 * Holds no state, so the single INSTANCE can be shared.
 */
public final class DefaultHostnameVerifier implements ConscryptHostnameVerifier {
    public static final DefaultHostnameVerifier INSTANCE = new DefaultHostnameVerifier();
}
