package androidx.lifecycle;

import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * HasDefaultViewModelProviderFactory under the name the decompiled view-model producers cast
 * their owner to; e() and f() are its default factory and creation extras.
 */
public interface t_2 extends HasDefaultViewModelProviderFactory {
    default ViewModelProvider.Factory e() {
        return getDefaultViewModelProviderFactory();
    }

    default CreationExtras f() {
        return getDefaultViewModelCreationExtras();
    }
}
