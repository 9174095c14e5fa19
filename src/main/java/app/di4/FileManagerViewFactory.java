/*
 * Dagger factory that assembles an EntityViewComponentsBuilder through
 * FileManagerViewModule.createBasicFileManagerView, the variant with the plain recycled-pool
 * factory and a display-params store. It keeps one provider per module argument. On every get() it
 * pulls a fresh value from each of the ten providers, in the module method's parameter order,
 * before delegating. The providers are raw types, so only the field order and the casts in get()
 * tie each provider to its parameter; swapping two of them still compiles but throws a
 * ClassCastException at runtime.
 */
package app.di4;

import android.content.Context;

import app.builder.RequestBuilderProvider;

import app.component.AppComponent;

import app.dialogs.DialogFactory;

import app.entityactions.ActionsProvider;

import app.imagesource.ImageSourceFactoryImpl;

import app.itemdecor.EntryAction;

import app.filelist.layout.ThumbnailSize;

import app.layout.LayoutProvider;

import app.resources.ItemResources;

import com.belnonex.evmelix.views.filemanager.entity_view.EntityViewComponentsBuilder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FileManagerViewFactory implements Factory {
  private final FileManagerViewModule module;

  /**
   * Supplies the value the module installs through setLayoutModeFactory.
   */
  private final Provider imageSourceFactoryProvider;

  /**
   * Supplies the ActionsProvider that the module receives as its navigation argument.
   */
  private final Provider actionsProviderProvider;

  /**
   * Supplies the EntryAction that the module installs as the sort strategy.
   */
  private final Provider entryActionProvider;

  /**
   * The layout, item-resources and thumbnail-size providers together feed one
   * ItemViewLayoutFactory in the module.
   */
  private final Provider layoutProvider;

  private final Provider itemResourcesProvider;

  private final Provider thumbnailSizeProvider;

  private final Provider dialogFactoryProvider;

  /**
   * The module uses this context for the refresh callback and for both of its error-message
   * objects.
   */
  private final Provider contextProvider;

  private final Provider requestBuilderProvider;

  /**
   * Supplies the AppComponent that the module installs as the builder's view factory.
   */
  private final Provider appComponentProvider;

  public FileManagerViewFactory(
      FileManagerViewModule module,
      Provider imageSourceFactoryProvider,
      Provider actionsProviderProvider,
      Provider entryActionProvider,
      Provider layoutProvider,
      Provider itemResourcesProvider,
      Provider thumbnailSizeProvider,
      Provider dialogFactoryProvider,
      Provider contextProvider,
      Provider requestBuilderProvider,
      Provider appComponentProvider) {
    this.module = module;
    this.imageSourceFactoryProvider = imageSourceFactoryProvider;
    this.actionsProviderProvider = actionsProviderProvider;
    this.entryActionProvider = entryActionProvider;
    this.layoutProvider = layoutProvider;
    this.itemResourcesProvider = itemResourcesProvider;
    this.thumbnailSizeProvider = thumbnailSizeProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.contextProvider = contextProvider;
    this.requestBuilderProvider = requestBuilderProvider;
    this.appComponentProvider = appComponentProvider;
  }

  public static FileManagerViewFactory create(
      FileManagerViewModule module,
      Provider imageSourceFactoryProvider,
      Provider actionsProviderProvider,
      Provider entryActionProvider,
      Provider layoutProvider,
      Provider itemResourcesProvider,
      Provider thumbnailSizeProvider,
      Provider dialogFactoryProvider,
      Provider contextProvider,
      Provider requestBuilderProvider,
      Provider appComponentProvider) {
    return new FileManagerViewFactory(
        module,
        imageSourceFactoryProvider,
        actionsProviderProvider,
        entryActionProvider,
        layoutProvider,
        itemResourcesProvider,
        thumbnailSizeProvider,
        dialogFactoryProvider,
        contextProvider,
        requestBuilderProvider,
        appComponentProvider);
  }

  /**
   * This static form works without a factory instance. Its argument order is the order
   * createBasicFileManagerView expects.
   */
  public static EntityViewComponentsBuilder provideFileManagerView(
      FileManagerViewModule instance,
      ImageSourceFactoryImpl imageSourceFactory,
      ActionsProvider navigation,
      EntryAction sort,
      LayoutProvider layoutProvider,
      ItemResources itemResources,
      ThumbnailSize thumbnailSize,
      DialogFactory dialogFactory,
      Context context,
      RequestBuilderProvider requestBuilderProvider,
      AppComponent appComponent) {
    // The module's result goes through Preconditions.checkNotNullFromProvides before the cast.
    return (EntityViewComponentsBuilder) Preconditions.checkNotNullFromProvides(
        instance.createBasicFileManagerView(
            imageSourceFactory,
            navigation,
            sort,
            layoutProvider,
            itemResources,
            thumbnailSize,
            dialogFactory,
            context,
            requestBuilderProvider,
            appComponent));
  }

  @Override
  public EntityViewComponentsBuilder get() {
    // Each get() asks all ten providers again, so the scoping of each dependency is decided by its
    // provider, not by this factory.
    return provideFileManagerView(
        module,
        (ImageSourceFactoryImpl) imageSourceFactoryProvider.get(),
        (ActionsProvider) actionsProviderProvider.get(),
        (EntryAction) entryActionProvider.get(),
        (LayoutProvider) layoutProvider.get(),
        (ItemResources) itemResourcesProvider.get(),
        (ThumbnailSize) thumbnailSizeProvider.get(),
        (DialogFactory) dialogFactoryProvider.get(),
        (Context) contextProvider.get(),
        (RequestBuilderProvider) requestBuilderProvider.get(),
        (AppComponent) appComponentProvider.get());
  }
}
