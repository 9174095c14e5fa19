/*
 * Supplies an RxJava Scheduler to Dagger by calling the static AppModule2.createIoScheduler. It
 * has no inputs, so one shared factory object serves every request, and a null scheduler makes
 * checkNotNullFromProvides throw NullPointerException.
 */
package app.di4;

import io.reactivex.rxjava3.core.Scheduler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiFactory implements Factory {
    public static ApiFactory create() {
        return SingletonHolder.getInstance();
    }

    public static Scheduler provideInstance() {
        return (Scheduler) Preconditions.checkNotNullFromProvides(AppModule2.createIoScheduler());
    }

    @Override
    public Scheduler get() {
        return provideInstance();
    }

    /**
     * INSTANCE is built when create() first loads this holder class, and the JVM runs that class
     * initialisation only once.
     */
    private abstract static class SingletonHolder {
        private static final ApiFactory INSTANCE = new ApiFactory();

        static ApiFactory getInstance() {
            return INSTANCE;
        }
    }
}
