/*
 * Sets up the application: the first onCreate builds the dependency graph through an
 * ApplicationComponentManager, then plants a logging tree for Timber. inject runs the platform's
 * Application.onCreate as its last step, and generatedComponent returns the component from that
 * same manager.
 */
package dev.ai.generator.art

import android.app.Application
import app.di.SingletonComponent
import app.module.AppModule
import app.network.ListFactory
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManager
import di.AppComponent
import timber.log.Timber
import app.gradient.CrashlyticsLogger

class BaseApp : Application(), GeneratedComponentManager<Any> {

    private val componentManager = ApplicationComponentManager { SingletonComponent(ApplicationContextModule(this), ListFactory(), AppModule()) }
    /**
     * Set before the cast, so the cast runs only once per process even if inject is called again.
     */
    private var initialized = false

    override fun onCreate() {
        inject()

        // Plant the logging tree
        Timber.plant(CrashlyticsLogger())
    }

    fun inject() {
        if (!initialized) {
            initialized = true
            // The cast fails if the generated component is missing
            componentManager.generatedComponent() as AppComponent
        }
        super.onCreate()
    }

    override fun generatedComponent(): Any {
        return componentManager.generatedComponent()
    }
}
