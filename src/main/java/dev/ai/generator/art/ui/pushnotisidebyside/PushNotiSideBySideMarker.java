package dev.ai.generator.art.ui.pushnotisidebyside;

/**
 * Hilt injector entry point of PushNotiSideBySideActivity; the component implements it.
 */
public interface PushNotiSideBySideMarker {
}
