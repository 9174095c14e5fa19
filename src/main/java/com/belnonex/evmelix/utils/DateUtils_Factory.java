/*
 * Builds DateUtils from a Context Provider: get() asks the provider for a Context on every call
 * and constructs a new DateUtils, while newInstance does the same with a Context given directly.
 */
package com.belnonex.evmelix.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DateUtils_Factory implements Factory<DateUtils> {
  private final Provider<Context> contextProvider;

  public DateUtils_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DateUtils get() {
    return newInstance(contextProvider.get());
  }

  public static DateUtils_Factory create(Provider<Context> contextProvider) {
    return new DateUtils_Factory(contextProvider);
  }

  public static DateUtils newInstance(Context context) {
    return new DateUtils(context);
  }
}
