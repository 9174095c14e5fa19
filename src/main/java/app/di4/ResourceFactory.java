/*
 * Yields a StringStore from AppModule.bindRepositoryAccessor, given a SecureSettingsStore pulled
 * from the stored provider. The module is fixed for each factory object, and each get() calls it
 * again.
 */
package app.di4;

import app.login.SecureSettingsStore;
import app.storage6.StringStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ResourceFactory implements Factory {
    private final AppModule module;

    private final Provider provider;

    public ResourceFactory(AppModule appModule, Provider provider) {
        this.module = appModule;
        this.provider = provider;
    }

    public static ResourceFactory create(AppModule appModule, Provider provider) {
        return new ResourceFactory(appModule, provider);
    }

    public static StringStore provideInstance(AppModule appModule, SecureSettingsStore secureSettingsStore) {
        // A null accessor triggers NullPointerException in checkNotNullFromProvides, and a value
        // of another type fails the StringStore cast.
        return (StringStore) Preconditions.checkNotNullFromProvides(appModule.bindRepositoryAccessor(secureSettingsStore));
    }

    @Override
    public StringStore get() {
        return provideInstance(this.module, (SecureSettingsStore) this.provider.get());
    }
}
