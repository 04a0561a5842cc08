package app.api

/**
 * The backend's Retrofit API. The pages make their server calls themselves (with the token the
 * app hands them), so the app declares no endpoint.
 */
interface ApiService
