package app.files.sync;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.domain.repository.FileRepository;

/**
 * Provider creating a new FileListPresenter for each get call.
 */
public final class FileListPresenterFactory implements Factory {
    private final Provider fileRepositoryProvider;
    private final Provider syncFilterProvider;

    public FileListPresenterFactory(Provider provider, Provider provider2) {
        this.fileRepositoryProvider = provider;
        this.syncFilterProvider = provider2;
    }

    public static FileListPresenterFactory create(Provider provider, Provider provider2) {
        return new FileListPresenterFactory(provider, provider2);
    }

    /**
     * Direct construction from a repository and a filter.
     */
    public static FileListPresenter newInstance(FileRepository fileRepository, FileSyncFilter fileSyncFilter) {
        return new FileListPresenter(fileRepository, fileSyncFilter);
    }

    @Override
    public FileListPresenter get() {
        return newInstance((FileRepository) this.fileRepositoryProvider.get(), (FileSyncFilter) this.syncFilterProvider.get());
    }
}
