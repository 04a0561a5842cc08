/*
 * Runs as a suspending function inside a coroutine: delay suspends without blocking the thread, so
 * splashState turns true no earlier than 2000 ms after invoke starts.
 */
package splashmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/**
 * Keeps the logo up for SPLASH_MILLIS, then marks the splash as done.
 */
class SplashWorker(
    private val viewModel: SplashViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(SPLASH_MILLIS)
        viewModel.splashState.value = true
    }

    companion object {
        const val SPLASH_MILLIS = 2000L
    }
}
