/*
 * Builds AccountSpaceLoaderImpl instances from three providers, one for each constructor argument.
 * get calls every provider each time it runs and passes the values to newInstance, so each call
 * yields a new loader. create wraps a set of providers in a new factory, and newInstance builds a
 * loader straight from values already in hand.
 */
package com.belnonex.evmelix.backup.general;

import android.content.Context;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.core.provider.interfaces.PathProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountSpaceLoaderImpl_Factory implements Factory<AccountSpaceLoaderImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<ApiClientWrapper> apiClientWrapperProvider;

  private final Provider<PathProvider> pathProvider;

  public AccountSpaceLoaderImpl_Factory(
      Provider<Context> contextProvider,
      Provider<ApiClientWrapper> apiClientWrapperProvider,
      Provider<PathProvider> pathProvider) {
    this.contextProvider = contextProvider;
    this.apiClientWrapperProvider = apiClientWrapperProvider;
    this.pathProvider = pathProvider;
  }

  @Override
  public AccountSpaceLoaderImpl get() {
    // Arguments follow the constructor's order: context, API client wrapper, then path provider.
    return newInstance(contextProvider.get(), apiClientWrapperProvider.get(), pathProvider.get());
  }

  public static AccountSpaceLoaderImpl_Factory create(
      Provider<Context> contextProvider,
      Provider<ApiClientWrapper> apiClientWrapperProvider,
      Provider<PathProvider> pathProvider) {
    return new AccountSpaceLoaderImpl_Factory(contextProvider, apiClientWrapperProvider, pathProvider);
  }

  public static AccountSpaceLoaderImpl newInstance(
      Context context, ApiClientWrapper apiClientWrapper, PathProvider pathProvider) {
    return new AccountSpaceLoaderImpl(context, apiClientWrapper, pathProvider);
  }
}
