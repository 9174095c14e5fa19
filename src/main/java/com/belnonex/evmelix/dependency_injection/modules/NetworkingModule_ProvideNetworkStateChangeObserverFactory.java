/*
 * Produces a NetworkStateChangeObserver by passing the Context resolved from its provider to the
 * networking module's observer method, and re-runs that method on every get().
 */
package com.belnonex.evmelix.dependency_injection.modules;

import android.content.Context;

import com.belnonex.evmelix.core.receiver.NetworkStateChangeObserver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkingModule_ProvideNetworkStateChangeObserverFactory implements Factory<NetworkStateChangeObserver> {
  private final NetworkingModule module;

  private final Provider<Context> contextProvider;

  public NetworkingModule_ProvideNetworkStateChangeObserverFactory(NetworkingModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkStateChangeObserver get() {
    return provideNetworkStateChangeObserver(module, contextProvider.get());
  }

  /**
   * This static method is an alternative to the constructor; both only store the module and the
   * Context provider, without resolving anything.
   */
  public static NetworkingModule_ProvideNetworkStateChangeObserverFactory create(
      NetworkingModule module, Provider<Context> contextProvider) {
    return new NetworkingModule_ProvideNetworkStateChangeObserverFactory(module, contextProvider);
  }

  public static NetworkStateChangeObserver provideNetworkStateChangeObserver(NetworkingModule instance,
      Context context) {
    // Callable without a factory instance when the caller already has a Context; a null observer
    // from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkStateChangeObserver(context));
  }
}
