/*
 * Builds an EntityViewComponentsBuilder through UiModule.createFileListView from fourteen
 * dependencies. Alongside the context and app component, these include a
 * PreferenceSettingsManager, a RemoteFileService, a BitmapLoadTaskFactory, an ImageSpec,
 * EntityViewOptions and a FileTypeResolver. The constructor and create() store the module and the
 * providers. get() resolves every provider once per call, in field order, and hands the values to
 * the static provideEntityView, which makes the single module call and rejects a null result.
 */
package app.di4;

import android.content.Context;

import app.actions.ActionsProvider;
import app.evrimex.move.BitmapLoadTaskFactory;
import app.builder.RequestBuilderProvider;
import app.component.AppComponent;
import app.itemdecor.EntryAction;
import app.filetype2.FileTypeResolver;
import app.image.ImageRequest;
import ui.image.ImageSpec;
import app.remote.api.RemoteFileService;
import app.selection.SelectionHolder;
import app.thumbnail.ThumbnailSize;
import app.viewoptions.EntityViewOptions;

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.views.filemanager.entity_view.EntityViewComponentsBuilder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class EntityViewSettingsFactory implements Factory<EntityViewComponentsBuilder> {
  // This builder comes from UiModule rather than FileManagerModule3, so the same output type is
  // produced by a different module method with a different parameter list.
  private final UiModule module;

  // Context and app component lead the parameter list here, whereas in the file-manager factories
  // they come near the end.
  private final Provider<Context> contextProvider;

  private final Provider<AppComponent> appComponentProvider;

  private final Provider<BitmapLoadTaskFactory> bitmapLoadTaskFactoryProvider;

  private final Provider<SelectionHolder> selectionHolderProvider;

  private final Provider<RemoteFileService> remoteFileServiceProvider;

  // Settings manager provider; its value is passed sixth to createFileListView.
  private final Provider<PreferenceSettingsManager> managerProvider;

  private final Provider<EntryAction> entryActionProvider;

  private final Provider<ImageRequest> imageRequestProvider;

  private final Provider<ImageSpec> imageSpecProvider;

  private final Provider<EntityViewOptions> entityViewOptionsProvider;

  private final Provider<ThumbnailSize> thumbnailSizeProvider;

  private final Provider<ActionsProvider> actionsProviderProvider;

  private final Provider<RequestBuilderProvider> requestBuilderProviderProvider;

  private final Provider<FileTypeResolver> fileTypeResolverProvider;

  // Only stores references. No provider runs here, so a failing dependency shows up at get(), not
  // at construction.
  public EntityViewSettingsFactory(UiModule module, Provider<Context> contextProvider,
      Provider<AppComponent> appComponentProvider, Provider<BitmapLoadTaskFactory> bitmapLoadTaskFactoryProvider,
      Provider<SelectionHolder> selectionHolderProvider, Provider<RemoteFileService> remoteFileServiceProvider,
      Provider<PreferenceSettingsManager> managerProvider, Provider<EntryAction> entryActionProvider,
      Provider<ImageRequest> imageRequestProvider, Provider<ImageSpec> imageSpecProvider,
      Provider<EntityViewOptions> entityViewOptionsProvider, Provider<ThumbnailSize> thumbnailSizeProvider,
      Provider<ActionsProvider> actionsProviderProvider, Provider<RequestBuilderProvider> requestBuilderProviderProvider,
      Provider<FileTypeResolver> fileTypeResolverProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.appComponentProvider = appComponentProvider;
    this.bitmapLoadTaskFactoryProvider = bitmapLoadTaskFactoryProvider;
    this.selectionHolderProvider = selectionHolderProvider;
    this.remoteFileServiceProvider = remoteFileServiceProvider;
    this.managerProvider = managerProvider;
    this.entryActionProvider = entryActionProvider;
    this.imageRequestProvider = imageRequestProvider;
    this.imageSpecProvider = imageSpecProvider;
    this.entityViewOptionsProvider = entityViewOptionsProvider;
    this.thumbnailSizeProvider = thumbnailSizeProvider;
    this.actionsProviderProvider = actionsProviderProvider;
    this.requestBuilderProviderProvider = requestBuilderProviderProvider;
    this.fileTypeResolverProvider = fileTypeResolverProvider;
  }

  @Override
  public EntityViewComponentsBuilder get() {
    // Fourteen providers are asked left to right. A throw from, for example, the remote file
    // service provider leaves the settings manager and every later provider unasked and the module
    // uncalled. Every get() repeats all fourteen lookups.
    return provideEntityView(module, contextProvider.get(), appComponentProvider.get(), bitmapLoadTaskFactoryProvider.get(), selectionHolderProvider.get(), remoteFileServiceProvider.get(), managerProvider.get(), entryActionProvider.get(), imageRequestProvider.get(), imageSpecProvider.get(), entityViewOptionsProvider.get(), thumbnailSizeProvider.get(), actionsProviderProvider.get(), requestBuilderProviderProvider.get(), fileTypeResolverProvider.get());
  }

  // Static alternative to the constructor, with identical parameters in identical order.
  public static EntityViewSettingsFactory create(UiModule module,
      Provider<Context> contextProvider, Provider<AppComponent> appComponentProvider,
      Provider<BitmapLoadTaskFactory> bitmapLoadTaskFactoryProvider, Provider<SelectionHolder> selectionHolderProvider,
      Provider<RemoteFileService> remoteFileServiceProvider, Provider<PreferenceSettingsManager> managerProvider,
      Provider<EntryAction> entryActionProvider, Provider<ImageRequest> imageRequestProvider,
      Provider<ImageSpec> imageSpecProvider, Provider<EntityViewOptions> entityViewOptionsProvider,
      Provider<ThumbnailSize> thumbnailSizeProvider, Provider<ActionsProvider> actionsProviderProvider,
      Provider<RequestBuilderProvider> requestBuilderProviderProvider, Provider<FileTypeResolver> fileTypeResolverProvider) {
    return new EntityViewSettingsFactory(module, contextProvider, appComponentProvider, bitmapLoadTaskFactoryProvider, selectionHolderProvider, remoteFileServiceProvider, managerProvider, entryActionProvider, imageRequestProvider, imageSpecProvider, entityViewOptionsProvider, thumbnailSizeProvider, actionsProviderProvider, requestBuilderProviderProvider, fileTypeResolverProvider);
  }

  // Callable once all dependencies are in hand. The result is passed through Preconditions.checkNotNullFromProvides.
  public static EntityViewComponentsBuilder provideEntityView(UiModule instance, Context context,
      AppComponent appComponent, BitmapLoadTaskFactory bitmapLoadTaskFactory,
      SelectionHolder selectionHolder, RemoteFileService remoteFileService,
      PreferenceSettingsManager preferenceSettingsManager, EntryAction entryAction,
      ImageRequest imageRequest, ImageSpec imageSpec, EntityViewOptions entityViewOptions,
      ThumbnailSize thumbnailSize, ActionsProvider actionsProvider,
      RequestBuilderProvider requestBuilderProvider, FileTypeResolver fileTypeResolver) {
    // Values are forwarded in the order received; if createFileListView returns null, this throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createFileListView(context, appComponent, bitmapLoadTaskFactory, selectionHolder, remoteFileService, preferenceSettingsManager, entryAction, imageRequest, imageSpec, entityViewOptions, thumbnailSize, actionsProvider, requestBuilderProvider, fileTypeResolver));
  }
}
