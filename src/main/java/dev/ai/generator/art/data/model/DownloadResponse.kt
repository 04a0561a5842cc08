package dev.ai.generator.art.data.model

import kotlinx.serialization.Serializable

/** The JSON of a page's download and share commands: the file to save or share. */
@Serializable
class DownloadResponse(@JvmField val url: String? = null)
