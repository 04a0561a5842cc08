package dev.ai.generator.art.data.model

import kotlinx.serialization.Serializable

/**
 * The JSON of the pages' media commands (`download/`, `share/`, `set-wallpaper/`, `/fav/`, …): the
 * image or video URL.
 */
@Serializable
data class DownloadResponse(@JvmField val url: String? = null)
