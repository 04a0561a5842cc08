/*
 * Stand-in for Lottie's FileExtension (R8-merged into app.hub, not served): the cached file's
 * suffix.
 */
package app.hub;

public enum CacheFileType {
    JSON(".json"), ZIP(".zip");

    public final String suffix;

    CacheFileType(String suffix) {
        this.suffix = suffix;
    }
}
