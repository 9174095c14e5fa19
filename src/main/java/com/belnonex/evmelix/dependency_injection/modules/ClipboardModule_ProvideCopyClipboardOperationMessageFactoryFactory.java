/*
 * Supplies the ClipboardOperationMessageFactory used for copy operations. get() pulls a
 * CopyClipboardOperationMessageFactory from the injected provider and hands it to
 * ClipboardModule.provideCopyClipboardOperationMessageFactory, and the result is null-checked
 * before it is returned. The static create builds an instance from a module and a provider, and
 * the static provide method makes the same module call for callers that already hold the
 * dependency.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.bll.clipboard.message_factory.ClipboardOperationMessageFactory;
import com.belnonex.evmelix.bll.clipboard.message_factory.CopyClipboardOperationMessageFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClipboardModule_ProvideCopyClipboardOperationMessageFactoryFactory implements Factory<ClipboardOperationMessageFactory> {
  private final ClipboardModule module;

  private final Provider<CopyClipboardOperationMessageFactory> factoryProvider;

  public ClipboardModule_ProvideCopyClipboardOperationMessageFactoryFactory(ClipboardModule module, Provider<CopyClipboardOperationMessageFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ClipboardOperationMessageFactory get() {
    // A dependency is requested on every call and nothing is cached here, so any reuse comes from
    // the provider passed in.
    return provideCopyClipboardOperationMessageFactory(module, factoryProvider.get());
  }

  public static ClipboardModule_ProvideCopyClipboardOperationMessageFactoryFactory create(ClipboardModule module,
      Provider<CopyClipboardOperationMessageFactory> factoryProvider) {
    return new ClipboardModule_ProvideCopyClipboardOperationMessageFactoryFactory(module, factoryProvider);
  }

  public static ClipboardOperationMessageFactory provideCopyClipboardOperationMessageFactory(ClipboardModule instance,
      CopyClipboardOperationMessageFactory factory) {
    return Preconditions.checkNotNullFromProvides(instance.provideCopyClipboardOperationMessageFactory(factory));
  }
}
