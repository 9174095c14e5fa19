package app.di4;

import app.directory.loader.LoadFolderFromNetwork;
import app.remote.api.FileQueryService;

/**
 * Factory for LoadFolderFromNetwork built from a FileQueryService.
 */
public final class ParserProvider
    implements Ap.e_2 {

    private final Qr.a_2 provider;

    public ParserProvider(Qr.a_2 provider) {
        this.provider = provider;
    }

    public static ParserProvider create(Qr.a_2 provider) {
        return new ParserProvider(provider);
    }

    public static LoadFolderFromNetwork provideParser(FileQueryService source) {
        // Goes through FilterModule.Companion, not a module instance.
        return Ap.h_2.d(FilterModule.Companion.createFolderLoader(source));
    }

    @Override
    public LoadFolderFromNetwork get() {
        // The provider is read on every call.
        return provideParser((FileQueryService) provider.get());
    }
}
