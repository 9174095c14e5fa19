/*
 * Static setters, one for each dependency field of PublicFilesNavigationFactory, each assigning
 * its argument to the field of the same name. Nothing is validated, so a skipped call leaves its
 * field null, and the factory throws NullPointerException on the first build that reads it. The
 * fields must stay package-private in this package for these assignments to compile.
 */
package com.belnonex.evmelix.views.filemanager.screen.public_files;

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import app.filter7.ConfigProvider;
import app.remote.api.RemoteResourceService;
import app.sorting.FileSorter;
import settings.keys.PathProvider;
import javax.inject.Provider;

public abstract class PublicFilesNavigationFactoryInjector {
  /**
   * Used only when the path is exactly "/", for the primary builder; setRootFilesLoaderProvider
   * fills the same role for the secondary builder.
   */
  public static void setRootFilesProvider(PublicFilesNavigationFactory instance,
      Provider rootFilesProvider) {
    instance.rootFilesProvider = rootFilesProvider;
  }

  public static void setFilesProvider(PublicFilesNavigationFactory instance,
      Provider filesProvider) {
    instance.filesProvider = filesProvider;
  }

  public static void setSettingsManager(PublicFilesNavigationFactory instance,
      PreferenceSettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }

  /**
   * Its root path is compared with the mapped path to choose the team-folder source factory.
   */
  public static void setRootPathSource(PublicFilesNavigationFactory instance,
      PathProvider rootPathSource) {
    instance.rootPathSource = rootPathSource;
  }

  public static void setSharedPathChecker(PublicFilesNavigationFactory instance,
      ConfigProvider sharedPathChecker) {
    instance.sharedPathChecker = sharedPathChecker;
  }

  public static void setNavigationHelper(PublicFilesNavigationFactory instance,
      RemoteResourceService navigationHelper) {
    instance.navigationHelper = navigationHelper;
  }

  public static void setPermissionChecker(PublicFilesNavigationFactory instance,
      FileSorter permissionChecker) {
    instance.permissionChecker = permissionChecker;
  }

  public static void setSizeCalculatorProvider(PublicFilesNavigationFactory instance,
      Provider sizeCalculatorProvider) {
    instance.sizeCalculatorProvider = sizeCalculatorProvider;
  }

  public static void setRootFilesLoaderProvider(PublicFilesNavigationFactory instance,
      Provider rootFilesLoaderProvider) {
    instance.rootFilesLoaderProvider = rootFilesLoaderProvider;
  }

  public static void setFilesLoaderProvider(PublicFilesNavigationFactory instance,
      Provider filesLoaderProvider) {
    instance.filesLoaderProvider = filesLoaderProvider;
  }
}
