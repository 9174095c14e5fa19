package app.di4;

import app.cache2.FileStore;
import app.crypto.KeyMaterial;

/**
 * Factory that builds a FileStore through AppModule.bindPresenter from a KeyMaterial.
 */
public final class ScheduleProvider
    implements Ap.e_2 {

    private final AppModule coreComponent;

    private final Qr.a_2 requestProvider;

    public ScheduleProvider(AppModule coreComponent,
            Qr.a_2 requestProvider) {
        this.coreComponent = coreComponent;
        this.requestProvider = requestProvider;
    }

    public static ScheduleProvider create(AppModule coreComponent,
            Qr.a_2 requestProvider) {
        return new ScheduleProvider(coreComponent, requestProvider);
    }

    public static FileStore provideSchedule(AppModule instance,
            KeyMaterial request) {
        // The result is passed through Ap.h_2.d before it is returned.
        return Ap.h_2.d(instance.bindPresenter(request));
    }

    @Override
    public FileStore get() {
        // The cast throws ClassCastException if requestProvider yields another type.
        return provideSchedule(coreComponent, (KeyMaterial) requestProvider.get());
    }
}
