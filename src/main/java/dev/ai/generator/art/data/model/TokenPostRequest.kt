package dev.ai.generator.art.data.model

import kotlinx.serialization.Serializable

/**
 * What Home hands the prompt page on `give-token` (triggerEncryption): the user's access token and
 * this installation's id, for the page's own server calls.
 */
@Serializable
data class TokenPostRequest(val accessToken: String?, val deviceId: String?)
