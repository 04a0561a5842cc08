package dev.ai.generator.art.data.model

import kotlinx.serialization.Serializable

/**
 * The JSON of a page's `copy/{json}` command: the text to put on the clipboard.
 */
@Serializable
data class CopyResponse(val text: String? = null)
