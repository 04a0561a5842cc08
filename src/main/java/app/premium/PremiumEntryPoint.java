package app.premium;

/**
 * Hilt injector entry point of the premium screens; the component implements it.
 */
public interface PremiumEntryPoint {
}
