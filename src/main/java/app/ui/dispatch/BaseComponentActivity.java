/*
 * Gives a group of Hilt-injected screens one shared base: each subclass passes an index, and that
 * index picks the context listener registered at construction and, in injectMembers, the component
 * type and activity type the instance is cast to. One ActivityComponentManager per activity lives
 * in a volatile field and is built once, under lock, by getComponentManager. generatedComponent,
 * injectMembers and onCreate all reach the component through that manager. onCreate keeps the
 * manager's saved-state holder when the application is itself a component manager, and onDestroy
 * clears that holder after the superclass teardown. A subclass's index and its real class must
 * agree, because injectMembers casts this to the activity its index names.
 */
package app.ui.dispatch;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.di.ViewModelComponent;
import app.favourites.FavouritesComponent;
import app.gradient.StatusBarStyler;
import dev.ai.generator.art.ui.deleteaccount.DeleteAccountActivity;
import dev.ai.generator.art.ui.favourites.FavouritesActivity;
import dev.ai.generator.art.ui.languageset.SetLanguageActivity;
import dev.ai.generator.art.ui.main.MainActivity;
import dev.ai.generator.art.ui.onboarding_activity.OnBoardingMainActivity;
import dev.ai.generator.art.ui.premium.PremiumActivity;
import dev.ai.generator.art.ui.premium.PremiumNewActivity;
import dev.ai.generator.art.ui.pushnotisidebyside.PushNotiSideBySideActivity;
import dev.ai.generator.art.ui.pushnotisidebyside.PushNotiSideBySideMarker;
import dev.ai.generator.art.ui.settings.SettingsActivity;
import dev.ai.generator.art.ui.splash.SplashActivity;

import app.language.SetLanguageComponent;
import app.main.MainComponent;
import app.onboarding.OnBoardingComponent;
import app.premium.PremiumComponent;
import app.premium.PremiumNewComponent;
import app.settings.SettingsComponent;
import app.splash.SplashComponent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import di.ContextInjectionListener;

/**
 * As a GeneratedComponentManager, generatedComponent() must hand back this activity's component,
 * and here it forwards to the lazily built ActivityComponentManager.
 */
