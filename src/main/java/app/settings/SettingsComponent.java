package app.settings;

/**
 * Hilt injector entry point of SettingsActivity; the component implements it.
 */
public interface SettingsComponent {
}
