/*
 * Dagger factory that builds a new RemoteItemPresenter from remote storage, a prefix-stripping
 * path mapper and a relative path resolver. Each get call pulls fresh values from the three
 * providers, and the static newInstance lets callers build the presenter directly without
 * providers.
 */
package app.di.presenters;

import app.path2.RelativePathResolver;
import app.storage3.RemoteStorage;
import dagger.internal.Factory;
import path.mapping.StripPrefixPathMapper;
import javax.inject.Provider;

public final class ThreeDependencyFactory implements Factory {
    private final Provider firstProvider;
    private final Provider secondProvider;
    private final Provider thirdProvider;

    public ThreeDependencyFactory(Provider firstProvider, Provider secondProvider, Provider thirdProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static ThreeDependencyFactory create(Provider firstProvider, Provider secondProvider, Provider thirdProvider) {
        return new ThreeDependencyFactory(firstProvider, secondProvider, thirdProvider);
    }

    public static RemoteItemPresenter newInstance(RemoteStorage remoteStorage, StripPrefixPathMapper stripPrefixPathMapper, RelativePathResolver relativePathResolver) {
        return new RemoteItemPresenter(remoteStorage, stripPrefixPathMapper, relativePathResolver);
    }

    @Override
    public RemoteItemPresenter get() {
        // The casts fix the provider order to storage, mapper, resolver; swapping two providers
        // fails at runtime with ClassCastException, not at compile time.
        return newInstance((RemoteStorage) firstProvider.get(), (StripPrefixPathMapper) secondProvider.get(), (RelativePathResolver) thirdProvider.get());
    }
}
