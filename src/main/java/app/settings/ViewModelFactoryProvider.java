/*
 * Supplies the ViewModelProvider.Factory for a fragment's view model. It takes the factory from a
 * ViewModelStoreOwner held in a Lazy when that owner offers a non-null one, and otherwise uses the
 * fragment's own default factory. b() calls resolveFactory(), which reads the Lazy only at that
 * moment. It reads the same kind of Lazy owner as ViewModelStoreProvider and
 * CreationExtrasProvider.
 */
package app.settings;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import androidx.fragment.app.Fragment;

import n7.j_2;

import m7.a_2;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelFactoryProvider extends j_2 implements a_2 {
    public final int variant;
    /**
     * Source of the fallback factory. androidx throws IllegalStateException from
     * getDefaultViewModelProviderFactory() on a fragment not yet attached.
     */
    public final Fragment fragment;
    /**
     * Must yield a ViewModelStoreOwner, or the cast in resolveFactory() throws ClassCastException.
     */
    public final Lazy lazyOwner;

    public ViewModelFactoryProvider(Fragment fragment, Lazy lazyOwner, int i) {
        super(0);
        this.variant = i;
        this.fragment = fragment;
        this.lazyOwner = lazyOwner;
    }

    /**
     * Prefers the owner's factory when the owner is a HasDefaultViewModelProviderFactory and its factory is non-null. Otherwise it
     * uses the fragment's factory.
     */
    public final ViewModelProvider.Factory resolveFactory() {
        ViewModelProvider.Factory factory;
        switch (this.variant) {
            case 0:
                ViewModelStoreOwner owner = (ViewModelStoreOwner) this.lazyOwner.getValue();
                HasDefaultViewModelProviderFactory factoryOwner = null;
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                }
                // The || short-circuits, so the owner's getter runs only for a non-null
                // factoryOwner. The assignment inside the test keeps a non-null result as the
                // return value. Example: an owner that is a plain ViewModelStoreOwner goes
                // straight to the fragment's factory.
                if (factoryOwner == null || (factory = factoryOwner.getDefaultViewModelProviderFactory()) == null) {
                    factory = this.fragment.getDefaultViewModelProviderFactory();
                    // Enforces Kotlin's non-null contract, so a null fallback throws here instead
                    // of being returned to a caller expecting a factory.
                    Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
                }
                return factory;
            default:
                ViewModelStoreOwner otherOwner = (ViewModelStoreOwner) this.lazyOwner.getValue();
                HasDefaultViewModelProviderFactory otherFactoryOwner = null;
                if (otherOwner instanceof HasDefaultViewModelProviderFactory) {
                    otherFactoryOwner = (HasDefaultViewModelProviderFactory) otherOwner;
                }
                if (otherFactoryOwner == null || (factory = otherFactoryOwner.getDefaultViewModelProviderFactory()) == null) {
                    factory = this.fragment.getDefaultViewModelProviderFactory();
                    Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
                }
                return factory;
        }
    }

    @Override
    public final Object b() {
        // Both cases run resolveFactory(), so the variant does not change the result.
        switch (this.variant) {
            case 0:
                return resolveFactory();
            default:
                return resolveFactory();
        }
    }
}
