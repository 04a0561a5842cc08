// Placeholder while the real file is on scripts/excluded-sources.txt (see scripts/android-prep.sh):
// what ClickDispatcher's retry-dialog close (kinds 6, 7) reads of it.
package dev.ai.generator.art.ui.premium

import androidx.activity.viewModels
import app.history.HistoryBridgeHandler

class PremiumNewActivity : app.ui.dispatch.BaseComponentActivity(6) {
    val viewModel: HistoryBridgeHandler by viewModels()

    companion object {
        const val CLASS_INIT = 0
    }
}
