/*
 * Dagger factory that builds SoldeBexConverter from a Context provider. Each get() asks the
 * provider for a Context and constructs a new converter. The static create and newInstance methods
 * give the same results without an existing factory instance.
 */
package com.belnonex.evmelix.pdfviewer.soldebex;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SoldeBexConverter_Factory implements Factory<SoldeBexConverter> {
  private final Provider<Context> contextProvider;

  public SoldeBexConverter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SoldeBexConverter get() {
    return newInstance(contextProvider.get());
  }

  public static SoldeBexConverter_Factory create(Provider<Context> contextProvider) {
    return new SoldeBexConverter_Factory(contextProvider);
  }

  public static SoldeBexConverter newInstance(Context context) {
    return new SoldeBexConverter(context);
  }
}
