/*
 * Turns a PathProvider into a HandleFactory through the static
 * FilterModule.Companion.createPathFilterFactory, so no module instance is held. get() pulls the
 * PathProvider from its one provider on each call, and a null result is rejected with
 * NullPointerException.
 */
package app.di4;

import app.factory4.HandleFactory;
import settings.keys.PathProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DataProvider
    implements Factory {

    private final Provider provider;

    public DataProvider(Provider provider) {
        this.provider = provider;
    }

    public static DataProvider create(Provider provider) {
        return new DataProvider(provider);
    }

    public static HandleFactory provideData(PathProvider messages) {
        return Preconditions.checkNotNullFromProvides(FilterModule.Companion.createPathFilterFactory(messages));
    }

    @Override
    public HandleFactory get() {
        return provideData((PathProvider) provider.get());
    }
}
