/*
 * Holds the decoded button colours; every field defaults to null, so entries lacking them still
 * decode.
 */
package dev.ai.generator.art.utils

import kotlinx.serialization.Serializable

/**
 * This app's entry of the asset full-app-gradients-json.json.
 */
@Serializable
data class AppGradientConfig(
    @JvmField val buttonColors: ButtonColors? = null,
)

@Serializable
data class ButtonColors(
    @JvmField val primary: String? = null,
)
