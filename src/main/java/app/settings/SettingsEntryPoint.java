package app.settings;

/**
 * Hilt injector entry point of the settings screen; the component implements it.
 */
public interface SettingsEntryPoint {
}
