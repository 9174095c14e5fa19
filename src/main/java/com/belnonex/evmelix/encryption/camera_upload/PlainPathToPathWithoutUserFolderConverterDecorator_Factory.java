/*
 * Dagger factory that builds PlainPathToPathWithoutUserFolderConverterDecorator from an Android
 * Context, an EncryptedToPlainPathConverter, the app's path provider and an application name
 * provider. Each get resolves all four providers and forwards the values to newInstance, which
 * alone calls the decorator's constructor.
 */
package com.belnonex.evmelix.encryption.camera_upload;

import android.content.Context;

import com.belnonex.evmelix.provider.EvmelixPathProvider;
import com.belnonex.evmelix.utils.ApplicationNameProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlainPathToPathWithoutUserFolderConverterDecorator_Factory
    implements Factory<PlainPathToPathWithoutUserFolderConverterDecorator> {
  private final Provider<Context> contextProvider;

  /**
   * The decorator takes the converter as a dependency, so each get on this factory also resolves,
   * through this provider, whatever the converter needs.
   */
  private final Provider<EncryptedToPlainPathConverter> pathConverterProvider;

  private final Provider<EvmelixPathProvider> pathProvider;

  private final Provider<ApplicationNameProvider> applicationNameProvider;

  public PlainPathToPathWithoutUserFolderConverterDecorator_Factory(
      Provider<Context> contextProvider,
      Provider<EncryptedToPlainPathConverter> pathConverterProvider,
      Provider<EvmelixPathProvider> pathProvider,
      Provider<ApplicationNameProvider> applicationNameProvider) {
    this.contextProvider = contextProvider;
    this.pathConverterProvider = pathConverterProvider;
    this.pathProvider = pathProvider;
    this.applicationNameProvider = applicationNameProvider;
  }

  @Override
  public PlainPathToPathWithoutUserFolderConverterDecorator get() {
    // The argument order matches the constructor: context, converter, path provider, then
    // application name provider. All four types differ, so a swapped pair would fail to compile
    // rather than pass silently.
    return newInstance(
        contextProvider.get(),
        pathConverterProvider.get(),
        pathProvider.get(),
        applicationNameProvider.get());
  }

  public static PlainPathToPathWithoutUserFolderConverterDecorator_Factory create(
      Provider<Context> contextProvider,
      Provider<EncryptedToPlainPathConverter> pathConverterProvider,
      Provider<EvmelixPathProvider> pathProvider,
      Provider<ApplicationNameProvider> applicationNameProvider) {
    return new PlainPathToPathWithoutUserFolderConverterDecorator_Factory(
        contextProvider, pathConverterProvider, pathProvider, applicationNameProvider);
  }

  /**
   * Lets callers that already hold all four dependencies build the decorator directly, with no
   * providers involved.
   */
  public static PlainPathToPathWithoutUserFolderConverterDecorator newInstance(
      Context context,
      EncryptedToPlainPathConverter pathConverter,
      EvmelixPathProvider pathProvider,
      ApplicationNameProvider applicationNameProvider) {
    return new PlainPathToPathWithoutUserFolderConverterDecorator(
        context, pathConverter, pathProvider, applicationNameProvider);
  }
}
