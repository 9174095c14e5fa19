/*
 * Dagger Factory for CameraUploadPingFunction, whose only dependency is an ApiClientWrapper. The
 * type argument T is chosen by whoever calls create and is not tied to the wrapper, so one factory
 * yields ping functions of a single T. Each get() reads the provider and builds a new function.
 */
package com.belnonex.evmelix.loading.camera_upload.autoresume;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CameraUploadPingFunction_Factory<T> implements Factory<CameraUploadPingFunction<T>> {
  private final Provider<ApiClientWrapper> defaultApiClientWrapperProvider;

  public CameraUploadPingFunction_Factory(
      Provider<ApiClientWrapper> defaultApiClientWrapperProvider) {
    this.defaultApiClientWrapperProvider = defaultApiClientWrapperProvider;
  }

  @Override
  public CameraUploadPingFunction<T> get() {
    return newInstance(defaultApiClientWrapperProvider.get());
  }

  public static <T> CameraUploadPingFunction_Factory<T> create(
      Provider<ApiClientWrapper> defaultApiClientWrapperProvider) {
    return new CameraUploadPingFunction_Factory<T>(defaultApiClientWrapperProvider);
  }

  public static <T> CameraUploadPingFunction<T> newInstance(
      ApiClientWrapper defaultApiClientWrapper) {
    return new CameraUploadPingFunction<T>(defaultApiClientWrapper);
  }
}
