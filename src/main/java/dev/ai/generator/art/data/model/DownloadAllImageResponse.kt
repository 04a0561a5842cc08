package dev.ai.generator.art.data.model

import kotlinx.serialization.Serializable

/**
 * The JSON of the pages' `download-all/{json}` command: the image URLs.
 */
@Serializable
data class DownloadAllImageResponse(val urls: List<String?>? = null)
