/*
 * Builds a FileQueryService by giving an ApiClientWrapper, a ServiceLocator and a RequestFactory
 * to FileManagerModule3.createHttpHandler. It takes the type SyncProvider yields and yields the
 * type ParserProvider takes. The module is held directly, while the three inputs come from
 * providers that get() resolves on each call in argument order.
 */
package app.di4;

import app.remote.api.FileQueryService;
import app.remote.api.ServiceLocator;
import app.requests.RequestFactory;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UploadProvider
    implements Factory {

    private final FileManagerModule3 clientComponent;

    private final Provider sourceProvider;

    private final Provider sessionProvider;

    private final Provider optionsProvider;

    public UploadProvider(FileManagerModule3 clientComponent,
            Provider sourceProvider, Provider sessionProvider,
            Provider optionsProvider) {
        this.clientComponent = clientComponent;
        this.sourceProvider = sourceProvider;
        this.sessionProvider = sessionProvider;
        this.optionsProvider = optionsProvider;
    }

    public static UploadProvider create(FileManagerModule3 clientComponent,
            Provider sourceProvider, Provider sessionProvider,
            Provider optionsProvider) {
        return new UploadProvider(clientComponent, sourceProvider, sessionProvider, optionsProvider);
    }

    public static FileQueryService provideUpload(FileManagerModule3 instance,
            ApiClientWrapper source, ServiceLocator session, RequestFactory options) {
        return Preconditions.checkNotNullFromProvides(instance.createHttpHandler(source, session, options));
    }

    @Override
    public FileQueryService get() {
        // sourceProvider must yield the ApiClientWrapper, sessionProvider the ServiceLocator and
        // optionsProvider the RequestFactory. A mismatch throws ClassCastException before
        // createHttpHandler runs.
        return provideUpload(clientComponent, (ApiClientWrapper) sourceProvider.get(), (ServiceLocator) sessionProvider.get(), (RequestFactory) optionsProvider.get());
    }
}
