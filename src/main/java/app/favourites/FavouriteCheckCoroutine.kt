/*
 * Extension that passes the URL straight to source.check and returns nothing.
 */
package app.favourites

suspend fun FavouritesRepository.favouriteCheckCoroutine(
    url: String
) {
    source.check(url)
}
