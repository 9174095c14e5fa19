/*
 * Dagger members injector for StylizedButton: injectMembers asks the provider for a
 * StylizedButtonResourceBundle on each call and writes it into the button's resourceBundle field
 * through the static injectResourceBundle, which can also be called directly. The field is
 * assigned from this class, so it must stay visible within the package.
 */
package com.belnonex.evmelix.views.stylized;

import com.belnonex.evmelix.core.views.stylized.resource_bundle.StylizedButtonResourceBundle;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StylizedButton_MembersInjector implements MembersInjector<StylizedButton> {
  private final Provider<StylizedButtonResourceBundle> resourceBundleProvider;

  public StylizedButton_MembersInjector(
      Provider<StylizedButtonResourceBundle> resourceBundleProvider) {
    this.resourceBundleProvider = resourceBundleProvider;
  }

  public static MembersInjector<StylizedButton> create(
      Provider<StylizedButtonResourceBundle> resourceBundleProvider) {
    return new StylizedButton_MembersInjector(resourceBundleProvider);
  }

  @Override
  public void injectMembers(StylizedButton instance) {
    injectResourceBundle(instance, resourceBundleProvider.get());
  }

  public static void injectResourceBundle(
      StylizedButton instance, StylizedButtonResourceBundle resourceBundle) {
    instance.resourceBundle = resourceBundle;
  }
}
