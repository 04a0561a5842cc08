package app.premium;

/**
 * Hilt injector entry point of PremiumNewActivity; the component implements it.
 */
public interface PremiumNewComponent {
}
