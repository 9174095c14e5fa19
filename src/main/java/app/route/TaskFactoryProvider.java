/*
 * Adapts TaskFactory to TaskFactoryInterface by forwarding both functions to resolveTask; bind
 * wraps one adapter in a Dagger InstanceFactory, which returns that same object each time.
 */
package app.route;

import dagger.internal.InstanceFactory;

import kotlin.jvm.functions.Function1;

public final class TaskFactoryProvider implements TaskFactoryInterface {
    private final TaskFactory factory;

    TaskFactoryProvider(TaskFactory factory) {
        this.factory = factory;
    }

    public static dagger.internal.Provider bind(TaskFactory factory) {
        return InstanceFactory.create(new TaskFactoryProvider(factory));
    }

    @Override
    public SizeFilterMapper createTask(Function1 first, Function1 second) {
        return factory.resolveTask(first, second);
    }
}
