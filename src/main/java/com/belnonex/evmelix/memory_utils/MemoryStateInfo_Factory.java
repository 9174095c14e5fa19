/*
 * Dagger factory for MemoryStateInfo, which needs only a Context. get pulls a Context from the
 * provider on each call and builds a new instance, create wraps a provider, and newInstance builds
 * directly from a ready Context.
 */
package com.belnonex.evmelix.memory_utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemoryStateInfo_Factory implements Factory<MemoryStateInfo> {
  private final Provider<Context> contextProvider;

  public MemoryStateInfo_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MemoryStateInfo get() {
    return newInstance(contextProvider.get());
  }

  public static MemoryStateInfo_Factory create(Provider<Context> contextProvider) {
    return new MemoryStateInfo_Factory(contextProvider);
  }

  public static MemoryStateInfo newInstance(Context context) {
    return new MemoryStateInfo(context);
  }
}
