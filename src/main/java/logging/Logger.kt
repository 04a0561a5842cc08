package logging

import timber.log.Timber

/** The app's log calls, through Timber. */
object Logger {
    @JvmStatic
    fun info(message: String) {
        Timber.d(message)
    }

    @JvmStatic
    fun error(message: String) {
        Timber.e(message)
    }
}
