package dev.ai.generator.art.data.model

import kotlinx.serialization.Serializable

/** The JSON of a page's download-all command: the pictures to save. */
@Serializable
class DownloadAllImageResponse(@JvmField val urls: List<String?>? = null)
