/*
 * Rebuilds each request with Accept: application/json, replacing any Accept header already set,
 * and passes it down the chain.
 */
package app.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Asks the backend for JSON on every request.
 */
class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("Accept", "application/json").build())
}
