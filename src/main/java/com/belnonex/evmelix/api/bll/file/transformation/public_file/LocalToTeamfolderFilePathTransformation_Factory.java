/*
 * Dagger factory for LocalToTeamfolderFilePathTransformation. create wraps the path provider, get
 * resolves that provider on each call, and newInstance builds a transformation from an already
 * resolved EvmelixPathProvider.
 */
package com.belnonex.evmelix.api.bll.file.transformation.public_file;

import com.belnonex.evmelix.provider.EvmelixPathProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalToTeamfolderFilePathTransformation_Factory implements Factory<LocalToTeamfolderFilePathTransformation> {
   private final Provider<EvmelixPathProvider> pathProvider;

   public LocalToTeamfolderFilePathTransformation_Factory(Provider<EvmelixPathProvider> pathProvider) {
      this.pathProvider = pathProvider;
   }

   @Override
   public LocalToTeamfolderFilePathTransformation get() {
      // Builds a new transformation on every call. This factory caches nothing.
      return newInstance(pathProvider.get());
   }

   public static LocalToTeamfolderFilePathTransformation_Factory create(Provider<EvmelixPathProvider> pathProvider) {
      return new LocalToTeamfolderFilePathTransformation_Factory(pathProvider);
   }

   public static LocalToTeamfolderFilePathTransformation newInstance(EvmelixPathProvider pathProvider) {
      return new LocalToTeamfolderFilePathTransformation(pathProvider);
   }
}
