/*
 * Produces a ShareLinkSourceFactory from an ApiClientWrapper through UiModule.createSessionLayer.
 * get() requests the wrapper from listProvider each time and passes it, with the fixed module, to
 * provideReader. provideReader throws NullPointerException when createSessionLayer returns null
 * instead of returning that null.
 */
package app.di4;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import shares.ShareLinkSourceFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ReaderProvider
    implements Factory {

    private final UiModule appComponent;

    private final Provider listProvider;

    public ReaderProvider(UiModule appComponent,
            Provider listProvider) {
        this.appComponent = appComponent;
        this.listProvider = listProvider;
    }

    public static ReaderProvider create(UiModule appComponent,
            Provider listProvider) {
        return new ReaderProvider(appComponent, listProvider);
    }

    public static ShareLinkSourceFactory provideReader(UiModule instance,
            ApiClientWrapper list) {
        return Preconditions.checkNotNullFromProvides(instance.createSessionLayer(list));
    }

    @Override
    public ShareLinkSourceFactory get() {
        return provideReader(appComponent, (ApiClientWrapper) listProvider.get());
    }
}
