/*
 * Provides small UI and media services. Each method takes at most one argument and returns a new
 * default implementation of an interface type. No state is kept, so every call yields a separate
 * object, and sharing is left to the caller's scoping.
 */
package app.di4;

import audio.AudioService;
import audio.DefaultAudioService;

import android.content.Context;

import appsettings.DefaultAppSettingsNavigator;
import common.DefaultActionNotifier;
import app.common.FontApplier;
import dialogs.DialogFactory;
import app.display2.ActionNotifier;
import app.fonts.FontProvider;
import imagecache.ImageCache;
import imagecache.MemoryImageCache;
import app.itemdecor.EntryAction;
import app.itemdecor.NoOpEntryAction;
import mediasource.MediaSource;
import mediasource.PathMediaSource;
import menu.MenuBuilderFactory;
import app.permissions.AppSettingsNavigator;
import app.screen.deps.ComponentBuilderProvider;
import settings.keys.PathProvider;
import sort.SortDialogPresenterFactory;
import app.toolbar.view.ToolbarItemViewRegistry;
import app.toolbar.view.ToolbarItemViewRegistry2;

public class ServiceModule {

  /**
   * Returns a NoOpEntryAction, so wherever this EntryAction is used, no action is performed.
   */
  EntryAction createAudioPolicy() {
    return new NoOpEntryAction();
  }

  /**
   * PathMediaSource reads its paths from the given PathProvider.
   */
  MediaSource createMediaSource(PathProvider storage) {
    return new PathMediaSource(storage);
  }

  AudioService createAudioService() {
    return new DefaultAudioService();
  }

  /**
   * The FontProvider is a FontApplier bound to the given context.
   */
  FontProvider createStorage(Context context) {
    return new FontApplier(context);
  }

  ComponentBuilderProvider createTimer() {
    return new MenuBuilderFactory();
  }

  AppSettingsNavigator createNetworkMonitor() {
    return new DefaultAppSettingsNavigator();
  }

  DialogFactory createEventBus() {
    return new SortDialogPresenterFactory();
  }

  /**
   * Each call creates a separate MemoryImageCache. Sharing cached images requires the caller to
   * reuse one instance.
   */
  ImageCache createImageCache() {
    return new MemoryImageCache();
  }

  ToolbarItemViewRegistry createLogger() {
    return new ToolbarItemViewRegistry2();
  }

  ActionNotifier createClock() {
    return new DefaultActionNotifier();
  }
}
