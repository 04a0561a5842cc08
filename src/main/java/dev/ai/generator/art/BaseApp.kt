package dev.ai.generator.art

import B6.b_2
import android.app.Application
import app.net.PlainSocketFactory
import di.AppComponent
import timber.log.Timber
import app.gradient.CrashlyticsLogger
import z6.g_2

class BaseApp : Application(), b_2 {

    private val componentManager = g_2(PlainSocketFactory(this))
    private var initialized = false

    override fun onCreate() {
        inject()

        // Plant the logging tree
        val forest: Timber.Tree = Timber.Forest
        val tree = CrashlyticsLogger()
        require(tree !== forest) { "Cannot plant Timber into itself." }
        val trees = Timber.b
        synchronized(trees) {
            trees.add(tree)
            Timber.c = trees.toTypedArray()
        }
    }

    fun inject() {
        if (!initialized) {
            initialized = true
            // The cast fails if the generated component is missing
            componentManager.c() as AppComponent
        }
        super.onCreate()
    }

    override fun c(): Any {
        return componentManager.c()
    }
}
