package app.language;

/**
 * Hilt injector entry point of SetLanguageActivity; the component implements it.
 */
public interface SetLanguageComponent {
}
