/*
 * Dagger factory for FileSyncPresenter. It holds one repository provider and builds a new
 * presenter from a fresh provider value on each get call.
 */
package app.files.sync;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.domain.repository.FileRepository;

public final class FileSyncPresenterFactory implements Factory {
    private final Provider fileRepositoryProvider;

    public FileSyncPresenterFactory(Provider provider) {
        this.fileRepositoryProvider = provider;
    }

    public static FileSyncPresenterFactory create(Provider provider) {
        return new FileSyncPresenterFactory(provider);
    }

    public static FileSyncPresenter newInstance(FileRepository fileRepository) {
        return new FileSyncPresenter(fileRepository);
    }

    @Override
    public FileSyncPresenter get() {
        // A raw provider bound to another type fails at this cast.
        return newInstance((FileRepository) this.fileRepositoryProvider.get());
    }
}
