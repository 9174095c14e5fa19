/*
 * Provider that builds an UploadPathResolver from an upload task factory and an
 * app.files.ui.UriResolver, pulling both from injected providers on each get(). It returns
 * UploadPathResolver, not this package's UriResolver interface.
 */
package upload.path;

import javax.inject.Provider;

import app.download.FileUploadTask;

public final class UriResolverFactory implements Provider {
    private final Provider firstProvider;
    private final Provider secondProvider;

    public UriResolverFactory(Provider firstProvider, Provider secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static UriResolverFactory create(Provider firstProvider, Provider secondProvider) {
        return new UriResolverFactory(firstProvider, secondProvider);
    }

    public static UploadPathResolver newInstance(FileUploadTask.FileUploadTaskFactory fileUploadTaskFactory, app.files.ui.UriResolver uriMapper) {
        return new UploadPathResolver(fileUploadTaskFactory, uriMapper);
    }

    @Override
    public UploadPathResolver get() {
        // Both casts are unchecked: the first provider must supply the task factory and the second
        // the resolver, in that order.
        return newInstance((FileUploadTask.FileUploadTaskFactory) this.firstProvider.get(), (app.files.ui.UriResolver) this.secondProvider.get());
    }
}
