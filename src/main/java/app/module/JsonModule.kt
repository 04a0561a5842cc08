/*
 * Makes decoding skip JSON keys a model lacks instead of failing, and lets lenient parsing accept
 * non-strict JSON.
 */
package app.module

import kotlinx.serialization.json.JsonBuilder

/**
 * Settings of the app's Json: the backend may send keys the models do not have.
 */
object JsonModule {
    @JvmField
    val jsonSettings: JsonBuilder.() -> Unit = {
        ignoreUnknownKeys = true
        isLenient = true
    }
}
