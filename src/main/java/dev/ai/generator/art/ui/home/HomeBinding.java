package dev.ai.generator.art.ui.home;

/**
 * Hilt injector entry point of HomeFragment; the component implements it.
 */
public interface HomeBinding {
}
