/*
 * Produces a LoadFolderFromNetwork through FilterModule.Companion.createRemoteFilter from a
 * FileQueryService, the type UploadProvider yields. Only the FileQueryService provider is stored.
 * Each get() asks that provider again, and a null result is rejected.
 */
package app.di4;

import app.directory.loader.LoadFolderFromNetwork;
import app.remote.api.FileQueryService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ParserProvider
    implements Factory {

    private final Provider provider;

    public ParserProvider(Provider provider) {
        this.provider = provider;
    }

    public static ParserProvider create(Provider provider) {
        return new ParserProvider(provider);
    }

    public static LoadFolderFromNetwork provideParser(FileQueryService source) {
        return Preconditions.checkNotNullFromProvides(FilterModule.Companion.createRemoteFilter(source));
    }

    @Override
    public LoadFolderFromNetwork get() {
        return provideParser((FileQueryService) provider.get());
    }
}
