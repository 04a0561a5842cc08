/*
 * Encodes the price data with kotlinx.serialization into a JSON object literal and passes it
 * directly as the argument of the page's setIAPValues call. It must be invoked on the main thread,
 * as WebView calls require.
 */
package callbacks

import android.webkit.WebView
import dev.ai.generator.art.data.model.SetIAPData
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json

/** Hands a premium page its prices: setIAPValues({six_month, monthly}). */
class PurchaseAction(private val data: SetIAPData, private val webView: WebView) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        webView.loadUrl("javascript:setIAPValues(${Json.encodeToString(SetIAPData.serializer(), data)})")
    }
}
