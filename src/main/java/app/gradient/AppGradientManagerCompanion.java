package app.gradient;

/**
 * AppGradientManager's companion; it holds nothing.
 */
public final class AppGradientManagerCompanion {
}
