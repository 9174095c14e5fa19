/*
 * Dagger-style factory that builds a PickedDirGatewayFactory from a Context, a SourceFactoryRouter
 * and a DestinationResolver for DocumentFile. get asks each of the three providers for a value on
 * every call, in constructor order, and hands them to createInstance, so no instance is cached
 * between calls. The static create and createInstance allow building the factory or a gateway
 * factory directly.
 */
package app.files;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.destination.DestinationResolver;
import androidx.documentfile.provider.DocumentFile;
import app.evrimex.move.SourceFactoryRouter;

import android.content.Context;

public final class DownloadTaskFactory implements Factory<PickedDirGatewayFactory> {
    private final Provider<Context> contextProvider;

    private final Provider<SourceFactoryRouter> getFileGatewayFactoryProvider;

    private final Provider<DestinationResolver<DocumentFile>> directoryCreatorProvider;

    public DownloadTaskFactory(Provider<Context> contextProvider,
            Provider<SourceFactoryRouter> getFileGatewayFactoryProvider,
            Provider<DestinationResolver<DocumentFile>> directoryCreatorProvider) {
        this.contextProvider = contextProvider;
        this.getFileGatewayFactoryProvider = getFileGatewayFactoryProvider;
        this.directoryCreatorProvider = directoryCreatorProvider;
    }

    public static DownloadTaskFactory create(Provider<Context> contextProvider,
            Provider<SourceFactoryRouter> getFileGatewayFactoryProvider,
            Provider<DestinationResolver<DocumentFile>> directoryCreatorProvider) {
        return new DownloadTaskFactory(contextProvider, getFileGatewayFactoryProvider, directoryCreatorProvider);
    }

    public static PickedDirGatewayFactory createInstance(Context context,
            SourceFactoryRouter getFileGatewayFactory, DestinationResolver<DocumentFile> directoryCreator) {
        // Arguments go through in the same order the providers are stored, with no checks on them.
        return new PickedDirGatewayFactory(context, getFileGatewayFactory, directoryCreator);
    }

    @Override
    public PickedDirGatewayFactory get() {
        // Each call may return a new gateway factory built from fresh provider values.
        return createInstance(contextProvider.get(), getFileGatewayFactoryProvider.get(), directoryCreatorProvider.get());
    }
}
