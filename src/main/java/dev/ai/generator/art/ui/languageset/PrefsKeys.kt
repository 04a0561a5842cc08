package dev.ai.generator.art.ui.languageset

/**
 * Keys of the "ai.art.generator.maker" preferences that the language screen writes.
 */
object PrefsKeys {
    /** 1 once the user has chosen a language. */
    const val LANGUAGE_SELECTED = "LANGUAGE_SELECTED"
}
