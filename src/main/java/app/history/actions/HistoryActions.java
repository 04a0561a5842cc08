package app.history.actions;

/**
 * Hilt injector entry point of HistoryFragment; the component implements it.
 */
public interface HistoryActions {
}
