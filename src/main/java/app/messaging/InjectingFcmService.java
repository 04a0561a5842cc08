/*
 * Base FirebaseMessagingService that fills the concrete FcmService's dependencies from a Hilt
 * component before the base service starts. generatedComponent lazily builds one
 * ServiceComponentManager per service and returns its component; onCreate casts that to
 * MessagingEntryPoint and ScopedComponent, then copies the preferences and coroutine scope from
 * the singleton component's providers onto the service.
 */
package app.messaging;

import app.di.ScopedComponent;
import app.di.SingletonComponent;
import app.data.FavouritesSource;
import app.preferences.AppPreferences;

import com.google.firebase.messaging.FirebaseMessagingService;

import dev.ai.generator.art.service.FcmService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import kotlinx.coroutines.CoroutineScope;

public abstract class InjectingFcmService extends FirebaseMessagingService implements GeneratedComponentManager<Object> {
    public volatile ServiceComponentManager component;
    public final Object lock = new Object();
    /**
     * Guards onCreate so injection happens at most once per instance.
     */
    public boolean injected = false;

    /**
     * Double-checked creation: the lock lets only one manager be built, and volatile lets threads
     * outside the lock see it fully built.
     */
    @Override
    public final Object generatedComponent() {
        if (this.component == null) {
            synchronized (this.lock) {
                if (this.component == null) {
                    this.component = new ServiceComponentManager(this);
                }
            }
        }
        return this.component.generatedComponent();
    }

    @Override
    public void onCreate() {
        if (!this.injected) {
            this.injected = true;
            MessagingEntryPoint injector = (MessagingEntryPoint) generatedComponent();
            // Only works when the runtime subclass is FcmService; any other subclass throws
            // ClassCastException here.
            FcmService fcmService = (FcmService) this;
            SingletonComponent singletonComponent = ((ScopedComponent) injector).singletonComponent;
            fcmService.preferences = (AppPreferences) singletonComponent.preferencesProvider.get();
            // Resolved from the component but not stored on the service.
            FavouritesSource favouritesSource = (FavouritesSource) singletonComponent.repositoryProvider.get();
            fcmService.coroutineScope = (CoroutineScope) singletonComponent.coroutineScopeProvider.get();
        }
        // Called after injection so preferences and coroutineScope are already set when the base
        // service's onCreate code runs.
        super.onCreate();
    }
}
