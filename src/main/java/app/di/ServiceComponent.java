/*
 * Activity-retained component built by SingletonComponent for each retained scope. It owns one
 * cached RetainedLifecycleImpl and builds a ViewModelComponent for each activity, passing itself
 * and the singleton parent down.
 */
package app.di;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint;
import app.generated.GeneratedComponent;
import android.app.Activity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;
import dagger.hilt.android.components.ActivityRetainedComponent;

public final class ServiceComponent implements ActivityRetainedComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
        ActivityComponentBuilderEntryPoint,
        GeneratedComponent {

    /**
     * Lets the anonymous builder below refer to this component, because inside that builder this
     * means the builder itself.
     */
    public final ServiceComponent self = this;
    public final SingletonComponent singletonComponent;
    public final Provider serviceProvider;

    public ServiceComponent(SingletonComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
        // SingleCheck caches the first RetainedLifecycleImpl. Repeated lifecycle requests on one
        // component get the same object, while each component gets its own.
        this.serviceProvider = SingleCheck.provider(new SimpleObjectProvider());
    }

    @Override
    public final ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder() {
            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                // The activity argument is not kept; the built component depends only on its two
                // parents.
                return this;
            }

            @Override
            public ViewModelComponent build() {
                return new ViewModelComponent(singletonComponent, self);
            }
        };
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (ActivityRetainedLifecycle) serviceProvider.get();
    }
}
