package app.history.actions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dev.ai.generator.art.ui.history.HistoryFragment;

import k0.y_2;

import t4.l0_2;

public abstract class HiltBaseFragment extends y_2 implements B6.b_2 {
    public z6.l_2 componentContext;
    public final Object componentLock = new Object();
    public boolean contextInjected;
    public boolean injected = false;
    public volatile z6.g_2 generatedComponentManager;

    @Override
    public final void D(Activity activity) {
        T = true;
        z6.l_2 contextWrapper = componentContext;
        // Rejects attaching to a different Activity than the one the stored context was built for.
        M1.i_2.h(contextWrapper == null || z6.g_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        // The injected flag makes the component check run only once, whichever attach path is
        // called first.
        if (!injected) {
            injected = true;
            // Nothing is injected; only the component's type is checked
            HistoryFragment_GeneratedInjector injector = (HistoryFragment_GeneratedInjector) c();
            HistoryFragment historyFragment = (HistoryFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void E(Context context) {
        super.E(context);
        ensureContext();
        if (!injected) {
            injected = true;
            HistoryFragment_GeneratedInjector injector = (HistoryFragment_GeneratedInjector) c();
            HistoryFragment historyFragment = (HistoryFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final Context o() {
        // Returns null while there is no base context and none was recorded. Otherwise it always
        // hands out the wrapped context.
        if (super.o() == null && !contextInjected) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    @Override
    public final LayoutInflater K(Bundle bundle) {
        LayoutInflater layoutInflaterK = super.K(bundle);
        // Inflated views receive the wrapped context instead of the plain one.
        return layoutInflaterK.cloneInContext(new z6.l_2(layoutInflaterK, this));
    }

    @Override
    public final ViewModelProvider.Factory e() {
        return V2.a_2.G(this, super.e());
    }

    @Override
    public final Object c() {
        // Double-checked locking on a volatile field, so only one manager is ever created, even
        // with concurrent calls.
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new z6.g_2(this);
                }
            }
        }
        return generatedComponentManager.c();
    }

    public final void ensureContext() {
        // Built only once. Later calls keep the first wrapper and the flag read alongside it.
        if (componentContext == null) {
            componentContext = new z6.l_2(super.o(), this);
            contextInjected = l0_2.j(super.o());
        }
    }
}
