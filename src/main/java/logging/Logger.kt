/*
 * Each method passes its arguments straight to the matching Timber call, so output goes to
 * whatever trees are planted; instance returns this same object.
 */
package logging

import timber.log.Timber

/**
 * The app's logging facade over Timber, called both as `Logger.info(…)` and as
 * `Logger.instance.info(…)`.
 */
object Logger {
    val instance: Logger get() = this

    fun info(message: String) = Timber.i(message)

    fun log(message: String) = Timber.d(message)

    fun warn(message: String) = Timber.w(message)

    fun error(message: String) = Timber.e(message)

    fun error(t: Throwable) = Timber.e(t)

    fun error(t: Throwable, message: String) = Timber.e(t, message)
}
