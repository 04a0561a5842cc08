package app.messaging;

import app.di.ScopedComponent;
import app.di.SingletonComponent;
import app.favourites.FavouritesSource;
import app.preferences.AppPreferences;

import B6.b_2;

import com.google.firebase.messaging.FirebaseMessagingService;

import dev.ai.generator.art.service.FcmService;

import w7.C_2;

import z6.k_2;

public abstract class InjectingFcmService extends FirebaseMessagingService implements b_2 {
    public volatile k_2 component;
    public final Object lock = new Object();
    public boolean injected = false;

    /**
     * Double-checked creation: the lock lets only one k_2 be built, and volatile lets threads
     * outside the lock see it fully built.
     */
    @Override
    public final Object c() {
        if (this.component == null) {
            synchronized (this.lock) {
                if (this.component == null) {
                    this.component = new k_2(this);
                }
            }
        }
        return this.component.c();
    }

    @Override
    public void onCreate() {
        // The flag keeps injection to once per instance, and it runs before super.onCreate() so
        // fields are set before the base service starts.
        if (!this.injected) {
            this.injected = true;
            FcmServiceInjector injector = (FcmServiceInjector) c();
            // Only works when the concrete subclass is FcmService; any other subclass throws
            // ClassCastException.
            FcmService fcmService = (FcmService) this;
            SingletonComponent singletonComponent = ((ScopedComponent) injector).singletonComponent;
            fcmService.appPreferences = (AppPreferences) singletonComponent.appPreferencesProvider.get();
            // Resolved from the component but not stored on the service.
            FavouritesSource favouritesSource = (FavouritesSource) singletonComponent.favouritesSourceProvider.get();
            fcmService.coroutineScope = (C_2) singletonComponent.coroutineScopeProvider.get();
        }
        super.onCreate();
    }
}
