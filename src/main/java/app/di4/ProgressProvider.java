/*
 * Builds a ShareListSourceFactory by applying UiModule.createTokenLayer to an ApiClientWrapper.
 * The UiModule is one instance captured at construction. listProvider, despite its name, must
 * supply the ApiClientWrapper, which get() fetches on every call before delegating to the static
 * provideProgress.
 */
package app.di4;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import shares.ShareListSourceFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProgressProvider
    implements Factory {

    private final UiModule appComponent;

    private final Provider listProvider;

    public ProgressProvider(UiModule appComponent,
            Provider listProvider) {
        this.appComponent = appComponent;
        this.listProvider = listProvider;
    }

    public static ProgressProvider create(UiModule appComponent,
            Provider listProvider) {
        return new ProgressProvider(appComponent, listProvider);
    }

    public static ShareListSourceFactory provideProgress(UiModule instance,
            ApiClientWrapper list) {
        return Preconditions.checkNotNullFromProvides(instance.createTokenLayer(list));
    }

    @Override
    public ShareListSourceFactory get() {
        return provideProgress(appComponent, (ApiClientWrapper) listProvider.get());
    }
}
