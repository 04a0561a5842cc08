package app.di;

/**
 * Entry point of the singleton component that injects the application.
 */
public interface HiltEntryPoint extends di.AppComponent {
}
