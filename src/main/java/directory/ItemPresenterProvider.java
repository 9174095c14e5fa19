/*
 * Dagger factory for UpdatedDirectoryUseCase, combining a LoadFolderUseCase with a
 * DisplayDirectoryTransformerFactory. get pulls one value from each raw provider, casts it to the
 * expected type, and delegates to the static create, so every call returns a new use case. create
 * builds the same object without going through providers.
 */
package directory;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.directory.loader.LoadFolderUseCase;

public final class ItemPresenterProvider implements Factory {
    private final Provider loadFolderUseCaseProvider;
    private final Provider transformerFactoryProvider;

    public ItemPresenterProvider(Provider loadFolderUseCaseProvider, Provider transformerFactoryProvider) {
        this.loadFolderUseCaseProvider = loadFolderUseCaseProvider;
        this.transformerFactoryProvider = transformerFactoryProvider;
    }

    public static ItemPresenterProvider of(Provider loadFolderUseCaseProvider, Provider transformerFactoryProvider) {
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
