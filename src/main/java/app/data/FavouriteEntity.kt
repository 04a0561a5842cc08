package app.data

/**
 * A favourite as the favourites list shows it: its image as a base64 data URL.
 */
data class FavouriteEntity(@JvmField val imageData: String)
