package app.di;

import app.component.ServiceCleanup;
import app.component.ServiceEntryPoint;
import app.generated.GeneratedComponent;
import app.inject.ObjectProvider;
import app.inject.SingleCheck;
import app.service.ServiceBuilder;

/**
 * The tracker provider is wrapped once, at construction, and stored on this component. Any reuse
 * of the tracker depends on that one wrapped instance.
 */
public final class ServiceComponent implements ServiceBuilder,
        ServiceCleanup,
        ServiceEntryPoint,
        GeneratedComponent {

    public final ServiceComponent self = this;
    public final SingletonComponent singletonComponent;
    public final ObjectProvider serviceProvider;

    public ServiceComponent(SingletonComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
        this.serviceProvider = SingleCheck.provider(new SimpleObjectProvider());
    }
}
