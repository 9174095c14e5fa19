/*
 * Hands out one shared, stateless factory whose get() returns the SafeTaskRunner from
 * LibraryProvisionFactory.provideSafeTaskRunner, throwing NullPointerException if that is null.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import task.runner.SafeTaskRunner;

public final class AnalyticsFactory implements Factory {
    public static AnalyticsFactory getInstance() {
        return InstanceHolder.getInstance();
    }

    public static SafeTaskRunner provideAnalytics() {
        return (SafeTaskRunner) Preconditions.checkNotNull(LibraryProvisionFactory.provideSafeTaskRunner());
    }

    @Override
    public SafeTaskRunner get() {
        return provideAnalytics();
    }

    /**
     * The holder class loads only on the first getInstance call, so the single instance is created
     * lazily and once, under the JVM's class-initialization guarantee.
     */
    private static abstract class InstanceHolder {
        private static final AnalyticsFactory instance = new AnalyticsFactory();

        static AnalyticsFactory getInstance() {
            return instance;
        }
    }
}
