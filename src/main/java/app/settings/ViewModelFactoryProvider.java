package app.settings;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.t_2;
import androidx.lifecycle.v0_2;

import kotlin.Lazy;

import fragment.Fragment;

import n7.j_2;

import m7.a_2;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelFactoryProvider extends j_2 implements a_2 {
    public final int variant;
    public final Fragment fragment;
    public final Lazy lazyOwner;

    public ViewModelFactoryProvider(Fragment fragment, Lazy lazyOwner, int i) {
        super(0);
        this.variant = i;
        this.fragment = fragment;
        this.lazyOwner = lazyOwner;
    }

    /**
     * Prefers the owner's factory when the owner is a t_2 and e() returns non-null. Otherwise it
     * uses the fragment's factory.
     */
    public final ViewModelProvider.Factory resolveFactory() {
        ViewModelProvider.Factory factory;
        switch (this.variant) {
            case 0:
                v0_2 owner = (v0_2) this.lazyOwner.getValue();
                t_2 factoryOwner = null;
                if (owner instanceof t_2) {
                    factoryOwner = (t_2) owner;
                }
                // A null from the owner is treated like having no owner, so the returned factory
                // never comes from a null owner result.
                if (factoryOwner == null || (factory = factoryOwner.e()) == null) {
                    factory = this.fragment.e();
                    Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
                }
                return factory;
            default:
                v0_2 otherOwner = (v0_2) this.lazyOwner.getValue();
                t_2 otherFactoryOwner = null;
                if (otherOwner instanceof t_2) {
                    otherFactoryOwner = (t_2) otherOwner;
                }
                if (otherFactoryOwner == null || (factory = otherFactoryOwner.e()) == null) {
                    factory = this.fragment.e();
                    Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
                }
                return factory;
        }
    }

    @Override
    public final Object b() {
        // Both variants resolve the same way, and each call reads the owner again.
        switch (this.variant) {
            case 0:
                return resolveFactory();
            default:
                return resolveFactory();
        }
    }
}
