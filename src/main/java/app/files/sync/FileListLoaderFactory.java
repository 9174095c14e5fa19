package app.files.sync;

import Ap.e_2;

import android.content.Context;

import app.builder.RequestBuilderProvider;
import app.domain.repository.FileRepository;

/**
 * Provider that creates a new FileListLoader for each get call.
 */
public final class FileListLoaderFactory implements e_2 {
    private final Qr.a_2 fileRepositoryProvider;
    private final Qr.a_2 requestBuilderProvider;
    private final Qr.a_2 contextProvider;

    public FileListLoaderFactory(Qr.a_2 provider, Qr.a_2 provider2, Qr.a_2 provider3) {
        this.fileRepositoryProvider = provider;
        this.requestBuilderProvider = provider2;
        this.contextProvider = provider3;
    }

    public static FileListLoaderFactory create(Qr.a_2 provider, Qr.a_2 provider2, Qr.a_2 provider3) {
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
