package app.ui.dispatch;

/**
 * Hilt injector entry point of DeleteAccountActivity; the component implements it.
 */
public interface DeleteAccountComponent {
}
