/*
 * A Dagger Factory for the favourites list EntityViewComponentsBuilder. It holds twelve providers
 * and, on each get(), resolves all of them and passes them in a fixed order to
 * FileManagerModule2.createFileManagerView. A null builder fails with NullPointerException.
 * Several field names do not describe the value they supply, so the comments below tie each one to
 * the parameter it feeds.
 */
package app.di4;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import android.content.Context;

import actions.ActionsProvider;
import dialogs.DialogFactory;
import app.filelist.layout.ThumbnailSize;
import app.image.ImageRequest;
import app.imagesource.ImageSourceFactoryImpl;
import ui.image.ImageSpec;
import app.itemdecor.EntryAction;
import itemviews.ViewFactory;
import app.builder.RequestBuilderProvider;

import com.belnonex.evmelix.views.filemanager.entity_view.EntityViewComponentsBuilder;

import components.AppComponent;
import javax.inject.Provider;

public final class FileViewFactory implements Factory<EntityViewComponentsBuilder> {
  private final FileManagerModule2 module;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the AppComponent that ends up in setViewFactory.
   */
  private final Provider<AppComponent> settingsProvider;

  /**
   * Supplies the ImageSourceFactoryImpl used as the layout mode factory.
   */
  private final Provider<ImageSourceFactoryImpl> viewerProvider;

  private final Provider<ActionsProvider> pickerProvider;

  /**
   * Supplies the ViewFactory given to RecycledViewPoolFactory.
   */
  private final Provider<ViewFactory> cacheProvider;

  /**
   * Supplies the EntryAction used as the sort strategy.
   */
  private final Provider<EntryAction> actionProvider;

  private final Provider<ImageRequest> imageProvider;

  /**
   * Its ImageSpec becomes folderSpec, which the folder item views use.
   */
  private final Provider<ImageSpec> thumbnailProvider;

  /**
   * Its ImageSpec becomes fileSpec, which the file item views use. This and thumbnailProvider
   * share a type, so swapping them is not caught at compile time.
   */
  private final Provider<ImageSpec> previewProvider;

  /**
   * Supplies the ThumbnailSize for the item layout factory.
   */
  private final Provider<ThumbnailSize> shareProvider;

  /**
   * Supplies the DialogFactory set on the builder.
   */
  private final Provider<DialogFactory> eventProvider;

  /**
   * Supplies the RequestBuilderProvider that the refresh callback is built with.
   */
  private final Provider<RequestBuilderProvider> analyticsProvider;

  public FileViewFactory(FileManagerModule2 module,
      Provider<Context> contextProvider,
      Provider<AppComponent> settingsProvider,
      Provider<ImageSourceFactoryImpl> viewerProvider,
      Provider<ActionsProvider> pickerProvider,
      Provider<ViewFactory> cacheProvider,
      Provider<EntryAction> actionProvider,
      Provider<ImageRequest> imageProvider,
      Provider<ImageSpec> thumbnailProvider,
      Provider<ImageSpec> previewProvider,
      Provider<ThumbnailSize> shareProvider,
      Provider<DialogFactory> eventProvider,
      Provider<RequestBuilderProvider> analyticsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
    this.viewerProvider = viewerProvider;
    this.pickerProvider = pickerProvider;
    this.cacheProvider = cacheProvider;
    this.actionProvider = actionProvider;
    this.imageProvider = imageProvider;
    this.thumbnailProvider = thumbnailProvider;
    this.previewProvider = previewProvider;
    this.shareProvider = shareProvider;
    this.eventProvider = eventProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public EntityViewComponentsBuilder get() {
    // All twelve providers are resolved on every call, in field order. Each get() therefore yields
    // a new builder and new per-call parts, and reuses only what the providers themselves cache.
    return provideFileView(module, contextProvider.get(), settingsProvider.get(), viewerProvider.get(), pickerProvider.get(), cacheProvider.get(), actionProvider.get(), imageProvider.get(), thumbnailProvider.get(), previewProvider.get(), shareProvider.get(), eventProvider.get(), analyticsProvider.get());
  }

  public static FileViewFactory create(FileManagerModule2 module,
      Provider<Context> contextProvider,
      Provider<AppComponent> settingsProvider,
      Provider<ImageSourceFactoryImpl> viewerProvider,
      Provider<ActionsProvider> pickerProvider,
      Provider<ViewFactory> cacheProvider,
      Provider<EntryAction> actionProvider,
      Provider<ImageRequest> imageProvider,
      Provider<ImageSpec> thumbnailProvider,
      Provider<ImageSpec> previewProvider,
      Provider<ThumbnailSize> shareProvider,
      Provider<DialogFactory> eventProvider,
      Provider<RequestBuilderProvider> analyticsProvider) {
    return new FileViewFactory(module, contextProvider, settingsProvider, viewerProvider, pickerProvider, cacheProvider, actionProvider, imageProvider, thumbnailProvider, previewProvider, shareProvider, eventProvider, analyticsProvider);
  }

  /**
   * The static form runs the same module call for callers that already hold every dependency. The
   * argument order must match createFileManagerView exactly, since the two ImageSpec values share
   * a type.
   */
  public static EntityViewComponentsBuilder provideFileView(FileManagerModule2 instance,
      Context context, AppComponent pickPathHelper, ImageSourceFactoryImpl layoutModeFactory,
      ActionsProvider itemsProvider, ViewFactory viewFactory, EntryAction sortStrategy,
      ImageRequest imageLoader, ImageSpec folderSpec, ImageSpec fileSpec,
      ThumbnailSize thumbnailSize, DialogFactory dialogFactory,
      RequestBuilderProvider requestBuilderProvider) {
    return Preconditions.checkNotNull(instance.createFileManagerView(context, pickPathHelper, layoutModeFactory, itemsProvider, viewFactory, sortStrategy, imageLoader, folderSpec, fileSpec, thumbnailSize, dialogFactory, requestBuilderProvider));
  }
}
