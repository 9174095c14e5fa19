/*
 * Produces a FileStore by passing KeyMaterial to AppModule.bindPresenter on a module held for the
 * factory's lifetime. The KeyMaterial comes from requestProvider on every get(). provideSchedule
 * accepts both values explicitly, so it can run without a factory instance.
 */
package app.di4;

import app.cache2.FileStore;
import app.crypto.KeyMaterial;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ScheduleProvider
    implements Factory {

    private final AppModule coreComponent;

    private final Provider requestProvider;

    public ScheduleProvider(AppModule coreComponent,
            Provider requestProvider) {
        this.coreComponent = coreComponent;
        this.requestProvider = requestProvider;
    }

    public static ScheduleProvider create(AppModule coreComponent,
            Provider requestProvider) {
        return new ScheduleProvider(coreComponent, requestProvider);
    }

    public static FileStore provideSchedule(AppModule instance,
            KeyMaterial request) {
        // The result is passed through Preconditions.checkNotNullFromProvides before it is returned.
        return Preconditions.checkNotNullFromProvides(instance.bindPresenter(request));
    }

    @Override
    public FileStore get() {
        // requestProvider must yield KeyMaterial; any other type fails the cast with
        // ClassCastException.
        return provideSchedule(coreComponent, (KeyMaterial) requestProvider.get());
    }
}
