/*
 * Builds the DeviceSummarySource, which SearchModule.createSearchPresenter creates as a
 * SessionInfoLoader, from seven collaborators, each behind its own provider. On every call, get()
 * resolves all seven in field order: context, OAuth token storage, settings, quota controller, API
 * client wrapper, encryption manager and utilities. It then hands them to the module through
 * provideScreen. That static method takes the same seven values plus the module and rejects a null
 * result.
 */
package app.di4;

import android.content.Context;
import app.auth.OAuthTokenStorage;
import app.crypto.EncryptionManager;
import app.quota.StorageQuotaControllerImpl;
import app.session2.DeviceSummarySource;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import app.utils.BaseUtils;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ScreenFactory implements Factory {
  private final SearchModule module;

  private final Provider contextProvider;

  private final Provider oAuthStorageProvider;

  private final Provider settingsManagerProvider;

  private final Provider quotaControllerProvider;

  private final Provider apiClientWrapperProvider;

  private final Provider encryptionManagerProvider;

  private final Provider baseUtilsProvider;

  /**
   * The constructor and create take the providers by position, in field order. All of them are raw
   * Provider, so a swapped argument still compiles and fails only when get() runs, with
   * ClassCastException.
   */
  public ScreenFactory(SearchModule module, Provider contextProvider,
      Provider oAuthStorageProvider,
      Provider settingsManagerProvider,
      Provider quotaControllerProvider,
      Provider apiClientWrapperProvider,
      Provider encryptionManagerProvider,
      Provider baseUtilsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.oAuthStorageProvider = oAuthStorageProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.quotaControllerProvider = quotaControllerProvider;
    this.apiClientWrapperProvider = apiClientWrapperProvider;
    this.encryptionManagerProvider = encryptionManagerProvider;
    this.baseUtilsProvider = baseUtilsProvider;
  }

  @Override
  public DeviceSummarySource get() {
    // The casts match the parameter types of provideScreen one to one, in the same order.
    return provideScreen(module, (Context) contextProvider.get(), (OAuthTokenStorage) oAuthStorageProvider.get(), (PreferenceSettingsManager) settingsManagerProvider.get(), (StorageQuotaControllerImpl) quotaControllerProvider.get(), (ApiClientWrapper) apiClientWrapperProvider.get(), (EncryptionManager) encryptionManagerProvider.get(), (BaseUtils) baseUtilsProvider.get());
  }

  public static ScreenFactory create(SearchModule module,
      Provider contextProvider,
      Provider oAuthStorageProvider,
      Provider settingsManagerProvider,
      Provider quotaControllerProvider,
      Provider apiClientWrapperProvider,
      Provider encryptionManagerProvider,
      Provider baseUtilsProvider) {
    return new ScreenFactory(module, contextProvider, oAuthStorageProvider, settingsManagerProvider, quotaControllerProvider, apiClientWrapperProvider, encryptionManagerProvider, baseUtilsProvider);
  }

  public static DeviceSummarySource provideScreen(SearchModule instance, Context context,
      OAuthTokenStorage oAuthTokenStorage,
      PreferenceSettingsManager preferenceSettingsManager,
      StorageQuotaControllerImpl searchRepository, ApiClientWrapper apiClient,
      EncryptionManager aesCryptoWrapper, BaseUtils sdkTimeProvider) {
    // Arguments go to createSearchPresenter in its own parameter order; that method then moves the
    // quota controller after the encryption manager for SessionInfoLoader. Parameter names differ
    // from their types: searchRepository is a StorageQuotaControllerImpl, aesCryptoWrapper an
    // EncryptionManager and sdkTimeProvider a BaseUtils.
    return (DeviceSummarySource) Preconditions.checkNotNullFromProvides(instance.createSearchPresenter(context, oAuthTokenStorage, preferenceSettingsManager, searchRepository, apiClient, aesCryptoWrapper, sdkTimeProvider));
  }
}
