/*
 * Exposes PdfViewerModule's string-keyed lock manager as a Factory. get() delegates to the static
 * provide method, which calls the module and rejects null. Nothing is stored here, so each get()
 * yields a new in-memory lock manager from the module.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.loading.upload.lock_manager.LockManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PdfViewerModule_ProvideLockManagerFactory implements Factory<LockManager<String>> {
  private final PdfViewerModule module;

  public PdfViewerModule_ProvideLockManagerFactory(PdfViewerModule module) {
    this.module = module;
  }

  @Override
  public LockManager<String> get() {
    return provideLockManager(module);
  }

  public static PdfViewerModule_ProvideLockManagerFactory create(PdfViewerModule module) {
    return new PdfViewerModule_ProvideLockManagerFactory(module);
  }

  public static LockManager<String> provideLockManager(PdfViewerModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideLockManager());
  }
}
