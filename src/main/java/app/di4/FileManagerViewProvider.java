/*
 * Bridges ten raw providers and a FileManagerModule3 into one call of createFileManagerView, the
 * plain list builder variant. get reads each provider once and casts it to the parameter type at a
 * fixed position. It then passes them all to the static provideFileManagerView, which rejects a
 * null builder. The type each provider must yield is fixed by its position, not by its field name.
 */
package app.di4;

import android.content.Context;

import app.builder.RequestBuilderProvider;
import app.filelist.layout.ThumbnailSize;
import app.imagesource.ImageSourceFactoryImpl;
import app.itemdecor.EntryAction;
import app.actions.ActionsProvider;
import app.display.DisplayParams;
import app.layout.LayoutMode;
import app.dialogs.DialogFactory;
import app.component.AppComponent;
import com.belnonex.evmelix.views.filemanager.entity_view.EntityViewComponentsBuilder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FileManagerViewProvider implements Factory<EntityViewComponentsBuilder> {
  /**
   * Module whose createFileManagerView does the building; this factory holds it but does not
   * create it.
   */
  private final FileManagerModule3 fileManagerModule;

  /**
   * Must yield the ImageSourceFactoryImpl passed as the layout mode factory.
   */
  private final Provider modelProvider;

  /**
   * Must yield the ActionsProvider.
   */
  private final Provider clientProvider;

  /**
   * Must yield the EntryAction passed as the sort strategy.
   */
  private final Provider sortProvider;

  /**
   * Must yield the DisplayParams used for the item layout factory.
   */
  private final Provider repoProvider;

  /**
   * Must yield the LayoutMode.
   */
  private final Provider selectionProvider;

  /**
   * Must yield the ThumbnailSize.
   */
  private final Provider ioProvider;

  /**
   * Must yield the DialogFactory.
   */
  private final Provider authProvider;

  /**
   * Must yield the Context used by the error handler and its message chain.
   */
  private final Provider contextProvider;

  /**
   * Must yield the RequestBuilderProvider passed to the ErrorHandler.
   */
  private final Provider settingsProvider;

  /**
   * Must yield the AppComponent that becomes the builder's view factory.
   */
  private final Provider profileProvider;

  /**
   * Arguments are stored in the order given, and create uses the same order. Swapping two
   * providers still compiles but fails on the casts in get.
   */
  public FileManagerViewProvider(FileManagerModule3 fileManagerModule, Provider modelProvider,
      Provider clientProvider, Provider sortProvider, Provider repoProvider,
      Provider selectionProvider, Provider ioProvider, Provider authProvider,
      Provider contextProvider, Provider settingsProvider, Provider profileProvider) {
    this.fileManagerModule = fileManagerModule;
    this.modelProvider = modelProvider;
    this.clientProvider = clientProvider;
    this.sortProvider = sortProvider;
    this.repoProvider = repoProvider;
    this.selectionProvider = selectionProvider;
    this.ioProvider = ioProvider;
    this.authProvider = authProvider;
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
    this.profileProvider = profileProvider;
  }

  public static FileManagerViewProvider create(FileManagerModule3 fileManagerModule,
      Provider modelProvider, Provider clientProvider, Provider sortProvider,
      Provider repoProvider, Provider selectionProvider, Provider ioProvider,
      Provider authProvider, Provider contextProvider, Provider settingsProvider,
      Provider profileProvider) {
    return new FileManagerViewProvider(fileManagerModule, modelProvider, clientProvider, sortProvider, repoProvider, selectionProvider, ioProvider, authProvider, contextProvider, settingsProvider, profileProvider);
  }

  /**
   * The module creates a new EntityViewComponentsBuilder on each call, and a null return throws
   * NullPointerException.
   */
  public static EntityViewComponentsBuilder provideFileManagerView(
      FileManagerModule3 instance, ImageSourceFactoryImpl layoutModeFactory,
      ActionsProvider actionsProvider, EntryAction discardSortStrategy,
      DisplayParams displayParamHolder, LayoutMode layoutMode, ThumbnailSize thumbnailSize,
      DialogFactory dialogFactory, Context applicationContext,
      RequestBuilderProvider requestBuilderProvider, AppComponent appComponent) {
    return Preconditions.checkNotNullFromProvides(instance.createFileManagerView(layoutModeFactory, actionsProvider, discardSortStrategy, displayParamHolder, layoutMode, thumbnailSize, dialogFactory, applicationContext, requestBuilderProvider, appComponent));
  }

  @Override
  public EntityViewComponentsBuilder get() {
    // Each get performs all ten provider lookups and builds a fresh builder; a provider of the
    // wrong type throws ClassCastException here.
    return provideFileManagerView(fileManagerModule, (ImageSourceFactoryImpl) modelProvider.get(), (ActionsProvider) clientProvider.get(), (EntryAction) sortProvider.get(), (DisplayParams) repoProvider.get(), (LayoutMode) selectionProvider.get(), (ThumbnailSize) ioProvider.get(), (DialogFactory) authProvider.get(), (Context) contextProvider.get(), (RequestBuilderProvider) settingsProvider.get(), (AppComponent) profileProvider.get());
  }
}
