/*
 * Dagger factory for FileListLoader. It stores providers for the repository, the request builder
 * provider and the Context, and on each get call pulls one value from each and builds a new loader
 * through newInstance.
 */
package app.files.sync;

import javax.inject.Provider;

import dagger.internal.Factory;

import android.content.Context;

import app.builder.RequestBuilderProvider;
import app.domain.repository.FileRepository;

public final class FileListLoaderFactory implements Factory {
    private final Provider fileRepositoryProvider;
    private final Provider requestBuilderProvider;
    private final Provider contextProvider;

    public FileListLoaderFactory(Provider fileRepositoryProvider, Provider requestBuilderProvider, Provider contextProvider) {
        this.fileRepositoryProvider = fileRepositoryProvider;
        this.requestBuilderProvider = requestBuilderProvider;
        this.contextProvider = contextProvider;
    }

    public static FileListLoaderFactory create(Provider fileRepositoryProvider, Provider requestBuilderProvider, Provider contextProvider) {
        return new FileListLoaderFactory(fileRepositoryProvider, requestBuilderProvider, contextProvider);
    }

    public static FileListLoader newInstance(FileRepository fileRepository, RequestBuilderProvider requestBuilderProvider, Context context) {
        return new FileListLoader(fileRepository, requestBuilderProvider, context);
    }

    @Override
    public FileListLoader get() {
        // The raw providers are cast to the expected types. A provider bound to another type fails
        // here with ClassCastException.
        return newInstance((FileRepository) this.fileRepositoryProvider.get(), (RequestBuilderProvider) this.requestBuilderProvider.get(), (Context) this.contextProvider.get());
    }
}
