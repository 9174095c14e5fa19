/*
 * Supplies FileInfoCollectionOperations from ClipboardModule.provideFileInfoCollectionOperations,
 * which needs no other bindings. get() delegates to the static provide method, which null-checks
 * the module's result.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.dal.FileInfoCollectionOperations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClipboardModule_ProvideFileInfoCollectionOperationsFactory implements Factory<FileInfoCollectionOperations> {
  private final ClipboardModule module;

  public ClipboardModule_ProvideFileInfoCollectionOperationsFactory(ClipboardModule module) {
    this.module = module;
  }

  @Override
  public FileInfoCollectionOperations get() {
    // Nothing is cached here: each call asks the module again, so repeated injections share an
    // object only if the module returns the same one.
    return provideFileInfoCollectionOperations(module);
  }

  public static ClipboardModule_ProvideFileInfoCollectionOperationsFactory create(
      ClipboardModule module) {
    return new ClipboardModule_ProvideFileInfoCollectionOperationsFactory(module);
  }

  public static FileInfoCollectionOperations provideFileInfoCollectionOperations(
      ClipboardModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFileInfoCollectionOperations());
  }
}
