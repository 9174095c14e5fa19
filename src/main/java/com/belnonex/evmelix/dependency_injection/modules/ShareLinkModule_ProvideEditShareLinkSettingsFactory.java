/*
 * Supplies EditShareLinkSettings by calling ShareLinkModule.provideEditShareLinkSettings. That
 * method takes no dependencies, so this factory holds only the module.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.core.settings.EditShareLinkSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShareLinkModule_ProvideEditShareLinkSettingsFactory implements Factory<EditShareLinkSettings> {
  private final ShareLinkModule module;

  public ShareLinkModule_ProvideEditShareLinkSettingsFactory(ShareLinkModule module) {
    this.module = module;
  }

  @Override
  public EditShareLinkSettings get() {
    // Each call builds the settings anew through the module. The single instance promised by
    // @Singleton on the module method is not enforced in this class.
    return provideEditShareLinkSettings(module);
  }

  public static ShareLinkModule_ProvideEditShareLinkSettingsFactory create(ShareLinkModule module) {
    return new ShareLinkModule_ProvideEditShareLinkSettingsFactory(module);
  }

  public static EditShareLinkSettings provideEditShareLinkSettings(ShareLinkModule instance) {
    // A null result from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideEditShareLinkSettings());
  }
}
