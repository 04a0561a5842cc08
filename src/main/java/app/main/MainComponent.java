package app.main;

/**
 * Hilt injector entry point of MainActivity; the component implements it.
 */
public interface MainComponent {
}
