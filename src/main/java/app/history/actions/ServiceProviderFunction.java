/*
 * Shared stateless function object whose b() returns ServiceLocator.get() on each invocation.
 */
package app.history.actions;

import services.ServiceLocator;

public final class ServiceProviderFunction extends n7.j_2 implements m7.a_2 {

    public static final ServiceProviderFunction instance = new ServiceProviderFunction(0);

    public ServiceProviderFunction(int i) {
        super(i);
    }

    @Override
    public final Object b() {
        return ServiceLocator.get();
    }
}
