/*
 * Dagger factory for EvmeLixDeviceBackupAdapter. It holds one provider for each constructor
 * argument and combines their values when an instance is requested.
 */
package com.belnonex.evmelix.backup;

import android.content.Context;

import com.belnonex.evmelix.core.dexter.PermissionQuery;
import com.belnonex.evmelix.core.utils.interfaces.IScreenConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds EvmeLixDeviceBackupAdapter instances from providers; each get() asks every provider again
 * and creates a new adapter.
 */
public final class EvmeLixDeviceBackupAdapter_Factory implements Factory<EvmeLixDeviceBackupAdapter> {
  private final Provider<Context> contextProvider;

  private final Provider<IScreenConfiguration> screenConfigurationProvider;

  private final Provider<PermissionQuery> permissionQueryProvider;

  public EvmeLixDeviceBackupAdapter_Factory(Provider<Context> contextProvider,
      Provider<IScreenConfiguration> screenConfigurationProvider,
      Provider<PermissionQuery> permissionQueryProvider) {
    this.contextProvider = contextProvider;
    this.screenConfigurationProvider = screenConfigurationProvider;
    this.permissionQueryProvider = permissionQueryProvider;
  }

  @Override
  public EvmeLixDeviceBackupAdapter get() {
    // The providers are asked in constructor-argument order (context, screen configuration,
    // permission query), and the results are passed straight to newInstance.
    return newInstance(contextProvider.get(), screenConfigurationProvider.get(), permissionQueryProvider.get());
  }

  /**
   * Static entry point that wraps the three providers in a new factory. Each call creates a
   * separate factory object.
   */
  public static EvmeLixDeviceBackupAdapter_Factory create(Provider<Context> contextProvider,
      Provider<IScreenConfiguration> screenConfigurationProvider,
      Provider<PermissionQuery> permissionQueryProvider) {
    return new EvmeLixDeviceBackupAdapter_Factory(contextProvider, screenConfigurationProvider, permissionQueryProvider);
  }

  /**
   * Builds an adapter directly from ready values, skipping the providers. It works because this
   * class is in the same package as the adapter's package-private constructor.
   */
  public static EvmeLixDeviceBackupAdapter newInstance(Context context,
      IScreenConfiguration screenConfiguration, PermissionQuery permissionQuery) {
    return new EvmeLixDeviceBackupAdapter(context, screenConfiguration, permissionQuery);
  }
}
