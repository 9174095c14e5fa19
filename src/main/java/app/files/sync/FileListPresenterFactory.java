package app.files.sync;

import Ap.e_2;

import app.domain.repository.FileRepository;

/**
 * Provider creating a new FileListPresenter for each get call.
 */
public final class FileListPresenterFactory implements e_2 {
    private final Qr.a_2 fileRepositoryProvider;
    private final Qr.a_2 syncFilterProvider;

    public FileListPresenterFactory(Qr.a_2 provider, Qr.a_2 provider2) {
        this.fileRepositoryProvider = provider;
        this.syncFilterProvider = provider2;
    }

    public static FileListPresenterFactory create(Qr.a_2 provider, Qr.a_2 provider2) {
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
