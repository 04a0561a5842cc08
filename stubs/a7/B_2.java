/*
 * Stand-in for OkHttp's CertificateChainCleaner under the name R8 gave it in the library pieces
 * (app.tls.AndroidTlsPlatform): turns a server's certificate chain into a trusted one. R8 gave
 * the same name to kotlinx.serialization's BuiltinSerializersKt, whose getNullable (C) the unused
 * model data.model.PreviewResponse calls.
 */
package a7;

public abstract class B_2 {
    public static kotlinx.serialization.KSerializer C(kotlinx.serialization.KSerializer serializer) {
        return kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(serializer);
    }
}
