/*
 * Builds a ListBuilder from a KeyedFactory through the static
 * FilterModule.Companion.createPredicateFactory, so the factory keeps only the provider of that
 * KeyedFactory. Every get() asks the provider again and hands the value to provideFileSystem,
 * which rejects a null result.
 */
package app.di4;

import app.directory.loader.ListBuilder;
import app.factory4.KeyedFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FileSystemProvider
    implements Factory {

    private final Provider provider;

    public FileSystemProvider(Provider provider) {
        this.provider = provider;
    }

    public static FileSystemProvider create(Provider provider) {
        return new FileSystemProvider(provider);
    }

    public static ListBuilder provideFileSystem(KeyedFactory registry) {
        return Preconditions.checkNotNullFromProvides(FilterModule.Companion.createPredicateFactory(registry));
    }

    @Override
    public ListBuilder get() {
        return provideFileSystem((KeyedFactory) provider.get());
    }
}
