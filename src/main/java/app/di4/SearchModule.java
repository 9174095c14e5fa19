/*
 * Module for the storage-quota controller and two related bindings. createSearchStore makes the
 * concrete StorageQuotaControllerImpl, and provideSearchRepository exposes an impl as
 * StorageQuotaController. createSearchPresenter feeds an impl into a SessionInfoLoader, and
 * provideSearchSource binds StorageQuotaUseCase as SearchSource.
 */
package app.di4;

import app.storage2.StorageQuotaUseCase;
import app.upload.api.SearchSource;
import app.quota.StorageQuotaController;
import app.quota.StorageQuotaControllerImpl;
import app.session2.DeviceSummarySource;
import app.session2.SessionInfoLoader;
import app.auth.OAuthTokenStorage;
import app.crypto.EncryptionManager;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import app.utils.BaseUtils;
import settings.keys.PathProvider;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import android.content.Context;

public class SearchModule {

    /**
     * Rebinding only: the impl is returned unchanged under its interface type.
     */
    StorageQuotaController provideSearchRepository(StorageQuotaControllerImpl searchRepository) {
        return searchRepository;
    }

    /**
     * A new impl on each call, built from the Context and PathProvider.
     */
    StorageQuotaControllerImpl createSearchStore(Context context, PathProvider pathProvider) {
        return new StorageQuotaControllerImpl(context, pathProvider);
    }

    DeviceSummarySource createSearchPresenter(Context context, OAuthTokenStorage oAuthTokenStorage,
                                              PreferenceSettingsManager preferenceSettingsManager,
                                              StorageQuotaControllerImpl searchRepository,
                                              ApiClientWrapper apiClient,
                                              EncryptionManager aesCryptoWrapper,
                                              BaseUtils sdkTimeProvider) {
        // The order differs from this method's parameters: the quota controller is passed sixth,
        // after the encryption manager, with the utilities last.
        return new SessionInfoLoader(context, oAuthTokenStorage,
                preferenceSettingsManager, apiClient, aesCryptoWrapper, searchRepository, sdkTimeProvider);
    }

    /**
     * Rebinding only: the given use case is returned as the SearchSource.
     */
    SearchSource provideSearchSource(StorageQuotaUseCase getSearchFilesUseCase) {
        return getSearchFilesUseCase;
    }
}
