/*
 * Produces a ListModelFactory by giving an ApiClientWrapper to NetworkModule3.createHeClient on a
 * module held for the factory's lifetime. get() resolves the wrapper from its provider on every
 * call. That wrapper is the same type that PreviewProvider, RequestProvider and ThumbnailProvider
 * yield.
 */
package app.di4;

import app.list.model.ListModelFactory;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HistoryProvider
    implements Factory {

    private final NetworkModule3 profileComponent;

    private final Provider provider;

    public HistoryProvider(NetworkModule3 profileComponent,
            Provider provider) {
        this.profileComponent = profileComponent;
        this.provider = provider;
    }

    public static HistoryProvider create(NetworkModule3 profileComponent,
            Provider provider) {
        return new HistoryProvider(profileComponent, provider);
    }

    public static ListModelFactory provideHistory(NetworkModule3 instance,
            ApiClientWrapper api) {
        // The result is passed through Preconditions.checkNotNullFromProvides before it is returned.
        return Preconditions.checkNotNullFromProvides(instance.createHeClient(api));
    }

    @Override
    public ListModelFactory get() {
        // The provider must supply an ApiClientWrapper, or the cast throws ClassCastException.
        return provideHistory(profileComponent, (ApiClientWrapper) provider.get());
    }
}
