package app.settings;

/**
 * Hilt injector entry point of SettingsNewFragment; the component implements it.
 */
public interface SettingsBinding {
}
