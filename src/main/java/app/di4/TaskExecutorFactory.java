/*
 * Supplies the EventBus made by ServiceModule.createEventBus; get holds no cache, so every call
 * asks the module again.
 */
package app.di4;

import app.events.EventBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TaskExecutorFactory implements Factory {
    private final ServiceModule module;

    public TaskExecutorFactory(ServiceModule module) {
        this.module = module;
    }

    public static TaskExecutorFactory create(ServiceModule module) {
        return new TaskExecutorFactory(module);
    }

    @Override
    public EventBus get() {
        return provide(this.module);
    }

    public static EventBus provide(ServiceModule instance) {
        // A null EventBus from the module is turned into NullPointerException here, so injection
        // sites never receive null.
        return (EventBus) Preconditions.checkNotNullFromProvides(instance.createEventBus());
    }
}
