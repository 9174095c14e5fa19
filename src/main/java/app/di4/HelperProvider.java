/*
 * The AppModule is fixed at construction and reused for every result, whereas the KeyNames value
 * is requested from the provider on each get(). The static provideHelper takes both explicitly and
 * works without a factory instance.
 */
package app.di4;

import com.belnonex.evmelix.manager.cache_index.FolderIndexRepository;
import settings.keys.KeyNames;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for a FolderIndexRepository built from KeyNames via AppModule.createTokenStore.
 */
public final class HelperProvider
    implements Factory {

    private final AppModule coreComponent;

    private final Provider provider;

    public HelperProvider(AppModule coreComponent,
            Provider provider) {
        this.coreComponent = coreComponent;
        this.provider = provider;
    }

    public static HelperProvider create(AppModule coreComponent,
            Provider provider) {
        return new HelperProvider(coreComponent, provider);
    }

    public static FolderIndexRepository provideHelper(AppModule instance,
            KeyNames options) {
        // The result is passed through Preconditions.checkNotNullFromProvides before it is returned.
        return Preconditions.checkNotNullFromProvides(instance.createTokenStore(options));
    }

    @Override
    public FolderIndexRepository get() {
        // The provider must yield KeyNames, or the cast throws ClassCastException before
        // createTokenStore is called.
        return provideHelper(coreComponent, (KeyNames) provider.get());
    }
}
