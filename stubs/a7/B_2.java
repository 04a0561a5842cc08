/*
 * Stand-in for OkHttp's CertificateChainCleaner under the name R8 gave it in the library pieces
 * (app.tls.AndroidTlsPlatform): turns a server's certificate chain into a trusted one.
 */
package a7;

public abstract class B_2 {
}
