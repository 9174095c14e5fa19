/*
 * Binds the DataProtectionSettings interface for the dependency graph. get pulls a
 * DataProtectionSettingsImpl from its provider and hands it to
 * SettingsModule.provideDataProtectionSettings, whose result is returned as the interface type.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.tracking.data_protection.DataProtectionSettings;
import com.belnonex.evmelix.tracking.data_protection.DataProtectionSettingsImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsModule_ProvideDataProtectionSettingsFactory implements Factory<DataProtectionSettings> {
  private final SettingsModule module;

  private final Provider<DataProtectionSettingsImpl> dataProtectionSettingsProvider;

  public SettingsModule_ProvideDataProtectionSettingsFactory(SettingsModule module,
      Provider<DataProtectionSettingsImpl> dataProtectionSettingsProvider) {
    this.module = module;
    this.dataProtectionSettingsProvider = dataProtectionSettingsProvider;
  }

  @Override
  public DataProtectionSettings get() {
    // The provider is asked again on each get call. Whether that yields a new
    // DataProtectionSettingsImpl or a shared one depends on how that type is bound, not on this
    // class.
    return provideDataProtectionSettings(module, dataProtectionSettingsProvider.get());
  }

  public static SettingsModule_ProvideDataProtectionSettingsFactory create(SettingsModule module,
      Provider<DataProtectionSettingsImpl> dataProtectionSettingsProvider) {
    return new SettingsModule_ProvideDataProtectionSettingsFactory(module, dataProtectionSettingsProvider);
  }

  public static DataProtectionSettings provideDataProtectionSettings(SettingsModule instance,
      DataProtectionSettingsImpl dataProtectionSettings) {
    // A null result from the module method raises NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideDataProtectionSettings(dataProtectionSettings));
  }
}