public abstract class BaseComponentActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * This monitor guards only the creation of componentManager. Each instance has its own, so two
     * activities never wait on each other.
     */
    public final Object lock;
    /**
     * volatile is what lets the unlocked first read in the getters see a fully built manager.
     * Without it, the Java memory model allows a reader to observe the reference before the
     * object's construction is visible.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * Fixed at construction. In injectMembers and getComponentManager, 0 to 8 name particular
     * screens and 9 or any other value takes the default branch. The constructor gives 9 its own
     * case, so there it is 0 and out-of-range values that share the default.
     */
    public final int componentIndex;
    /**
     * Becomes true on the first injectMembers call, so later calls return without touching the
     * component again.
     */
    public boolean injected;
    /**
     * This stays null when the application is not a GeneratedComponentManager, and onDestroy
     * allows for that.
     */
    public SavedStateHandleHolder componentLifecycle;

    // Each subclass passes its own index; it selects the context listener and the injection below.
    public BaseComponentActivity(int index) {
        super();
        this.componentIndex = index;
        // Index to listener argument: 1 gives 2, 2 gives 3, 3 gives 4, 4 gives 5, then 5 gives 7,
        // 6 gives 8, 7 gives 9, 8 gives 10 and 9 gives 11, while 0 and any other value give 1. For
        // example, a subclass built with index 5 registers ContextInjectionListener(this, 7).
        switch(index) {
            case 1:
                // Every branch assigns lock itself because a final field must be definitely
                // assigned on each path before the constructor returns.
                this.lock = new Object();
                this.injected = false;
                // Adding the listener in the constructor puts it in place before the activity's
                // context becomes available, which happens ahead of onCreate.
                this.addOnContextAvailableListener(new ContextInjectionListener(this, 2));
                return;
            case 2:
                this.lock = new Object();
                this.injected = false;
                this.addOnContextAvailableListener(new ContextInjectionListener(this, 3));
                return;
            case 3:
                this.lock = new Object();
                this.injected = false;
                this.addOnContextAvailableListener(new ContextInjectionListener(this, 4));
                return;
            case 4:
                this.lock = new Object();
                this.injected = false;
                this.addOnContextAvailableListener(new ContextInjectionListener(this, 5));
                return;
            case 5:
                this.lock = new Object();
                this.injected = false;
                this.addOnContextAvailableListener(new ContextInjectionListener(this, 7));
                return;
            case 6:
                this.lock = new Object();
                this.injected = false;
                this.addOnContextAvailableListener(new ContextInjectionListener(this, 8));
                return;
            case 7:
                this.lock = new Object();
                this.injected = false;
                this.addOnContextAvailableListener(new ContextInjectionListener(this, 9));
                return;
            case 8:
                this.lock = new Object();
                this.injected = false;
                this.addOnContextAvailableListener(new ContextInjectionListener(this, 10));
                return;
            case 9:
                this.lock = new Object();
                this.injected = false;
                this.addOnContextAvailableListener(new ContextInjectionListener(this, 11));
                return;
            default:
                // Index 0, which means the delete-account screen in the other methods, lands here
                // together with every out-of-range index.
                this.lock = new Object();
                this.injected = false;
                this.addOnContextAvailableListener(new ContextInjectionListener(this, 1));
                return;
        }
    }

    /**
     * The six named helpers share this body. They all test and set the same componentManager field
     * under the same lock, so whichever one runs, the activity ends up holding a single manager.
     */
    private final ActivityComponentManager premiumComponentManager() {
        // The first check takes no lock, so once the manager exists each call costs only a
        // volatile read.
        if(this.componentManager == null) {
            Object lock = this.lock;
            synchronized(lock) {
                // The second check runs inside the lock: a thread that waited there finds the
                // manager already built and does not create a second one.
                if(this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    private final ActivityComponentManager deleteAccountComponentManager() {
        if(this.componentManager == null) {
            Object lock = this.lock;
            synchronized(lock) {
                if(this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    private final ActivityComponentManager favouritesComponentManager() {
        if(this.componentManager == null) {
            Object lock = this.lock;
            synchronized(lock) {
                if(this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    private final ActivityComponentManager setLanguageComponentManager() {
        if(this.componentManager == null) {
            Object lock = this.lock;
            synchronized(lock) {
                if(this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    private final ActivityComponentManager mainComponentManager() {
        if(this.componentManager == null) {
            Object lock = this.lock;
            synchronized(lock) {
                if(this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    private final ActivityComponentManager onBoardingComponentManager() {
        if(this.componentManager == null) {
            Object lock = this.lock;
            synchronized(lock) {
                if(this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Every branch builds the same ActivityComponentManager bound to this activity. The getters
     * call this only inside the lock after seeing null, so they store one per activity, while a
     * direct call from elsewhere returns a new manager that is not stored.
     */
    public final ActivityComponentManager createComponentManager() {
        switch(this.componentIndex) {
            case 0:
                return new ActivityComponentManager(this);
            case 1:
                return new ActivityComponentManager(this);
            case 2:
                return new ActivityComponentManager(this);
            case 3:
                return new ActivityComponentManager(this);
            case 4:
                return new ActivityComponentManager(this);
            case 5:
                return new ActivityComponentManager(this);
            case 6:
                return new ActivityComponentManager(this);
            case 7:
                return new ActivityComponentManager(this);
            case 8:
                return new ActivityComponentManager(this);
            default:
                return new ActivityComponentManager(this);
        }
    }

    /**
     * Works through generatedComponent and so through getComponentManager; if nothing has built
     * the manager yet, the first call here creates it.
     */
    public final void injectMembers() {
        switch(this.componentIndex) {
            case 0:
                // The flag makes injection happen once per instance; a repeated call skips the
                // component entirely.
                if(!this.injected) {
                    this.injected = true;
                    // The cast to DeleteAccountActivity throws ClassCastException if a subclass
                    // passes index 0 but is some other screen, which is why index and class have
                    // to match.
                    DeleteAccountComponent component = (DeleteAccountComponent) this.generatedComponent();
                    DeleteAccountActivity activity = (DeleteAccountActivity) this;
                    // getClass() throws NullPointerException if generatedComponent returned null;
                    // otherwise nothing is written into the activity for this screen.
                    component.getClass();
                    return;
                }
                return;
            case 1:
                if(!this.injected) {
                    this.injected = true;
                    // Index 1 and index 3 are the only branches that set a field. The component
                    // must also be a ViewModelComponent, and the value taken from its singleton
                    // component's storageProvider is cast to StatusBarStyler and stored as
                    // themeManager.
                    FavouritesComponent component = (FavouritesComponent) this.generatedComponent();
                    ((FavouritesActivity) this).themeManager = (StatusBarStyler) ((ViewModelComponent) component).singletonComponent.storageProvider.get();
                    return;
                }
                return;
            case 2:
                if(!this.injected) {
                    this.injected = true;
                    SetLanguageComponent component = (SetLanguageComponent) this.generatedComponent();
                    SetLanguageActivity activity = (SetLanguageActivity) this;
                    component.getClass();
                    return;
                }
                return;
            case 3:
                if(!this.injected) {
                    this.injected = true;
                    // Same steps as index 1, with the value going into MainActivity's
                    // themeManager.
                    MainComponent component = (MainComponent) this.generatedComponent();
                    ((MainActivity) this).themeManager = (StatusBarStyler) ((ViewModelComponent) component).singletonComponent.storageProvider.get();
                    return;
                }
                return;
            case 4:
                if(!this.injected) {
                    this.injected = true;
                    OnBoardingComponent component = (OnBoardingComponent) this.generatedComponent();
                    OnBoardingMainActivity activity = (OnBoardingMainActivity) this;
                    component.getClass();
                    return;
                }
                return;
            case 5:
                if(!this.injected) {
                    this.injected = true;
                    PremiumComponent component = (PremiumComponent) this.generatedComponent();
                    PremiumActivity activity = (PremiumActivity) this;
                    component.getClass();
                    return;
                }
                return;
            case 6:
                if(!this.injected) {
                    this.injected = true;
                    PremiumNewComponent component = (PremiumNewComponent) this.generatedComponent();
                    PremiumNewActivity activity = (PremiumNewActivity) this;
                    component.getClass();
                    return;
                }
                return;
            case 7:
                if(!this.injected) {
                    this.injected = true;
                    PushNotiSideBySideMarker component = (PushNotiSideBySideMarker) this.generatedComponent();
                    PushNotiSideBySideActivity activity = (PushNotiSideBySideActivity) this;
                    component.getClass();
                    return;
                }
                return;
            case 8:
                if(!this.injected) {
                    this.injected = true;
                    SettingsComponent component = (SettingsComponent) this.generatedComponent();
                    SettingsActivity activity = (SettingsActivity) this;
                    component.getClass();
                    return;
                }
                return;
            default:
                if(!this.injected) {
                    this.injected = true;
                    // Index 9 and every value outside 0 to 8 reach this branch and are cast as the
                    // splash screen and its component.
                    SplashComponent component = (SplashComponent) this.generatedComponent();
                    SplashActivity activity = (SplashActivity) this;
                    component.getClass();
                    return;
                }
                return;
        }
    }

    @Override
    public final Object generatedComponent() {
        // Every branch asks getComponentManager for the manager and returns its component, so the
        // first call here also creates the manager.
        switch(this.componentIndex) {
            case 0:
                return this.getComponentManager().generatedComponent();
            case 1:
                return this.getComponentManager().generatedComponent();
            case 2:
                return this.getComponentManager().generatedComponent();
            case 3:
                return this.getComponentManager().generatedComponent();
            case 4:
                return this.getComponentManager().generatedComponent();
            case 5:
                return this.getComponentManager().generatedComponent();
            case 6:
                return this.getComponentManager().generatedComponent();
            case 7:
                return this.getComponentManager().generatedComponent();
            case 8:
                return this.getComponentManager().generatedComponent();
            default:
                return this.getComponentManager().generatedComponent();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Every index wraps the superclass factory with Hilt's activity factory, so the index has no
        // effect here.
        switch(this.componentIndex) {
            case 0:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 1:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 2:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 3:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 4:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 5:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 6:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 7:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 8:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            default:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The index only chooses among identical branches. Case 0 carries the explanation, and
        // cases 1 to 8 and the default repeat its steps exactly.
        switch(this.componentIndex) {
            case 0: {
                // super.onCreate runs first. The component lifecycle is set up only when the
                // application implements GeneratedComponentManager, as this activity does.
                // Otherwise componentLifecycle stays null.
                super.onCreate(bundle);
                if(this.getApplication() instanceof GeneratedComponentManager) {
                    // Calling getComponentManager here means the manager exists by the end of
                    // onCreate at the latest, even if no injection asked for it earlier.
                    SavedStateHandleHolder lifecycle = this.getComponentManager().getSavedStateHandleHolder();
                    this.componentLifecycle = lifecycle;
                    // The extras are set only when the holder is invalid, and onDestroy clears
                    // them again.
                    if(lifecycle.isInvalid()) {
                        this.componentLifecycle.setExtras(this.getDefaultViewModelCreationExtras());
                    }
                }
                return;
            }
            case 1: {
                super.onCreate(bundle);
                if(this.getApplication() instanceof GeneratedComponentManager) {
                    SavedStateHandleHolder lifecycle = this.getComponentManager().getSavedStateHandleHolder();
                    this.componentLifecycle = lifecycle;
                    if(lifecycle.isInvalid()) {
                        this.componentLifecycle.setExtras(this.getDefaultViewModelCreationExtras());
                    }
                }
                return;
            }
            case 2: {
                super.onCreate(bundle);
                if(this.getApplication() instanceof GeneratedComponentManager) {
                    SavedStateHandleHolder lifecycle = this.getComponentManager().getSavedStateHandleHolder();
                    this.componentLifecycle = lifecycle;
                    if(lifecycle.isInvalid()) {
                        this.componentLifecycle.setExtras(this.getDefaultViewModelCreationExtras());
                    }
                }
                return;
            }
            case 3: {
                super.onCreate(bundle);
                if(this.getApplication() instanceof GeneratedComponentManager) {
                    SavedStateHandleHolder lifecycle = this.getComponentManager().getSavedStateHandleHolder();
                    this.componentLifecycle = lifecycle;
                    if(lifecycle.isInvalid()) {
                        this.componentLifecycle.setExtras(this.getDefaultViewModelCreationExtras());
                    }
                }
                return;
            }
            case 4: {
                super.onCreate(bundle);
                if(this.getApplication() instanceof GeneratedComponentManager) {
                    SavedStateHandleHolder lifecycle = this.getComponentManager().getSavedStateHandleHolder();
                    this.componentLifecycle = lifecycle;
                    if(lifecycle.isInvalid()) {
                        this.componentLifecycle.setExtras(this.getDefaultViewModelCreationExtras());
                    }
                }
                return;
            }
            case 5: {
                super.onCreate(bundle);
                if(this.getApplication() instanceof GeneratedComponentManager) {
                    SavedStateHandleHolder lifecycle = this.getComponentManager().getSavedStateHandleHolder();
                    this.componentLifecycle = lifecycle;
                    if(lifecycle.isInvalid()) {
                        this.componentLifecycle.setExtras(this.getDefaultViewModelCreationExtras());
                    }
                }
                return;
            }
            case 6: {
                super.onCreate(bundle);
                if(this.getApplication() instanceof GeneratedComponentManager) {
                    SavedStateHandleHolder lifecycle = this.getComponentManager().getSavedStateHandleHolder();
                    this.componentLifecycle = lifecycle;
                    if(lifecycle.isInvalid()) {
                        this.componentLifecycle.setExtras(this.getDefaultViewModelCreationExtras());
                    }
                }
                return;
            }
            case 7: {
                super.onCreate(bundle);
                if(this.getApplication() instanceof GeneratedComponentManager) {
                    SavedStateHandleHolder lifecycle = this.getComponentManager().getSavedStateHandleHolder();
                    this.componentLifecycle = lifecycle;
                    if(lifecycle.isInvalid()) {
                        this.componentLifecycle.setExtras(this.getDefaultViewModelCreationExtras());
                    }
                }
                return;
            }
            case 8: {
                super.onCreate(bundle);
                if(this.getApplication() instanceof GeneratedComponentManager) {
                    SavedStateHandleHolder lifecycle = this.getComponentManager().getSavedStateHandleHolder();
                    this.componentLifecycle = lifecycle;
                    if(lifecycle.isInvalid()) {
                        this.componentLifecycle.setExtras(this.getDefaultViewModelCreationExtras());
                    }
                }
                return;
            }
            // Index 9 and any out-of-range index take this branch, with the same steps as case 0.
            default: {
                super.onCreate(bundle);
                if(this.getApplication() instanceof GeneratedComponentManager) {
                    SavedStateHandleHolder lifecycle = this.getComponentManager().getSavedStateHandleHolder();
                    this.componentLifecycle = lifecycle;
                    if(lifecycle.isInvalid()) {
                        this.componentLifecycle.setExtras(this.getDefaultViewModelCreationExtras());
                    }
                }
                return;
            }
        }
    }

    @Override
    public void onDestroy() {
        // As in onCreate, every branch runs the same teardown, so the index has no effect on it.
        switch(this.componentIndex) {
            case 0: {
                // This runs after super.onDestroy, and clearing a drops the reference stored in
                // onCreate. The null check covers activities whose application was not a manager,
                // where onCreate never created the lifecycle.
                super.onDestroy();
                SavedStateHandleHolder lifecycle = this.componentLifecycle;
                if(lifecycle != null) {
                    lifecycle.clear();
                }
                return;
            }
            case 1: {
                super.onDestroy();
                SavedStateHandleHolder lifecycle = this.componentLifecycle;
                if(lifecycle != null) {
                    lifecycle.clear();
                }
                return;
            }
            case 2: {
                super.onDestroy();
                SavedStateHandleHolder lifecycle = this.componentLifecycle;
                if(lifecycle != null) {
                    lifecycle.clear();
                }
                return;
            }
            case 3: {
                super.onDestroy();
                SavedStateHandleHolder lifecycle = this.componentLifecycle;
                if(lifecycle != null) {
                    lifecycle.clear();
                }
                return;
            }
            case 4: {
                super.onDestroy();
                SavedStateHandleHolder lifecycle = this.componentLifecycle;
                if(lifecycle != null) {
                    lifecycle.clear();
                }
                return;
            }
            case 5: {
                super.onDestroy();
                SavedStateHandleHolder lifecycle = this.componentLifecycle;
                if(lifecycle != null) {
                    lifecycle.clear();
                }
                return;
            }
            case 6: {
                super.onDestroy();
                SavedStateHandleHolder lifecycle = this.componentLifecycle;
                if(lifecycle != null) {
                    lifecycle.clear();
                }
                return;
            }
            case 7: {
                super.onDestroy();
                SavedStateHandleHolder lifecycle = this.componentLifecycle;
                if(lifecycle != null) {
                    lifecycle.clear();
                }
                return;
            }
            case 8: {
                super.onDestroy();
                SavedStateHandleHolder lifecycle = this.componentLifecycle;
                if(lifecycle != null) {
                    lifecycle.clear();
                }
                return;
            }
            default: {
                super.onDestroy();
                SavedStateHandleHolder lifecycle = this.componentLifecycle;
                if(lifecycle != null) {
                    lifecycle.clear();
                }
                return;
            }
        }
    }

    // Lazily creates the component manager with double-checked locking
    public final ActivityComponentManager getComponentManager() {
        // Indices 0 to 5 go through the named helpers, while 6 to 8 and the default repeat the
        // same locking inline. Every path guards the one componentManager field with the one lock,
        // so the branch taken never changes the object returned.
        switch(this.componentIndex) {
            case 0:
                return this.deleteAccountComponentManager();
            case 1:
                return this.favouritesComponentManager();
            case 2:
                return this.setLanguageComponentManager();
            case 3:
                return this.mainComponentManager();
            case 4:
                return this.onBoardingComponentManager();
            case 5:
                return this.premiumComponentManager();
            case 6: {
                // Inline copy of the helper body, used for indices 6, 7 and 8 and the default.
                if(this.componentManager == null) {
                    Object lock = this.lock;
                    synchronized(lock) {
                        if(this.componentManager == null) {
                            this.componentManager = this.createComponentManager();
                        }
                    }
                }
                return this.componentManager;
            }
            case 7: {
                if(this.componentManager == null) {
                    Object lock = this.lock;
                    synchronized(lock) {
                        if(this.componentManager == null) {
                            this.componentManager = this.createComponentManager();
                        }
                    }
                }
                return this.componentManager;
            }
            case 8: {
                if(this.componentManager == null) {
                    Object lock = this.lock;
                    synchronized(lock) {
                        if(this.componentManager == null) {
                            this.componentManager = this.createComponentManager();
                        }
                    }
                }
                return this.componentManager;
            }
            default: {
                if(this.componentManager == null) {
                    Object lock = this.lock;
                    synchronized(lock) {
                        if(this.componentManager == null) {
                            this.componentManager = this.createComponentManager();
                        }
                    }
                }
                return this.componentManager;
            }
        }
    }
}
