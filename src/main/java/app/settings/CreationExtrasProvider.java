package app.settings;

import androidx.lifecycle.t_2;
import androidx.lifecycle.v0_2;

import kotlin.Lazy;

import n7.j_2;

import m7.a_2;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class CreationExtrasProvider extends j_2 implements a_2 {
    public final int variant;
    public final Lazy lazyOwner;

    public CreationExtrasProvider(Lazy lazyOwner, int i) {
        super(0);
        this.variant = i;
        this.lazyOwner = lazyOwner;
    }

    /**
     * An owner that is not a t_2 gets CreationExtras.Empty instead of its own extras. Both branches
     * behave identically.
     */
    public final CreationExtras resolveCreationExtras() {
        switch (this.variant) {
            case 0:
                v0_2 owner = (v0_2) this.lazyOwner.getValue();
                t_2 factoryOwner = null;
                if (owner instanceof t_2) {
                    factoryOwner = (t_2) owner;
                }
                if (factoryOwner != null) {
                    return factoryOwner.f();
                }
                // Fallback for owners that do not implement t_2.
                return CreationExtras.Empty.INSTANCE;
            default:
                v0_2 otherOwner = (v0_2) this.lazyOwner.getValue();
                t_2 otherFactoryOwner = null;
                if (otherOwner instanceof t_2) {
                    otherFactoryOwner = (t_2) otherOwner;
                }
                if (otherFactoryOwner != null) {
                    return otherFactoryOwner.f();
                }
                return CreationExtras.Empty.INSTANCE;
        }
    }

    @Override
    public final Object b() {
        // Delegates on each call, so the owner is read again every time.
        switch (this.variant) {
            case 0:
                return resolveCreationExtras();
            default:
                return resolveCreationExtras();
        }
    }
}
