package upload.path;

import javax.inject.Provider;

import app.download.FileUploadTask;

import app.files.ui.UriMapper;

import inject.InstanceProvider;

/**
 * Injection provider: each get() pulls fresh dependencies from both providers and builds a new
 * UploadPathResolver.
 */
public final class UriResolverFactory implements Provider {
    private final InstanceProvider firstProvider;
    private final InstanceProvider secondProvider;

    public UriResolverFactory(InstanceProvider firstProvider, InstanceProvider secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static UriResolverFactory create(InstanceProvider firstProvider, InstanceProvider secondProvider) {
        return new UriResolverFactory(firstProvider, secondProvider);
    }

    /**
     * Builds the resolver directly, without going through the providers.
     */
    public static UploadPathResolver newInstance(FileUploadTask.Factory fileUploadTaskFactory, UriMapper uriMapper) {
        return new UploadPathResolver(fileUploadTaskFactory, uriMapper);
    }

    @Override
    public UploadPathResolver get() {
        // The casts fail at runtime if the providers are wired to the wrong types.
        return newInstance((FileUploadTask.Factory) this.firstProvider.get(), (UriMapper) this.secondProvider.get());
    }
}
