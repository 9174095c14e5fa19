package app.files;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.destination.DestinationResolver;
import androidx.documentfile.provider.DocumentFile;
import app.evrimex.move.SourceFactoryRouter;

import android.content.Context;

/**
 * Builds a new PickedDirGatewayFactory on every get() from the three providers.
 */
public final class DownloadTaskFactory implements Factory<PickedDirGatewayFactory> {
    private final Provider<Context> contextProvider;

    private final Provider<SourceFactoryRouter> dbProvider;

    private final Provider<DestinationResolver<DocumentFile>> settingsProvider;

    public DownloadTaskFactory(Provider<Context> contextProvider,
            Provider<SourceFactoryRouter> dbProvider,
            Provider<DestinationResolver<DocumentFile>> settingsProvider) {
        this.contextProvider = contextProvider;
        this.dbProvider = dbProvider;
        this.settingsProvider = settingsProvider;
    }

    public static DownloadTaskFactory create(Provider<Context> contextProvider,
            Provider<SourceFactoryRouter> dbProvider,
            Provider<DestinationResolver<DocumentFile>> settingsProvider) {
        return new DownloadTaskFactory(contextProvider, dbProvider, settingsProvider);
    }

    /**
     * Direct construction path that skips the providers; the parameter names differ from the
     * provider field names.
     */
    public static PickedDirGatewayFactory createInstance(Context context,
            SourceFactoryRouter fileUploader, DestinationResolver<DocumentFile> encryption) {
        return new PickedDirGatewayFactory(context, fileUploader, encryption);
    }

    @Override
    public PickedDirGatewayFactory get() {
        return createInstance(contextProvider.get(), dbProvider.get(), settingsProvider.get());
    }
}
