// Placeholder while the real file is on scripts/excluded-sources.txt (see scripts/android-prep.sh):
// HomeWebViewClient names it; the media issue brings the real one in.
package dev.ai.generator.art.ui.home

class HomeDownloadAction(val fragment: HomeFragment, val response: dev.ai.generator.art.data.model.DownloadResponse, val mode: Int) : () -> Unit {
    override fun invoke() {}
}
