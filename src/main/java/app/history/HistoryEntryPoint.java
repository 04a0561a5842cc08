package app.history;

/**
 * Hilt injector entry point of the activity-shared HistoryBridgeHandler; the component implements it.
 */
public interface HistoryEntryPoint {
}
