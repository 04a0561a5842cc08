package androidx.lifecycle;

/**
 * ViewModelStoreOwner under the name the decompiled view-model producers cast their owner to;
 * g() is its getViewModelStore().
 */
public interface v0_2 extends ViewModelStoreOwner {
    default ViewModelStore g() {
        return getViewModelStore();
    }
}
