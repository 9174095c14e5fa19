package app.di4;

import app.backup7.BackupSdkModel;
import app.providers.Source;

/**
 * Supplies the backup SDK model built from a source.
 */
public final class MapperFactory implements Ap.e_2 {
    private final Qr.a_2 provider;

    public MapperFactory(Qr.a_2 provider) {
        this.provider = provider;
    }

    public static MapperFactory create(Qr.a_2 provider) {
        return new MapperFactory(provider);
    }

    /**
     * Static path; ValidatorFactory consumes this model to build a backup queue.
     */
    public static BackupSdkModel provideInstance(Source source) {
        return (BackupSdkModel) Ap.h_2.d(ModuleFactories.createCacheBridge(source));
    }

    @Override
    public BackupSdkModel get() {
        return provideInstance((Source) this.provider.get());
    }
}
