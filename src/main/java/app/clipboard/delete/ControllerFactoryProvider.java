/*
 * Exposes a ControllerBuilder behind the ControllerFactory interface, handed out as a
 * fixed-instance Provider.
 */
package app.clipboard.delete;

import androidx.lifecycle.LiveData;

import app.task2.ListTask;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

/**
 * Adapts ControllerBuilder to ControllerFactory for InstanceFactory.
 */
public final class ControllerFactoryProvider implements ControllerFactory {

    private final ControllerBuilder builder;

    ControllerFactoryProvider(ControllerBuilder builder) {
        this.builder = builder;
    }

    /**
     * The Provider wraps one adapter instance, so every get on it returns that same adapter around
     * the given builder.
     */
    public static Provider create(ControllerBuilder builder) {
        return InstanceFactory.create(new ControllerFactoryProvider(builder));
    }

    @Override
    public DeleteWorkObserver createController(ListTask listTask, LiveData owner, DeleteCommandListener deleteCommandListener) {
        // Each call goes through build, which asks the builder's Providers for the remaining
        // dependencies.
        return builder.build(listTask, owner, deleteCommandListener);
    }
}
