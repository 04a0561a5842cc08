package app.ui.actions;

/**
 * Hilt injector entry point of the home screen's view model; the component implements it.
 */
public interface ActionsEntryPoint {
}
