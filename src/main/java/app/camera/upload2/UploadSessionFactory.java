/*
 * A dagger factory for UploadDirectoryExistsChecker. Its get resolves an ApiClientWrapper, a
 * ServiceLocator and an UploadPathResolver from raw providers and passes them, in that order, to a
 * new checker.
 */
package app.camera.upload2;

import dagger.internal.Factory;
import app.remote.api.ServiceLocator;
import app.upload3.UploadPathResolver;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;

public final class UploadSessionFactory implements Factory<UploadDirectoryExistsChecker> {

    private final javax.inject.Provider accountProvider;
    private final javax.inject.Provider clientProvider;
    private final javax.inject.Provider sessionProvider;

    public UploadSessionFactory(
            javax.inject.Provider accountProvider,
            javax.inject.Provider clientProvider,
            javax.inject.Provider sessionProvider) {
        this.accountProvider = accountProvider;
        this.clientProvider = clientProvider;
        this.sessionProvider = sessionProvider;
    }

    public static UploadSessionFactory create(
            javax.inject.Provider accountProvider,
            javax.inject.Provider clientProvider,
            javax.inject.Provider sessionProvider) {
        return new UploadSessionFactory(accountProvider, clientProvider, sessionProvider);
    }

    /**
     * The parameter named session is the UploadPathResolver; all arguments are passed on by
     * position.
     */
    public static UploadDirectoryExistsChecker newUploadSession(
            ApiClientWrapper account,
            ServiceLocator client,
            UploadPathResolver session) {
        return new UploadDirectoryExistsChecker(account, client, session);
    }

    /**
     * The casts run on each call, and each call returns a new checker.
     */
    @Override
    public UploadDirectoryExistsChecker get() {
        return newUploadSession(
                (ApiClientWrapper) accountProvider.get(),
                (ServiceLocator) clientProvider.get(),
                (UploadPathResolver) sessionProvider.get());
    }
}
