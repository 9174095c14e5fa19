/*
 * Supplies a TypedViewModelProvider for SettingsViewModel. It hands the SettingsViewModel provider
 * itself, not an instance, to SettingsModule.provideSettingsViewModelProvider and returns the
 * null-checked result.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.settings.presentation.view_model.SettingsViewModel;
import com.belnonex.evmelix.utils.view_model.TypedViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsModule_ProvideSettingsViewModelProviderFactory implements Factory<TypedViewModelProvider<SettingsViewModel>> {
  private final SettingsModule module;

  private final Provider<SettingsViewModel> settingsViewModelProvider;

  public SettingsModule_ProvideSettingsViewModelProviderFactory(SettingsModule module,
      Provider<SettingsViewModel> settingsViewModelProvider) {
    this.module = module;
    this.settingsViewModelProvider = settingsViewModelProvider;
  }

  @Override
  public TypedViewModelProvider<SettingsViewModel> get() {
    // Unlike the sibling factories, this one passes the provider through without calling get on
    // it. Creating the TypedViewModelProvider therefore builds no SettingsViewModel; the module
    // method decides when, or whether, one is requested.
    return provideSettingsViewModelProvider(module, settingsViewModelProvider);
  }

  public static SettingsModule_ProvideSettingsViewModelProviderFactory create(
      SettingsModule module, Provider<SettingsViewModel> settingsViewModelProvider) {
    return new SettingsModule_ProvideSettingsViewModelProviderFactory(module, settingsViewModelProvider);
  }

  public static TypedViewModelProvider<SettingsViewModel> provideSettingsViewModelProvider(
      SettingsModule instance, Provider<SettingsViewModel> settingsViewModelProvider) {
    // If the module method returns null, checkNotNullFromProvides throws NullPointerException
    // rather than letting null into the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsViewModelProvider(settingsViewModelProvider));
  }
}
