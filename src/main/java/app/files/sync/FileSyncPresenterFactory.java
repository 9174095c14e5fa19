package app.files.sync;

import Ap.e_2;

import app.domain.repository.FileRepository;

/**
 * Provider creating a new FileSyncPresenter for each get call.
 */
public final class FileSyncPresenterFactory implements e_2 {
    private final Qr.a_2 fileRepositoryProvider;

    public FileSyncPresenterFactory(Qr.a_2 provider) {
        this.fileRepositoryProvider = provider;
    }

    public static FileSyncPresenterFactory create(Qr.a_2 provider) {
        return new FileSyncPresenterFactory(provider);
    }

    /**
     * Direct construction from a repository.
     */
    public static FileSyncPresenter newInstance(FileRepository fileRepository) {
        return new FileSyncPresenter(fileRepository);
    }

    @Override
    public FileSyncPresenter get() {
        return newInstance((FileRepository) this.fileRepositoryProvider.get());
    }
}
