package dev.ai.generator.art.data.model

import kotlinx.serialization.Serializable

/**
 * The JSON of a page's `show-toast/{json}` command: the message to show.
 */
@Serializable
data class ToastResponse(val message: String? = null)
