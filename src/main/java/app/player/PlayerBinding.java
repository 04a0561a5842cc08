package app.player;

/**
 * Hilt injector entry point of the activity screens without injected members.
 */
public interface PlayerBinding {
}
