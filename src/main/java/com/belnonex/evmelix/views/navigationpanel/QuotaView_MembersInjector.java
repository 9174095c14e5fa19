/*
 * Dagger MembersInjector for QuotaView that assigns its five @Inject fields from javax.inject
 * providers. The constructor or create stores one provider per field. injectMembers then calls get
 * on each provider and writes the result through a static setter, in this order: API client
 * wrapper, space-info loader, network observer, notification factory, application name provider.
 * The static setters can also be called alone to set a single field without involving the other
 * providers.
 */
package com.belnonex.evmelix.views.navigationpanel;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.core.dal.userinfo.IUserSpaceInfoLoader;
import com.belnonex.evmelix.core.notification.DisplayNotificationActionFactory;
import com.belnonex.evmelix.core.receiver.NetworkStateChangeObserver;
import com.belnonex.evmelix.dependency_injection.qualifiers.Default;
import com.belnonex.evmelix.utils.ApplicationNameProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuotaView_MembersInjector implements MembersInjector<QuotaView> {
  /**
   * Each provider is held for the injector's lifetime and queried again on every injectMembers
   * call.
   */
  private final Provider<ApiClientWrapper> apiClientWrapperProvider;

  private final Provider<IUserSpaceInfoLoader> userSpaceInfoLoaderProvider;

  private final Provider<NetworkStateChangeObserver> networkStateChangeObserverProvider;

  private final Provider<DisplayNotificationActionFactory> displayNotificationActionFactoryProvider;

  private final Provider<ApplicationNameProvider> applicationNameProvider;

  public QuotaView_MembersInjector(
      Provider<ApiClientWrapper> apiClientWrapperProvider,
      Provider<IUserSpaceInfoLoader> userSpaceInfoLoaderProvider,
      Provider<NetworkStateChangeObserver> networkStateChangeObserverProvider,
      Provider<DisplayNotificationActionFactory> displayNotificationActionFactoryProvider,
      Provider<ApplicationNameProvider> applicationNameProvider) {
    this.apiClientWrapperProvider = apiClientWrapperProvider;
    this.userSpaceInfoLoaderProvider = userSpaceInfoLoaderProvider;
    this.networkStateChangeObserverProvider = networkStateChangeObserverProvider;
    this.displayNotificationActionFactoryProvider = displayNotificationActionFactoryProvider;
    this.applicationNameProvider = applicationNameProvider;
  }

  /**
   * Static factory equivalent to the constructor, returning the MembersInjector interface type.
   */
  public static MembersInjector<QuotaView> create(
      Provider<ApiClientWrapper> apiClientWrapperProvider,
      Provider<IUserSpaceInfoLoader> userSpaceInfoLoaderProvider,
      Provider<NetworkStateChangeObserver> networkStateChangeObserverProvider,
      Provider<DisplayNotificationActionFactory> displayNotificationActionFactoryProvider,
      Provider<ApplicationNameProvider> applicationNameProvider) {
    return new QuotaView_MembersInjector(apiClientWrapperProvider, userSpaceInfoLoaderProvider, networkStateChangeObserverProvider, displayNotificationActionFactoryProvider, applicationNameProvider);
  }

  @Override
  public void injectMembers(QuotaView instance) {
    // Each get may yield a new or a shared instance depending on how the binding is scoped; the
    // order of these calls fixes the order in which the providers are queried.
    injectApiClientWrapper(instance, apiClientWrapperProvider.get());
    injectUserSpaceInfoLoader(instance, userSpaceInfoLoaderProvider.get());
    injectNetworkStateChangeObserver(instance, networkStateChangeObserverProvider.get());
    injectDisplayNotificationActionFactory(instance, displayNotificationActionFactoryProvider.get());
    injectApplicationNameProvider(instance, applicationNameProvider.get());
  }

  /**
   * The qualifier matches the one on QuotaView.apiClientWrapper, marking which ApiClientWrapper
   * binding this setter takes.
   */
  @Default
  public static void injectApiClientWrapper(QuotaView instance,
      ApiClientWrapper apiClientWrapper) {
    // The direct field write works because QuotaView declares the field non-private in this same
    // package.
    instance.apiClientWrapper = apiClientWrapper;
  }

  public static void injectUserSpaceInfoLoader(QuotaView instance,
      IUserSpaceInfoLoader userSpaceInfoLoader) {
    instance.userSpaceInfoLoader = userSpaceInfoLoader;
  }

  public static void injectNetworkStateChangeObserver(QuotaView instance,
      NetworkStateChangeObserver networkStateChangeObserver) {
    instance.networkStateChangeObserver = networkStateChangeObserver;
  }

  public static void injectDisplayNotificationActionFactory(QuotaView instance,
      DisplayNotificationActionFactory displayNotificationActionFactory) {
    instance.displayNotificationActionFactory = displayNotificationActionFactory;
  }

  public static void injectApplicationNameProvider(QuotaView instance,
      ApplicationNameProvider applicationNameProvider) {
    instance.applicationNameProvider = applicationNameProvider;
  }
}
