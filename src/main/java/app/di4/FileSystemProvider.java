package app.di4;

import app.directory.loader.ListBuilder;
import app.factory4.KeyedFactory;

/**
 * Factory for the ListBuilder created by FilterModule.Companion from a KeyedFactory.
 */
public final class FileSystemProvider
    implements Ap.e_2 {

    private final Qr.a_2 provider;

    public FileSystemProvider(Qr.a_2 provider) {
        this.provider = provider;
    }

    public static FileSystemProvider create(Qr.a_2 provider) {
        return new FileSystemProvider(provider);
    }

    public static ListBuilder provideFileSystem(KeyedFactory registry) {
        // Uses the Kotlin companion object, not a module instance.
        return Ap.h_2.d(FilterModule.Companion.createListBuilder(registry));
    }

    @Override
    public ListBuilder get() {
        // The provider is read again on every get().
        return provideFileSystem((KeyedFactory) provider.get());
    }
}
