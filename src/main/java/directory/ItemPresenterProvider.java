package directory;

import Ap.e_2;

import app.directory.loader.LoadFolderUseCase;

/**
 * Builds an UpdatedDirectoryUseCase from the folder loader and the transformer factory, new on
 * each get().
 */
public final class ItemPresenterProvider implements e_2 {
    private final Qr.a_2 loadFolderUseCaseProvider;
    private final Qr.a_2 transformerFactoryProvider;

    public ItemPresenterProvider(Qr.a_2 loadFolderUseCaseProvider, Qr.a_2 transformerFactoryProvider) {
        this.loadFolderUseCaseProvider = loadFolderUseCaseProvider;
        this.transformerFactoryProvider = transformerFactoryProvider;
    }

    public static ItemPresenterProvider of(Qr.a_2 loadFolderUseCaseProvider, Qr.a_2 transformerFactoryProvider) {
        return new ItemPresenterProvider(loadFolderUseCaseProvider, transformerFactoryProvider);
    }

    @Override
    public UpdatedDirectoryUseCase get() {
        return create((LoadFolderUseCase) loadFolderUseCaseProvider.get(), (DisplayDirectoryTransformerFactory) transformerFactoryProvider.get());
    }

    public static UpdatedDirectoryUseCase create(LoadFolderUseCase loadFolderUseCase, DisplayDirectoryTransformerFactory transformerFactory) {
        return new UpdatedDirectoryUseCase(loadFolderUseCase, transformerFactory);
    }
}
