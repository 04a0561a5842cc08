/*
 * Returns, from b(), the ViewModelStore of the owner held in a Lazy. The Lazy is read on each call
 * to b() rather than at construction, and the variant does not change the result.
 */
package app.settings;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import n7.j_2;

import m7.a_2;

public final class ViewModelStoreProvider extends j_2 implements a_2 {
    public final int variant;
    public final Lazy lazyOwner;

    public ViewModelStoreProvider(Lazy lazyOwner, int i) {
        super(0);
        this.variant = i;
        this.lazyOwner = lazyOwner;
    }

    @Override
    public final Object b() {
        switch (this.variant) {
            case 0:
                // A Lazy yielding something other than a ViewModelStoreOwner fails here with
                // ClassCastException.
                return ((ViewModelStoreOwner) this.lazyOwner.getValue()).getViewModelStore();
            default:
                return ((ViewModelStoreOwner) this.lazyOwner.getValue()).getViewModelStore();
        }
    }
}
