/*
 * A Dagger members injector that fills the two injected fields of ExternalApplicationUriParser
 * from providers. injectMembers takes a fresh value from each provider on every call and passes it
 * to the static setters, which a component can also call directly. It sits in the same package
 * because the target fields are package-private.
 */
package com.belnonex.evmelix.bll.transformer;

import com.belnonex.evmelix.core.bll.UploadProviderFactory;
import com.belnonex.evmelix.core.utils.availability.Availability;
import com.belnonex.evmelix.dependency_injection.qualifiers.availability.Wifi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExternalApplicationUriParser_MembersInjector
        implements MembersInjector<ExternalApplicationUriParser> {
  private final Provider<Availability> wifiAvailabilityProvider;

  private final Provider<UploadProviderFactory> uploadProviderFactoryProvider;

  public ExternalApplicationUriParser_MembersInjector(
      Provider<Availability> wifiAvailabilityProvider,
      Provider<UploadProviderFactory> uploadProviderFactoryProvider) {
    this.wifiAvailabilityProvider = wifiAvailabilityProvider;
    this.uploadProviderFactoryProvider = uploadProviderFactoryProvider;
  }

  public static MembersInjector<ExternalApplicationUriParser> create(
      Provider<Availability> wifiAvailabilityProvider,
      Provider<UploadProviderFactory> uploadProviderFactoryProvider) {
    return new ExternalApplicationUriParser_MembersInjector(
        wifiAvailabilityProvider, uploadProviderFactoryProvider);
  }

  @Override
  public void injectMembers(ExternalApplicationUriParser instance) {
    // Each provider is queried once per injection, Wi-Fi availability first and then the upload
    // provider factory.
    injectWifiAvailability(instance, wifiAvailabilityProvider.get());
    injectUploadProviderFactory(instance, uploadProviderFactoryProvider.get());
  }

  @Wifi
  public static void injectWifiAvailability(
      ExternalApplicationUriParser instance, Availability wifiAvailability) {
    instance.wifiAvailability = wifiAvailability;
  }

  public static void injectUploadProviderFactory(
      ExternalApplicationUriParser instance, UploadProviderFactory uploadProviderFactory) {
    instance.uploadProviderFactory = uploadProviderFactory;
  }
}
