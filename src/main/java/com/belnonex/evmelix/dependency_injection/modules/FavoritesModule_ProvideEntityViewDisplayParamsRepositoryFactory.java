/*
 * Exposes FavoritesModule.provideEntityViewDisplayParamsRepository as a Dagger Factory. get()
 * resolves the preference settings manager from its provider and passes it, with the stored
 * module, to the static helper. The helper calls the module and rejects a null result.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.core.utils.file_view_display_params.repository.EntityViewDisplayParamsRepository;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FavoritesModule_ProvideEntityViewDisplayParamsRepositoryFactory implements Factory<EntityViewDisplayParamsRepository> {
  private final FavoritesModule module;

  private final Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider;

  public FavoritesModule_ProvideEntityViewDisplayParamsRepositoryFactory(FavoritesModule module,
      Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider) {
    this.module = module;
    this.preferenceSettingsManagerProvider = preferenceSettingsManagerProvider;
  }

  @Override
  public EntityViewDisplayParamsRepository get() {
    // Each call builds a new cache-wrapped repository; get() does not hand back one made by an
    // earlier call.
    return provideEntityViewDisplayParamsRepository(module, preferenceSettingsManagerProvider.get());
  }

  public static FavoritesModule_ProvideEntityViewDisplayParamsRepositoryFactory create(
      FavoritesModule module,
      Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider) {
    return new FavoritesModule_ProvideEntityViewDisplayParamsRepositoryFactory(module, preferenceSettingsManagerProvider);
  }

  public static EntityViewDisplayParamsRepository provideEntityViewDisplayParamsRepository(
      FavoritesModule instance, PreferenceSettingsManager preferenceSettingsManager) {
    // Returns the cache wrapper built by the module; a null return raises a NullPointerException
    // here instead of reaching consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideEntityViewDisplayParamsRepository(preferenceSettingsManager));
  }
}
