/*
 * Supplies the CreationExtras for building view models from a ViewModelStoreOwner held in a Lazy.
 * b() delegates to resolveCreationExtras(), which reads the Lazy only then, so constructing this
 * object does not force the owner into existence. The method returns the owner's default extras
 * when it offers them, otherwise the empty extras object.
 */
package app.settings;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import n7.j_2;

import m7.a_2;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class CreationExtrasProvider extends j_2 implements a_2 {
    public final int variant;
    /**
     * Must yield a ViewModelStoreOwner. Its value is cast on each call, so a Lazy of any other
     * type throws ClassCastException when b() runs.
     */
    public final Lazy lazyOwner;

    public CreationExtrasProvider(Lazy lazyOwner, int i) {
        super(0);
        this.variant = i;
        this.lazyOwner = lazyOwner;
    }

    /**
     * An owner that is not a HasDefaultViewModelProviderFactory gets CreationExtras.Empty instead of its own extras. Both branches
     * behave identically.
     */
    public final CreationExtras resolveCreationExtras() {
        switch (this.variant) {
            case 0:
                // Reading the owner here rather than in the constructor defers its creation until
                // the extras are first requested.
                ViewModelStoreOwner owner = (ViewModelStoreOwner) this.lazyOwner.getValue();
                HasDefaultViewModelProviderFactory factoryOwner = null;
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                }
                // For example, an androidx ComponentActivity or Fragment implements
                // HasDefaultViewModelProviderFactory, so its own extras are returned. A bare
                // ViewModelStoreOwner falls through to the empty extras.
                if (factoryOwner != null) {
                    return factoryOwner.getDefaultViewModelCreationExtras();
                }
                // Fallback for owners that do not implement HasDefaultViewModelProviderFactory.
                return CreationExtras.Empty.INSTANCE;
            default:
                ViewModelStoreOwner otherOwner = (ViewModelStoreOwner) this.lazyOwner.getValue();
                HasDefaultViewModelProviderFactory otherFactoryOwner = null;
                if (otherOwner instanceof HasDefaultViewModelProviderFactory) {
                    otherFactoryOwner = (HasDefaultViewModelProviderFactory) otherOwner;
                }
                if (otherFactoryOwner != null) {
                    return otherFactoryOwner.getDefaultViewModelCreationExtras();
                }
                return CreationExtras.Empty.INSTANCE;
        }
    }

    @Override
    public final Object b() {
        // Any variant, including values other than 0, ends in resolveCreationExtras().
        switch (this.variant) {
            case 0:
                return resolveCreationExtras();
            default:
                return resolveCreationExtras();
        }
    }
}
