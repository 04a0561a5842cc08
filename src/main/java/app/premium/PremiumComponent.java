package app.premium;

/**
 * Hilt injector entry point of PremiumActivity; the component implements it.
 */
public interface PremiumComponent {
}
