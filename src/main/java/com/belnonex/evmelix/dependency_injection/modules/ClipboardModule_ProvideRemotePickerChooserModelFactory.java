/*
 * Supplies RemotePickerChooser.Model by obtaining a ClipboardChooserModel and handing it to
 * ClipboardModule.provideRemotePickerChooserModel. Code that asks for a RemotePickerChooser.Model
 * therefore gets whatever the module builds from that clipboard model, and the result is
 * null-checked before it is returned.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.views.entity_view.screen.chooser.ClipboardChooserModel;
import com.belnonex.evmelix.views.entity_view.screen.chooser.RemotePickerChooser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClipboardModule_ProvideRemotePickerChooserModelFactory implements Factory<RemotePickerChooser.Model> {
  private final ClipboardModule module;

  private final Provider<ClipboardChooserModel> modelProvider;

  public ClipboardModule_ProvideRemotePickerChooserModelFactory(ClipboardModule module,
      Provider<ClipboardChooserModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public RemotePickerChooser.Model get() {
    // Each call pulls a value from modelProvider and calls the module again, and no instance is
    // held between calls.
    return provideRemotePickerChooserModel(module, modelProvider.get());
  }

  public static ClipboardModule_ProvideRemotePickerChooserModelFactory create(
      ClipboardModule module, Provider<ClipboardChooserModel> modelProvider) {
    return new ClipboardModule_ProvideRemotePickerChooserModelFactory(module, modelProvider);
  }

  public static RemotePickerChooser.Model provideRemotePickerChooserModel(ClipboardModule instance,
      ClipboardChooserModel model) {
    return Preconditions.checkNotNullFromProvides(instance.provideRemotePickerChooserModel(model));
  }
}
