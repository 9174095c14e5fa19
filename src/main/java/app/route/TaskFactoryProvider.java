package app.route;

import dagger.internal.InstanceFactory;

import gs.l_2;

/**
 * Forwards createTask to TaskFactory.
 */
public final class TaskFactoryProvider implements TaskFactoryInterface {
    private final TaskFactory factory;

    TaskFactoryProvider(TaskFactory factory) {
        this.factory = factory;
    }

    public static dagger.internal.Provider bind(TaskFactory factory) {
        return InstanceFactory.create(new TaskFactoryProvider(factory));
    }

    @Override
    public SizeFilterMapper createTask(l_2 first, l_2 second) {
        return factory.resolveTask(first, second);
    }
}
