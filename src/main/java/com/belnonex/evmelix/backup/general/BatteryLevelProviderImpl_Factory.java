/*
 * Creates BatteryLevelProviderImpl objects from a Context provider. get asks the provider for a
 * Context on each call and hands it to newInstance, which builds a new instance. create wraps a
 * provider in a new factory.
 */
package com.belnonex.evmelix.backup.general;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BatteryLevelProviderImpl_Factory implements Factory<BatteryLevelProviderImpl> {
  private final Provider<Context> contextProvider;

  public BatteryLevelProviderImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BatteryLevelProviderImpl get() {
    // A fresh battery provider, with its own DeviceBatteryInfoImpl, is made on every call.
    return newInstance(contextProvider.get());
  }

  public static BatteryLevelProviderImpl_Factory create(Provider<Context> contextProvider) {
    return new BatteryLevelProviderImpl_Factory(contextProvider);
  }

  public static BatteryLevelProviderImpl newInstance(Context context) {
    return new BatteryLevelProviderImpl(context);
  }
}
