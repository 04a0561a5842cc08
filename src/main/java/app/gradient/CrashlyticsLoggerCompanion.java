package app.gradient;

/**
 * CrashlyticsLogger's companion; it holds nothing.
 */
public final class CrashlyticsLoggerCompanion {
}
