/*
 * Dagger factory for UploadPathsProvider. It holds one Provider per constructor dependency, and
 * get() resolves them into a new instance. The remote file manager is the exception: its Provider
 * itself is passed through, so the manager is only obtained when UploadPathsProvider asks for it.
 * The static create and newInstance methods let a dependency graph either wrap providers in a
 * factory or build the class directly from ready values.
 */
package com.belnonex.evmelix.loading.camera_upload.structure;

import com.belnonex.evmelix.bll.resource_provider.StringResourceProvider;
import com.belnonex.evmelix.core.device_info.DeviceNameProvider;
import com.belnonex.evmelix.core.manager.interfaces.ICachedRemoteFileMgr;
import com.belnonex.evmelix.loading.auto_upload.AutoUploadRepository;
import com.belnonex.evmelix.provider.EvmelixPathProvider;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadPathsProvider_Factory implements Factory<UploadPathsProvider> {
  /**
   * Each field mirrors one constructor parameter of UploadPathsProvider and is read only inside
   * get().
   */
  private final Provider<EvmelixPathProvider> evmelixPathProvider;

  private final Provider<DeviceNameProvider> deviceNameProvider;

  private final Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider;

  private final Provider<AutoUploadRepository> autoUploadRepositoryProvider;

  private final Provider<StringResourceProvider> stringResourceProvider;

  private final Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider;

  public UploadPathsProvider_Factory(Provider<EvmelixPathProvider> evmelixPathProvider,
      Provider<DeviceNameProvider> deviceNameProvider,
      Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider,
      Provider<AutoUploadRepository> autoUploadRepositoryProvider,
      Provider<StringResourceProvider> stringResourceProvider,
      Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider) {
    this.evmelixPathProvider = evmelixPathProvider;
    this.deviceNameProvider = deviceNameProvider;
    this.cachedRemoteFileMgrProvider = cachedRemoteFileMgrProvider;
    this.autoUploadRepositoryProvider = autoUploadRepositoryProvider;
    this.stringResourceProvider = stringResourceProvider;
    this.preferenceSettingsManagerProvider = preferenceSettingsManagerProvider;
  }

  /**
   * Resolves every provider except the remote file manager's on each call and keeps no instance,
   * so any single-instance behaviour has to come from whatever wraps this factory.
   */
  @Override
  public UploadPathsProvider get() {
    return newInstance(evmelixPathProvider.get(), deviceNameProvider.get(), cachedRemoteFileMgrProvider, autoUploadRepositoryProvider.get(), stringResourceProvider.get(), preferenceSettingsManagerProvider.get());
  }

  public static UploadPathsProvider_Factory create(
      Provider<EvmelixPathProvider> evmelixPathProvider,
      Provider<DeviceNameProvider> deviceNameProvider,
      Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider,
      Provider<AutoUploadRepository> autoUploadRepositoryProvider,
      Provider<StringResourceProvider> stringResourceProvider,
      Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider) {
    return new UploadPathsProvider_Factory(evmelixPathProvider, deviceNameProvider, cachedRemoteFileMgrProvider, autoUploadRepositoryProvider, stringResourceProvider, preferenceSettingsManagerProvider);
  }

  /**
   * Calls the package-private constructor directly, so this is the route for callers that hold
   * plain values rather than Providers; it adds no checks of its own.
   */
  public static UploadPathsProvider newInstance(EvmelixPathProvider evmelixPathProvider,
      DeviceNameProvider deviceNameProvider,
      Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider,
      AutoUploadRepository autoUploadRepository, StringResourceProvider stringResourceProvider,
      PreferenceSettingsManager preferenceSettingsManager) {
    return new UploadPathsProvider(evmelixPathProvider, deviceNameProvider, cachedRemoteFileMgrProvider, autoUploadRepository, stringResourceProvider, preferenceSettingsManager);
  }
}
