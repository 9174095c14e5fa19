/*
 * Returns an RxConnectionInfo by giving the networking module the Context resolved from its
 * provider; each get() calls the module again with a freshly resolved Context.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import android.content.Context;

import com.belnonex.evmelix.core.utils.RxConnectionInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkingModule_ProvideRxConnectionInfoFactory implements Factory<RxConnectionInfo> {
  private final NetworkingModule module;

  private final Provider<Context> contextProvider;

  public NetworkingModule_ProvideRxConnectionInfoFactory(NetworkingModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RxConnectionInfo get() {
    // Nothing is cached, so two get() calls make two module calls.
    return provideRxConnectionInfo(module, contextProvider.get());
  }

  public static NetworkingModule_ProvideRxConnectionInfoFactory create(NetworkingModule module,
      Provider<Context> contextProvider) {
    return new NetworkingModule_ProvideRxConnectionInfoFactory(module, contextProvider);
  }

  public static RxConnectionInfo provideRxConnectionInfo(NetworkingModule instance,
      Context context) {
    // Static entry point for callers that already hold a Context; a null from the module throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRxConnectionInfo(context));
  }
}
