/*
 * Turns a Source, fetched from the single stored provider on every get(), into a BackupSdkModel
 * via the static WorkerDefaults.createCacheBridge. No module object is kept, and a null result
 * throws NullPointerException.
 */
package app.di4;

import app.backup7.BackupSdkModel;
import app.providers.Source;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MapperFactory implements Factory {
    private final Provider provider;

    public MapperFactory(Provider provider) {
        this.provider = provider;
    }

    public static MapperFactory create(Provider provider) {
        return new MapperFactory(provider);
    }

    public static BackupSdkModel provideInstance(Source source) {
        return (BackupSdkModel) Preconditions.checkNotNullFromProvides(WorkerDefaults.createCacheBridge(source));
    }

    @Override
    public BackupSdkModel get() {
        return provideInstance((Source) this.provider.get());
    }
}
