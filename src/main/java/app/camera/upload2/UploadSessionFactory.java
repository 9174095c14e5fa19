package app.camera.upload2;

import Ap.e_2;
import app.remote.api.ServiceLocator;
import app.upload3.UploadPathResolver;
import k9.ApiClientWrapper;

/**
 * Provider that builds a new UploadDirectoryExistsChecker from an API client wrapper, a service
 * locator and a path resolver.
 */
public final class UploadSessionFactory implements e_2 {

    private final Qr.a_2 accountProvider;
    private final Qr.a_2 clientProvider;
    private final Qr.a_2 sessionProvider;

    public UploadSessionFactory(
            Qr.a_2 accountProvider,
            Qr.a_2 clientProvider,
            Qr.a_2 sessionProvider) {
        this.accountProvider = accountProvider;
        this.clientProvider = clientProvider;
        this.sessionProvider = sessionProvider;
    }

    public static UploadSessionFactory create(
            Qr.a_2 accountProvider,
            Qr.a_2 clientProvider,
            Qr.a_2 sessionProvider) {
        return new UploadSessionFactory(accountProvider, clientProvider, sessionProvider);
    }

    /**
     * Parameter names such as account and session do not reflect their types; order follows the
     * constructor.
     */
    public static UploadDirectoryExistsChecker newUploadSession(
            ApiClientWrapper account,
            ServiceLocator client,
            UploadPathResolver session) {
        return new UploadDirectoryExistsChecker(account, client, session);
    }

    /**
     * Each call reads all three providers and casts them unchecked into a new checker.
     */
    @Override
    public UploadDirectoryExistsChecker get() {
        return newUploadSession(
                (ApiClientWrapper) accountProvider.get(),
                (ServiceLocator) clientProvider.get(),
                (UploadPathResolver) sessionProvider.get());
    }
}
