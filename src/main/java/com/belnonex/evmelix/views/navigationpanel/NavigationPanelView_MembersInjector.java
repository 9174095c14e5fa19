/*
 * Fills five dependencies of a NavigationPanelView: a user space info loader, the items factory, a
 * files loading model, a backup feature availability and an API client wrapper. injectMembers
 * takes one value from each provider in a fixed order and passes it to a static setter that writes
 * the view's field directly, so those fields must be visible inside this package. The static
 * setters can also be called on their own to set a single dependency.
 */
package com.belnonex.evmelix.views.navigationpanel;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.backup.feaute_availability.Backup;
import com.belnonex.evmelix.core.dal.userinfo.IUserSpaceInfoLoader;
import com.belnonex.evmelix.core.utils.availability.Availability;
import com.belnonex.evmelix.core.views.navigationpanel.interfaces.NavigationPanelItemsFactory;
import com.belnonex.evmelix.dependency_injection.qualifiers.Default;
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService;
import com.belnonex.evmelix.loading.upload.loading_model.FilesLoadingModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavigationPanelView_MembersInjector
    implements MembersInjector<NavigationPanelView> {
  /**
   * Providers are stored instead of values, and each injectMembers call queries them again, so
   * binding scope decides whether views share instances.
   */
  private final Provider<IUserSpaceInfoLoader> userSpaceInfoLoaderProvider;

  private final Provider<NavigationPanelItemsFactory> factoryProvider;

  /**
   * The generic argument must match the view's field type exactly for the assignment in
   * injectFilesLoadingModel to compile.
   */
  private final Provider<FilesLoadingModel<ProgressDisplayViewService>> filesLoadingModelProvider;

  private final Provider<Availability> backupFeatureAvailabilityProvider;

  private final Provider<ApiClientWrapper> apiClientWrapperProvider;

  public NavigationPanelView_MembersInjector(
      Provider<IUserSpaceInfoLoader> userSpaceInfoLoaderProvider,
      Provider<NavigationPanelItemsFactory> factoryProvider,
      Provider<FilesLoadingModel<ProgressDisplayViewService>> filesLoadingModelProvider,
      Provider<Availability> backupFeatureAvailabilityProvider,
      Provider<ApiClientWrapper> apiClientWrapperProvider) {
    this.userSpaceInfoLoaderProvider = userSpaceInfoLoaderProvider;
    this.factoryProvider = factoryProvider;
    this.filesLoadingModelProvider = filesLoadingModelProvider;
    this.backupFeatureAvailabilityProvider = backupFeatureAvailabilityProvider;
    this.apiClientWrapperProvider = apiClientWrapperProvider;
  }

  public static MembersInjector<NavigationPanelView> create(
      Provider<IUserSpaceInfoLoader> userSpaceInfoLoaderProvider,
      Provider<NavigationPanelItemsFactory> factoryProvider,
      Provider<FilesLoadingModel<ProgressDisplayViewService>> filesLoadingModelProvider,
      Provider<Availability> backupFeatureAvailabilityProvider,
      Provider<ApiClientWrapper> apiClientWrapperProvider) {
    return new NavigationPanelView_MembersInjector(
        userSpaceInfoLoaderProvider,
        factoryProvider,
        filesLoadingModelProvider,
        backupFeatureAvailabilityProvider,
        apiClientWrapperProvider);
  }

  /**
   * The providers are queried in this order, so any provider that builds its value on demand runs
   * in this sequence.
   */
  @Override
  public void injectMembers(NavigationPanelView instance) {
    injectUserSpaceInfoLoader(instance, userSpaceInfoLoaderProvider.get());
    injectFactory(instance, factoryProvider.get());
    injectFilesLoadingModel(instance, filesLoadingModelProvider.get());
    injectBackupFeatureAvailability(instance, backupFeatureAvailabilityProvider.get());
    injectApiClientWrapper(instance, apiClientWrapperProvider.get());
  }

  public static void injectUserSpaceInfoLoader(
      NavigationPanelView instance, IUserSpaceInfoLoader userSpaceInfoLoader) {
    instance.userSpaceInfoLoader = userSpaceInfoLoader;
  }

  public static void injectFactory(
      NavigationPanelView instance, NavigationPanelItemsFactory factory) {
    instance.factory = factory;
  }

  public static void injectFilesLoadingModel(
      NavigationPanelView instance, FilesLoadingModel<ProgressDisplayViewService> filesLoadingModel) {
    instance.filesLoadingModel = filesLoadingModel;
  }

  /**
   * The Backup qualifier marks which Availability binding supplies backupFeatureAvailability.
   */
  @Backup
  public static void injectBackupFeatureAvailability(
      NavigationPanelView instance, Availability backupFeatureAvailability) {
    instance.backupFeatureAvailability = backupFeatureAvailability;
  }

  /**
   * The Default qualifier marks which ApiClientWrapper binding is used for this field.
   */
  @Default
  public static void injectApiClientWrapper(
      NavigationPanelView instance, ApiClientWrapper apiClientWrapper) {
    instance.apiClientWrapper = apiClientWrapper;
  }
}
