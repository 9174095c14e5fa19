package sync;

import app.crypto.FileProcessingManager;
import app.filter7.ConfigProvider;

/**
 * Builds a new SyncFilter on every get().
 */
public final class SyncFilterProvider implements Ap.e_2 {
    private final Qr.a_2 settings;
    private final Qr.a_2 filters;

    public SyncFilterProvider(Qr.a_2 settings, Qr.a_2 filters) {
        this.settings = settings;
        this.filters = filters;
    }

    public static SyncFilterProvider of(Qr.a_2 settings, Qr.a_2 filters) {
        return new SyncFilterProvider(settings, filters);
    }

    /**
     * The settings supplier provides the ConfigProvider and the filters supplier provides the
     * FileProcessingManager.
     */
    public static SyncFilter create(ConfigProvider settings, FileProcessingManager filters) {
        return new SyncFilter(settings, filters);
    }

    @Override
    public SyncFilter get() {
        return create((ConfigProvider) settings.get(), (FileProcessingManager) filters.get());
    }
}
