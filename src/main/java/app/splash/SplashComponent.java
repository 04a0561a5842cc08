package app.splash;

/**
 * Hilt injector entry point of SplashActivity; the component implements it.
 */
public interface SplashComponent {
}
