package app.di4;

import app.remote.api.FileQueryService;
import app.remote.api.ServiceLocator;
import app.requests.RequestFactory;
import apiclient.ApiClientWrapper;

/**
 * Factory for a FileQueryService built from an API client, a ServiceLocator and a RequestFactory.
 */
public final class UploadProvider
    implements Ap.e_2 {

    private final FileManagerModule3 clientComponent;

    private final Qr.a_2 sourceProvider;

    private final Qr.a_2 sessionProvider;

    private final Qr.a_2 optionsProvider;

    public UploadProvider(FileManagerModule3 clientComponent,
            Qr.a_2 sourceProvider, Qr.a_2 sessionProvider,
            Qr.a_2 optionsProvider) {
        this.clientComponent = clientComponent;
        this.sourceProvider = sourceProvider;
        this.sessionProvider = sessionProvider;
        this.optionsProvider = optionsProvider;
    }

    public static UploadProvider create(FileManagerModule3 clientComponent,
            Qr.a_2 sourceProvider, Qr.a_2 sessionProvider,
            Qr.a_2 optionsProvider) {
        return new UploadProvider(clientComponent, sourceProvider, sessionProvider, optionsProvider);
    }

    /**
     * Argument order must match createHttpHandler: client, locator, then request factory. Each
     * cast in get() depends on that order.
     */
    public static FileQueryService provideUpload(FileManagerModule3 instance,
            ApiClientWrapper source, ServiceLocator session, RequestFactory options) {
        return Ap.h_2.d(instance.createHttpHandler(source, session, options));
    }

    @Override
    public FileQueryService get() {
        // The three providers are read on every call; nothing is cached here.
        return provideUpload(clientComponent, (ApiClientWrapper) sourceProvider.get(), (ServiceLocator) sessionProvider.get(), (RequestFactory) optionsProvider.get());
    }
}
