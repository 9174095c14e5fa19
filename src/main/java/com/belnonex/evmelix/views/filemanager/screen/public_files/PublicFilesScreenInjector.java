/*
 * Static setters that assign dependencies into package-private fields of PublicFilesFragment. Each
 * setter writes the field named by its parameter, not by the setter: setPreferences writes
 * progressServiceProvider, and setRootPathSource writes pathMapper. Go by the parameter when
 * wiring or changing one. Each value is stored as given, null included, and no setter checks its
 * argument.
 */
package com.belnonex.evmelix.views.filemanager.screen.public_files;

import app.filter7.ConfigProvider;
import app.injection.UploadHandler;
import app.upload5.UploadMessageManager;
import app.upload8.UploadStatusTracker;
import app.service2.ServiceRequester;
import app.messages.BuilderProvider;
import app.items.ItemLoader;
import app.taltafen.TaltafenInfoLoader;
import cleanup.CleanupHelper;
import cast.player.CastPlayer;
import settings.keys.PathProvider;
import availability.NetworkAvailability;

import com.belnonex.evmelix.views.filemanager.screen.remote.RemoteScreenFactory;

public abstract class PublicFilesScreenInjector {
  public static void setPreferences(PublicFilesFragment instance,
      ServiceRequester progressServiceProvider) {
    instance.progressServiceProvider = progressServiceProvider;
  }

  /**
   * setStringProvider fills dirLoaderFactory with an ItemLoader.
   */
  public static void setStringProvider(PublicFilesFragment instance, ItemLoader dirLoaderFactory) {
    instance.dirLoaderFactory = dirLoaderFactory;
  }

  public static void setRemoteStatus(PublicFilesFragment instance,
      TaltafenInfoLoader refreshScheduler) {
    instance.refreshScheduler = refreshScheduler;
  }

  public static void setBreadcrumbs(PublicFilesFragment instance,
      CleanupHelper swipeRefreshController) {
    instance.swipeRefreshController = swipeRefreshController;
  }

  /**
   * setPathChecker stores its ConfigProvider in hiddenFilter.
   */
  public static void setPathChecker(PublicFilesFragment instance, ConfigProvider hiddenFilter) {
    instance.hiddenFilter = hiddenFilter;
  }

  public static void setSelectionHelper(PublicFilesFragment instance,
      UploadStatusTracker menuRegistry) {
    instance.menuRegistry = menuRegistry;
  }

  public static void setLoadingHelper(PublicFilesFragment instance,
      UploadMessageManager progressListener) {
    instance.progressListener = progressListener;
  }

  public static void setRootPathSource(PublicFilesFragment instance, PathProvider pathMapper) {
    instance.pathMapper = pathMapper;
  }

  /**
   * Three setters in a row take a NetworkAvailability and write permissionChecker, sortAllowed and
   * searchAllowed in that order; the compiler cannot catch a swapped call because the types match.
   */
  public static void setLocalFilesProvider(PublicFilesFragment instance,
      NetworkAvailability permissionChecker) {
    instance.permissionChecker = permissionChecker;
  }

  public static void setRemoteFilesProvider(PublicFilesFragment instance,
      NetworkAvailability sortAllowed) {
    instance.sortAllowed = sortAllowed;
  }

  public static void setSecondaryFilesProvider(PublicFilesFragment instance,
      NetworkAvailability searchAllowed) {
    instance.searchAllowed = searchAllowed;
  }

  public static void setPermissionManager(PublicFilesFragment instance,
      UploadHandler dialogFactory) {
    instance.dialogFactory = dialogFactory;
  }

  public static void setResourceProvider(PublicFilesFragment instance,
      BuilderProvider messageBuilder) {
    instance.messageBuilder = messageBuilder;
  }

  public static void setDataSource(PublicFilesFragment instance, CastPlayer sortModel) {
    instance.sortModel = sortModel;
  }

  public static void setRemoteScreenHelper(PublicFilesFragment instance,
      RemoteScreenFactory uploadLauncher) {
    instance.uploadLauncher = uploadLauncher;
  }
}
