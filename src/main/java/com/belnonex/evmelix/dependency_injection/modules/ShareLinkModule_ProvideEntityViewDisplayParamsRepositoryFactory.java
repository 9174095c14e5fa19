/*
 * Supplies the EntityViewDisplayParamsRepository through ShareLinkModule, which builds it from a
 * PreferenceSettingsManager. The settings manager is fetched from its provider inside get, once
 * per call and never at construction. The static provideEntityViewDisplayParamsRepository gives
 * the same result to a caller that already holds the manager.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.core.utils.file_view_display_params.repository.EntityViewDisplayParamsRepository;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShareLinkModule_ProvideEntityViewDisplayParamsRepositoryFactory implements Factory<EntityViewDisplayParamsRepository> {
  private final ShareLinkModule module;

  private final Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider;

  public ShareLinkModule_ProvideEntityViewDisplayParamsRepositoryFactory(ShareLinkModule module,
      Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider) {
    this.module = module;
    this.preferenceSettingsManagerProvider = preferenceSettingsManagerProvider;
  }

  @Override
  public EntityViewDisplayParamsRepository get() {
    return provideEntityViewDisplayParamsRepository(module, preferenceSettingsManagerProvider.get());
  }

  public static ShareLinkModule_ProvideEntityViewDisplayParamsRepositoryFactory create(
      ShareLinkModule module,
      Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider) {
    return new ShareLinkModule_ProvideEntityViewDisplayParamsRepositoryFactory(module, preferenceSettingsManagerProvider);
  }

  public static EntityViewDisplayParamsRepository provideEntityViewDisplayParamsRepository(
      ShareLinkModule instance, PreferenceSettingsManager preferenceSettingsManager) {
    // A null from the module method is turned into a NullPointerException here, so a null never
    // reaches the code that asked for the repository.
    return Preconditions.checkNotNullFromProvides(instance.provideEntityViewDisplayParamsRepository(preferenceSettingsManager));
  }
}
