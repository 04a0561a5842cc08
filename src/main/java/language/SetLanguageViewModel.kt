/*
 * Holds the language list as a StateFlow that LoadLanguagesCoroutine fills and select updates,
 * plus a night-mode flag read once from the configuration. Its preferences, AppPreferences and
 * OkHttpClient come from the application's Hilt singleton component.
 */
package language

import android.app.Application
import android.content.SharedPreferences
import android.content.res.Configuration
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import app.di.SingletonComponent
import app.preferences.AppPreferences
import dagger.hilt.internal.GeneratedComponentManager
import dev.ai.generator.art.data.model.LanguageListModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import okhttp3.OkHttpClient

/**
 * The language screen's state: the languages offered (the one in use checked) and the theme.
 * Choosing a language keeps it as "languageset" (read by the onboarding and premium pages and
 * AppInfo) and as the app's language in AppPreferences. (Built with the saved state, the factory
 * hands it the application of the activity that asks for it.)
 */
class SetLanguageViewModel(
    application: Application,
    @Suppress("UNUSED_PARAMETER") savedState: SavedStateHandle,
) : AndroidViewModel(application) {
    /**
     * The application must implement GeneratedComponentManager with a SingletonComponent, or
     * construction fails with ClassCastException.
     */
    private val component =
        (application as GeneratedComponentManager<*>).generatedComponent() as SingletonComponent

    @JvmField
    val prefs: SharedPreferences = application.getSharedPreferences("ai.art.generator.maker", 0)

    @JvmField
    val appPreferences = component.preferencesProvider.get() as AppPreferences

    @JvmField
    val httpClient = component.okHttpClientProvider.get() as OkHttpClient

    /**
     * Fixed at construction and exposed read-only, so a later theme switch shows up only in a
     * newly built view model.
     */
    val isDarkMode: StateFlow<Boolean> = MutableStateFlow(
        application.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
    )

    val languages = MutableStateFlow<List<LanguageListModel>>(emptyList())

    /** The language in use: the stored choice, English before any. */
    fun currentLanguage(): String = prefs.getString("languageset", "en") ?: "en"

    fun select(model: LanguageListModel) {
        // A model with no code changes nothing.
        val code = model.code ?: return
        prefs.edit().putString("languageset", code).apply()
        appPreferences.setLanguage(code)
        // Every row is rebuilt with copyWithChecked, so only rows matching the chosen code end up
        // checked; two rows sharing that code would both be checked.
        languages.value = languages.value.map { LanguageListModel.copyWithChecked(it, it.code == code) }
    }
}
