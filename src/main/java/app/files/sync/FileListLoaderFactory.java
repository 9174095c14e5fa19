package app.files.sync;

import javax.inject.Provider;

import dagger.internal.Factory;

import android.content.Context;

import app.builder.RequestBuilderProvider;
import app.domain.repository.FileRepository;

/**
 * Provider that creates a new FileListLoader for each get call.
 */
public final class FileListLoaderFactory implements Factory {
    private final Provider fileRepositoryProvider;
    private final Provider requestBuilderProvider;
    private final Provider contextProvider;

    public FileListLoaderFactory(Provider provider, Provider provider2, Provider provider3) {
        this.fileRepositoryProvider = provider;
        this.requestBuilderProvider = provider2;
        this.contextProvider = provider3;
    }

    public static FileListLoaderFactory create(Provider provider, Provider provider2, Provider provider3) {
        return new FileListLoaderFactory(provider, provider2, provider3);
    }

    /**
     * Constructor order: repository, builder provider, context.
     */
    public static FileListLoader newInstance(FileRepository fileRepository, RequestBuilderProvider requestBuilderProvider, Context context) {
        return new FileListLoader(fileRepository, requestBuilderProvider, context);
    }

    @Override
    public FileListLoader get() {
        return newInstance((FileRepository) this.fileRepositoryProvider.get(), (RequestBuilderProvider) this.requestBuilderProvider.get(), (Context) this.contextProvider.get());
    }
}
