/*
 * Builds FrequentlyUsedBitmapResources from a Context Provider. get() takes a Context from the
 * provider and constructs a new instance on each call, while create only wraps the provider.
 * newInstance constructs from a Context given directly and reaches the package-private constructor
 * from within the same package.
 */
package com.belnonex.evmelix.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FrequentlyUsedBitmapResources_Factory
    implements Factory<FrequentlyUsedBitmapResources> {
  private final Provider<Context> contextProvider;

  public FrequentlyUsedBitmapResources_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FrequentlyUsedBitmapResources get() {
    return newInstance(contextProvider.get());
  }

  public static FrequentlyUsedBitmapResources_Factory create(Provider<Context> contextProvider) {
    return new FrequentlyUsedBitmapResources_Factory(contextProvider);
  }

  public static FrequentlyUsedBitmapResources newInstance(Context context) {
    return new FrequentlyUsedBitmapResources(context);
  }
}
