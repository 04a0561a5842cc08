// Placeholder while the real file is on scripts/excluded-sources.txt (see scripts/android-prep.sh):
// HomeWebViewClient names it; the media issue brings the real one in.
package dev.ai.generator.art.ui.home

class DownloadAllImagesAction(
    private val response: dev.ai.generator.art.data.model.DownloadAllImageResponse,
    private val fragment: HomeFragment,
    private val i: Int
) : () -> Unit {
    override fun invoke() {}
}
