package app.module;

/**
 * The Hilt module of the app-wide bindings: database, DAO, preferences.
 */
public final class AppModule {
}
