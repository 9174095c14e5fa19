/*
 * Fills the injected viewModelProvider field of BaseSettingsFragment. It resolves its provider on
 * each injectMembers call and writes the result straight into the fragment.
 */
package com.belnonex.evmelix.settings.presentation.fragment;

import com.belnonex.evmelix.settings.presentation.view_model.SettingsViewModel;
import com.belnonex.evmelix.utils.view_model.TypedViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseSettingsFragment_MembersInjector implements MembersInjector<BaseSettingsFragment> {
  private final Provider<TypedViewModelProvider<SettingsViewModel>> viewModelProvider;

  public BaseSettingsFragment_MembersInjector(
      Provider<TypedViewModelProvider<SettingsViewModel>> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<BaseSettingsFragment> create(
      Provider<TypedViewModelProvider<SettingsViewModel>> viewModelProvider) {
    return new BaseSettingsFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(BaseSettingsFragment instance) {
    // A fresh get on every injection, so reinjected fragments take whatever the provider returns
    // at that moment.
    injectViewModelProvider(instance, viewModelProvider.get());
  }

  public static void injectViewModelProvider(BaseSettingsFragment instance,
      TypedViewModelProvider<SettingsViewModel> viewModelProvider) {
    // The field is package-private, so it is written directly instead of through a setter.
    instance.viewModelProvider = viewModelProvider;
  }
}
