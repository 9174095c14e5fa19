package app.di4;

import qq.y_2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless factory, so one shared instance serves all callers.
 */
public final class ApiFactory implements Factory {
    public static ApiFactory create() {
        // Returns the lazily built holder instance instead of a new object.
        return SingletonHolder.getInstance();
    }

    public static y_2 provideInstance() {
        return (y_2) Preconditions.checkNotNullFromProvides(AppModule2.createIoExecutor());
    }

    @Override
    public y_2 get() {
        return provideInstance();
    }

    /**
     * The holder class loads only on first use, which makes creation lazy and thread safe.
     */
    private abstract static class SingletonHolder {
        private static final ApiFactory INSTANCE = new ApiFactory();

        static ApiFactory getInstance() {
            return INSTANCE;
        }
    }
}
