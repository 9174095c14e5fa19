/*
 * Supplies the ClipboardOperationMessageFactory used for delete operations. get() obtains a
 * DeleteClipboardOperationMessageFactory from its provider, passes it through
 * ClipboardModule.provideDeleteClipboardOperationMessageFactory and null-checks what comes back.
 * The instance path and the static provide method both end in that same module call.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.bll.clipboard.message_factory.ClipboardOperationMessageFactory;
import com.belnonex.evmelix.bll.clipboard.message_factory.DeleteClipboardOperationMessageFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClipboardModule_ProvideDeleteClipboardOperationMessageFactoryFactory implements Factory<ClipboardOperationMessageFactory> {
  private final ClipboardModule module;

  /**
   * Queried once per get() call, and the concrete factory it yields is what the module exposes
   * under the shared ClipboardOperationMessageFactory type.
   */
  private final Provider<DeleteClipboardOperationMessageFactory> factoryProvider;

  public ClipboardModule_ProvideDeleteClipboardOperationMessageFactoryFactory(
      ClipboardModule module,
      Provider<DeleteClipboardOperationMessageFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ClipboardOperationMessageFactory get() {
    return provideDeleteClipboardOperationMessageFactory(module, factoryProvider.get());
  }

  public static ClipboardModule_ProvideDeleteClipboardOperationMessageFactoryFactory create(
      ClipboardModule module,
      Provider<DeleteClipboardOperationMessageFactory> factoryProvider) {
    return new ClipboardModule_ProvideDeleteClipboardOperationMessageFactoryFactory(module, factoryProvider);
  }

  public static ClipboardOperationMessageFactory provideDeleteClipboardOperationMessageFactory(
      ClipboardModule instance, DeleteClipboardOperationMessageFactory factory) {
    // A null result from the module is rejected with a NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideDeleteClipboardOperationMessageFactory(factory));
  }
}
