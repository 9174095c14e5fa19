/*
 * Sets the two package-private @Inject fields of EvmeLixRemoteFilesViewPlaceholderFactory through
 * Dagger's MembersInjector contract. It is built from a provider for the path provider and a
 * provider for a String-to-String transformation. injectMembers takes one value from each and
 * passes it through the matching static helper, path provider first. Either helper can be called
 * on its own to set a single field. The direct writes rely on the injector sharing the factory's
 * package.
 */
package com.belnonex.evmelix.views.entity_view.placeholder_view_factory;

import com.belnonex.evmelix.api.bll.file.transformation.annotation.LocalToRemoteFilePath;
import com.belnonex.evmelix.core.interfaces.actions.Transformation;
import com.belnonex.evmelix.provider.EvmelixPathProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets pathProvider and the local-to-remote transformation on
 * EvmeLixRemoteFilesViewPlaceholderFactory from their providers.
 */
public final class EvmeLixRemoteFilesViewPlaceholderFactory_MembersInjector implements MembersInjector<EvmeLixRemoteFilesViewPlaceholderFactory> {
  /**
   * Source for the factory's pathProvider field.
   */
  private final Provider<EvmelixPathProvider> pathProvider;

  /**
   * Source for the qualified transformation. Its type alone does not tell it apart from other
   * String transformations.
   */
  private final Provider<Transformation<String, String>> localToRemoteFilePathTransformationProvider;

  public EvmeLixRemoteFilesViewPlaceholderFactory_MembersInjector(
      Provider<EvmelixPathProvider> pathProvider,
      Provider<Transformation<String, String>> localToRemoteFilePathTransformationProvider) {
    this.pathProvider = pathProvider;
    this.localToRemoteFilePathTransformationProvider = localToRemoteFilePathTransformationProvider;
  }

  /**
   * Static alternative to the constructor, returning the injector as its interface type.
   */
  public static MembersInjector<EvmeLixRemoteFilesViewPlaceholderFactory> create(
      Provider<EvmelixPathProvider> pathProvider,
      Provider<Transformation<String, String>> localToRemoteFilePathTransformationProvider) {
    return new EvmeLixRemoteFilesViewPlaceholderFactory_MembersInjector(pathProvider, localToRemoteFilePathTransformationProvider);
  }

  @Override
  public void injectMembers(EvmeLixRemoteFilesViewPlaceholderFactory instance) {
    // Both fields end up set before the factory can pick a layout, which reads each of them.
    injectPathProvider(instance, pathProvider.get());
    injectLocalToRemoteFilePathTransformation(instance, localToRemoteFilePathTransformationProvider.get());
  }

  /**
   * Writes the given value without checks, so a null argument leaves the field null.
   */
  public static void injectPathProvider(EvmeLixRemoteFilesViewPlaceholderFactory instance,
      EvmelixPathProvider pathProvider) {
    instance.pathProvider = pathProvider;
  }

  /**
   * The qualifier repeats the one on the target field, marking which Transformation binding this
   * helper expects.
   */
  @LocalToRemoteFilePath
  public static void injectLocalToRemoteFilePathTransformation(
      EvmeLixRemoteFilesViewPlaceholderFactory instance,
      Transformation<String, String> localToRemoteFilePathTransformation) {
    instance.localToRemoteFilePathTransformation = localToRemoteFilePathTransformation;
  }
}
