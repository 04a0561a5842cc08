package dev.ai.generator.art.data.model

import kotlinx.serialization.Serializable

/**
 * The JSON of the result page's `result-generated/{json}` command: how many images it made.
 */
@Serializable
data class GeneratedImageResponse(val imageCount: Int? = null)
