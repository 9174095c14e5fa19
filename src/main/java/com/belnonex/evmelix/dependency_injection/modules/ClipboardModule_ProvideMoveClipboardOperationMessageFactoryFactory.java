/*
 * Supplies the ClipboardOperationMessageFactory used for move operations by taking a
 * MoveClipboardOperationMessageFactory from its provider and passing it to
 * ClipboardModule.provideMoveClipboardOperationMessageFactory. The module's result is checked for
 * null before it is returned. create and the constructor only store the module and the provider,
 * so no work happens until get().
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.bll.clipboard.message_factory.ClipboardOperationMessageFactory;
import com.belnonex.evmelix.bll.clipboard.message_factory.MoveClipboardOperationMessageFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClipboardModule_ProvideMoveClipboardOperationMessageFactoryFactory
    implements Factory<ClipboardOperationMessageFactory> {
  private final ClipboardModule module;

  private final Provider<MoveClipboardOperationMessageFactory> factoryProvider;

  public ClipboardModule_ProvideMoveClipboardOperationMessageFactoryFactory(
      ClipboardModule module,
      Provider<MoveClipboardOperationMessageFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ClipboardOperationMessageFactory get() {
    // The provider is resolved before the module method runs, so a failure while building the move
    // factory surfaces here rather than inside the module.
    return provideMoveClipboardOperationMessageFactory(module, factoryProvider.get());
  }

  public static ClipboardModule_ProvideMoveClipboardOperationMessageFactoryFactory create(
      ClipboardModule module,
      Provider<MoveClipboardOperationMessageFactory> factoryProvider) {
    return new ClipboardModule_ProvideMoveClipboardOperationMessageFactoryFactory(module, factoryProvider);
  }

  public static ClipboardOperationMessageFactory provideMoveClipboardOperationMessageFactory(
      ClipboardModule instance, MoveClipboardOperationMessageFactory factory) {
    return Preconditions.checkNotNullFromProvides(instance.provideMoveClipboardOperationMessageFactory(factory));
  }
}
