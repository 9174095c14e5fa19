/*
 * Dagger factory for FileListPresenter. It keeps a repository provider and a FileSyncFilter
 * provider, and each get call pulls both values and builds a new presenter.
 */
package app.files.sync;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.domain.repository.FileRepository;

public final class FileListPresenterFactory implements Factory {
    private final Provider fileRepositoryProvider;
    private final Provider syncFilterProvider;

    public FileListPresenterFactory(Provider fileRepositoryProvider, Provider syncFilterProvider) {
        this.fileRepositoryProvider = fileRepositoryProvider;
        this.syncFilterProvider = syncFilterProvider;
    }

    public static FileListPresenterFactory create(Provider fileRepositoryProvider, Provider syncFilterProvider) {
        return new FileListPresenterFactory(fileRepositoryProvider, syncFilterProvider);
    }

    public static FileListPresenter newInstance(FileRepository fileRepository, FileSyncFilter fileSyncFilter) {
        return new FileListPresenter(fileRepository, fileSyncFilter);
    }

    @Override
    public FileListPresenter get() {
        // Each value is cast from a raw provider. A wrong binding fails here with
        // ClassCastException.
        return newInstance((FileRepository) this.fileRepositoryProvider.get(), (FileSyncFilter) this.syncFilterProvider.get());
    }
}
