package app.profile;

/**
 * Hilt injector entry point of the splash screen's view model; the component implements it.
 */
public interface ProfileEntryPoint {
}
