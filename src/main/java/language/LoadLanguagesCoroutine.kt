/*
 * Fetches the server's language list, falling back to the stored copy. It decodes the list into
 * LanguageListModel rows with the current language checked and publishes them to the view model's
 * state. The list size is stored as LANGUAGE_COUNT, which the settings screens read to decide
 * whether to show their language row. The progress dialog is dismissed at the end, whatever
 * happened, because every failure is caught.
 */
package language

import android.app.Application
import app.gradient.DialogHelper
import app.net.ServerSetting
import app.premium.AppInfo
import dev.ai.generator.art.data.model.LanguageListModel
import dev.ai.generator.art.data.remote.response.PremiumIAPResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import okhttp3.Request
import timber.log.Timber
import kotlin.coroutines.Continuation

/**
 * Loads the languages the app offers into the view model: the "languages" of the server's grid.php
 * answer (the product-ids request the onboarding screen also makes), or of the copy of it the
 * onboarding screen kept ("premiumidJson") when the server can't be reached. Their number goes to
 * AppPreferences as LANGUAGE_COUNT; then the progress dialog closes.
 */
class LoadLanguagesCoroutine(
    private val viewModel: SetLanguageViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val app = viewModel.getApplication<Application>()
        val info = AppInfo(app)
        val url = ServerSetting.resolve(
            "https://api.example/grid.php?page=isLang&type=isLang&versionCode=" + AppInfo.versionCode + info.buildQueryParams(app)
        )
        // Only the network call runs on the IO dispatcher; an exception, a non-2xx response or a
        // missing body all yield null, and so fall back to the stored copy.
        val body = withContext(Dispatchers.IO) {
            try {
                viewModel.httpClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    if (response.isSuccessful) response.body?.string() else null
                }
            } catch (e: Exception) {
                Timber.e(e)
                null
            }
        } ?: viewModel.prefs.getString("premiumidJson", "")
        val current = viewModel.currentLanguage()
        // With the server down and no stored copy, the body is empty, decoding throws and the list
        // comes out empty, so LANGUAGE_COUNT becomes 0 and the settings language row is hidden.
        val languages = try {
            // Indexes count only the non-null entries, and a row is checked when its code equals
            // the current language, which is "en" before any choice.
            json.decodeFromString(PremiumIAPResponse.Companion.serializer(), body ?: "").languages.orEmpty()
                .filterNotNull()
                .mapIndexed { index, language -> LanguageListModel(index, language.code, language.name, language.code == current) }
        } catch (e: Exception) {
            Timber.e(e)
            emptyList()
        }
        viewModel.languages.value = languages
        viewModel.appPreferences.sharedPreferences.edit().putInt("LANGUAGE_COUNT", languages.size).apply()
        DialogHelper.dismissDialogIfSafe()
    }

    private companion object {
        /**
         * Unknown keys are skipped because the answer carries more than the languages.
         */
        val json = Json { ignoreUnknownKeys = true }
    }
}
