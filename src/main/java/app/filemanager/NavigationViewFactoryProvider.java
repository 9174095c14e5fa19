/*
 * Creates NavigationViewFactory instances from dagger Providers. create and the constructor only
 * store the eleven Providers. Each build call fetches a current value from ten of them and adds
 * the Context supplied by the caller. The components builder Provider is wrapped with
 * DoubleCheck.lazy, so it is fetched only on first use inside that factory. createBuilder is the
 * plain constructor call, for use when the dependencies are already at hand.
 */
package app.filemanager;

import android.content.Context;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import app.cache.files.FileResolver;
import app.crypto.FileProcessingManager;
import app.download5.UploadEditedFileModel;
import app.files.ui.FileStatusProvider;
import app.remote.api.RemoteFileService;
import app.remote.api.ServiceLocator;
import app.storage3.FileStorage;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.views.filemanager.entity_view.EntityViewComponentsBuilder;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import availability.NetworkAvailability;

@SuppressWarnings("nullness")
public final class NavigationViewFactoryProvider {
  private final Provider<ApiClientWrapper> sourceProvider;

  private final Provider<ServiceLocator> connectivityProvider;

  private final Provider<NetworkAvailability> preferencesProvider;

  private final Provider<UploadEditedFileModel> userProvider;

  private final Provider<FileResolver> analyticsProvider;

  private final Provider<RemoteFileService> dispatcherProvider;

  private final Provider<FileStatusProvider> navigatorProvider;

  private final Provider<FileProcessingManager> resourceProvider;

  private final Provider<FileStorage> sortProvider;

  /**
   * build never calls get on this Provider directly; it wraps it in DoubleCheck.lazy instead.
   */
  private final Provider<EntityViewComponentsBuilder> uploadProvider;

  private final Provider<PreferenceSettingsManager> settingsProvider;

  public NavigationViewFactoryProvider(Provider<ApiClientWrapper> sourceProvider,
      Provider<ServiceLocator> connectivityProvider,
      Provider<NetworkAvailability> preferencesProvider,
      Provider<UploadEditedFileModel> userProvider,
      Provider<FileResolver> analyticsProvider,
      Provider<RemoteFileService> dispatcherProvider,
      Provider<FileStatusProvider> navigatorProvider,
      Provider<FileProcessingManager> resourceProvider,
      Provider<FileStorage> sortProvider,
      Provider<EntityViewComponentsBuilder> uploadProvider,
      Provider<PreferenceSettingsManager> settingsProvider) {
    this.sourceProvider = sourceProvider;
    this.connectivityProvider = connectivityProvider;
    this.preferencesProvider = preferencesProvider;
    this.userProvider = userProvider;
    this.analyticsProvider = analyticsProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.navigatorProvider = navigatorProvider;
    this.resourceProvider = resourceProvider;
    this.sortProvider = sortProvider;
    this.uploadProvider = uploadProvider;
    this.settingsProvider = settingsProvider;
  }

  /**
   * Each call returns a new factory with its own lazy wrapper, so two factories never share a
   * cached builder. Whether they share the other services depends on each Provider.
   */
  public NavigationViewFactory build(Context context) {
    // Arguments follow createBuilder's order, with the ApiClientWrapper before the ServiceLocator,
    // which differs from the order of this class's fields.
    return createBuilder(context, sourceProvider.get(), connectivityProvider.get(), preferencesProvider.get(), userProvider.get(), analyticsProvider.get(), dispatcherProvider.get(), navigatorProvider.get(), resourceProvider.get(), sortProvider.get(), DoubleCheck.lazy(uploadProvider), settingsProvider.get());
  }

  /**
   * A static entry point equivalent to the constructor; nothing is resolved until build.
   */
  public static NavigationViewFactoryProvider create(
      Provider<ApiClientWrapper> sourceProvider,
      Provider<ServiceLocator> connectivityProvider,
      Provider<NetworkAvailability> preferencesProvider,
      Provider<UploadEditedFileModel> userProvider,
      Provider<FileResolver> analyticsProvider,
      Provider<RemoteFileService> dispatcherProvider,
      Provider<FileStatusProvider> navigatorProvider,
      Provider<FileProcessingManager> resourceProvider,
      Provider<FileStorage> sortProvider,
      Provider<EntityViewComponentsBuilder> uploadProvider,
      Provider<PreferenceSettingsManager> settingsProvider) {
    return new NavigationViewFactoryProvider(sourceProvider, connectivityProvider, preferencesProvider, userProvider, analyticsProvider, dispatcherProvider, navigatorProvider, resourceProvider, sortProvider, uploadProvider, settingsProvider);
  }

  /**
   * Takes values that are already resolved, so it does no Provider lookups itself. Its twelve
   * parameters are in the same order as the NavigationViewFactory constructor.
   */
  public static NavigationViewFactory createBuilder(Context context, ApiClientWrapper sessionProvider,
      ServiceLocator connectivity, NetworkAvailability preferences,
      UploadEditedFileModel userProvider, FileResolver analytics,
      RemoteFileService dispatcher, FileStatusProvider navigator,
      FileProcessingManager resourceProvider, FileStorage sortOrderStore,
      Lazy<EntityViewComponentsBuilder> modelProvider,
      PreferenceSettingsManager preferenceSettingsManager) {
    return new NavigationViewFactory(context, sessionProvider, connectivity, preferences, userProvider, analytics, dispatcher, navigator, resourceProvider, sortOrderStore, modelProvider, preferenceSettingsManager);
  }
}
