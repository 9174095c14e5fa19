/*
 * Supplies the CurrentlyProcessingClipboardFilesRepository by calling
 * ClipboardModule.provideCurrentlyProcessingClipboardFilesRepository, which takes no dependencies,
 * so the factory holds only the module.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.bll.clipboard.CurrentlyProcessingClipboardFilesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClipboardModule_ProvideCurrentlyProcessingClipboardFilesRepositoryFactory implements Factory<CurrentlyProcessingClipboardFilesRepository> {
  private final ClipboardModule module;

  public ClipboardModule_ProvideCurrentlyProcessingClipboardFilesRepositoryFactory(
      ClipboardModule module) {
    this.module = module;
  }

  @Override
  public CurrentlyProcessingClipboardFilesRepository get() {
    // Calls the module again on every get() and keeps no instance, so whether one repository is
    // shared depends on how the module method or the caller scopes it.
    return provideCurrentlyProcessingClipboardFilesRepository(module);
  }

  public static ClipboardModule_ProvideCurrentlyProcessingClipboardFilesRepositoryFactory create(
      ClipboardModule module) {
    return new ClipboardModule_ProvideCurrentlyProcessingClipboardFilesRepositoryFactory(module);
  }

  public static CurrentlyProcessingClipboardFilesRepository provideCurrentlyProcessingClipboardFilesRepository(
      ClipboardModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCurrentlyProcessingClipboardFilesRepository());
  }
}
