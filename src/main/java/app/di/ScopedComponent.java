/*
 * Service-level component built by SingletonComponent's service builder. It only keeps a reference
 * to that singleton parent.
 */
package app.di;

import app.generated.GeneratedComponent;
import app.messaging.MessagingEntryPoint;

public final class ScopedComponent implements GeneratedComponent, MessagingEntryPoint {
    public final SingletonComponent singletonComponent;

    public ScopedComponent(SingletonComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
    }
}
