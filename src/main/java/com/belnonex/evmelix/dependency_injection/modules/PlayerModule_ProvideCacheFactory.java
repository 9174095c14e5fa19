/*
 * Exposes the player's media cache binding as a Factory. get() resolves the path provider, then
 * passes it with the module to the static provide method, which builds the cache and throws if the
 * module returns null. No instance is stored, so calling get() twice would construct two caches
 * over the same folder; sharing depends on the scope applied around this factory.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.google.android.exoplayer2.upstream.cache.Cache;
import com.belnonex.evmelix.provider.EvmelixPathProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlayerModule_ProvideCacheFactory implements Factory<Cache> {
  private final PlayerModule module;

  private final Provider<EvmelixPathProvider> evmelixPathProvider;

  public PlayerModule_ProvideCacheFactory(PlayerModule module,
      Provider<EvmelixPathProvider> evmelixPathProvider) {
    this.module = module;
    this.evmelixPathProvider = evmelixPathProvider;
  }

  @Override
  public Cache get() {
    return provideCache(module, evmelixPathProvider.get());
  }

  public static PlayerModule_ProvideCacheFactory create(PlayerModule module,
      Provider<EvmelixPathProvider> evmelixPathProvider) {
    return new PlayerModule_ProvideCacheFactory(module, evmelixPathProvider);
  }

  public static Cache provideCache(PlayerModule module, EvmelixPathProvider evmelixPathProvider) {
    return Preconditions.checkNotNullFromProvides(module.provideCache(evmelixPathProvider));
  }
}
