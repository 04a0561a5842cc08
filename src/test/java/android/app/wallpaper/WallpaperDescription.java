package android.app.wallpaper;

/**
 * For the tests only: Robolectric 4.18.1's ShadowWallpaperManager names this SDK 36 class in its
 * methods, so without it WallpaperManager cannot be shadowed on SDK 35 (NoClassDefFoundError).
 */
public final class WallpaperDescription {
}
