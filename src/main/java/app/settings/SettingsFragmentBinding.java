package app.settings;

/**
 * Hilt injector entry point of SettingsFragment; the component implements it.
 */
public interface SettingsFragmentBinding {
}
