package app.ui.dispatch;

/**
 * Hilt injector entry point of the screens whose dialogs ClickDispatcher serves; the component implements it.
 */
public interface DispatchBinding {
}
