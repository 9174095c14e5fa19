/*
 * Dagger members injector for the controller dialog. It holds one provider per injected field, and
 * injectMembers assigns a value from each provider directly to the dialog's package-private
 * fields. The static inject methods let a component set a single field without creating an
 * injector instance, and create is the factory entry point used instead of the constructor.
 */
package com.belnonex.evmelix.chromecast.castdialog;

import com.belnonex.evmelix.chromecast.ChromecastModel;
import com.belnonex.evmelix.core.utils.interfaces.IScreenConfiguration;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EvmeLixMediaRouteControllerDialog_MembersInjector
        implements MembersInjector<EvmeLixMediaRouteControllerDialog> {
  private final Provider<ChromecastModel> chromecastModelProvider;

  private final Provider<IScreenConfiguration> screenConfigurationProvider;

  public EvmeLixMediaRouteControllerDialog_MembersInjector(
      Provider<ChromecastModel> chromecastModelProvider,
      Provider<IScreenConfiguration> screenConfigurationProvider) {
    this.chromecastModelProvider = chromecastModelProvider;
    this.screenConfigurationProvider = screenConfigurationProvider;
  }

  public static MembersInjector<EvmeLixMediaRouteControllerDialog> create(
      Provider<ChromecastModel> chromecastModelProvider,
      Provider<IScreenConfiguration> screenConfigurationProvider) {
    return new EvmeLixMediaRouteControllerDialog_MembersInjector(
        chromecastModelProvider, screenConfigurationProvider);
  }

  /**
   * chromecastModel is assigned before screenConfiguration. Each provider's get is called once per
   * injection, so the provider's scoping decides whether dialogs share instances.
   */
  @Override
  public void injectMembers(EvmeLixMediaRouteControllerDialog instance) {
    injectChromecastModel(instance, chromecastModelProvider.get());
    injectScreenConfiguration(instance, screenConfigurationProvider.get());
  }

  public static void injectChromecastModel(
      EvmeLixMediaRouteControllerDialog instance, ChromecastModel chromecastModel) {
    instance.chromecastModel = chromecastModel;
  }

  public static void injectScreenConfiguration(
      EvmeLixMediaRouteControllerDialog instance,
      IScreenConfiguration screenConfiguration) {
    instance.screenConfiguration = screenConfiguration;
  }
}
