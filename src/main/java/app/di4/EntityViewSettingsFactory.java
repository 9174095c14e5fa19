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

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class EntityViewSettingsFactory implements Ap.e_2<EntityViewComponentsBuilder> {
  private final UiModule module;

  private final Qr.a_2<Context> contextProvider;

  private final Qr.a_2<AppComponent> appComponentProvider;

  private final Qr.a_2<BitmapLoadTaskFactory> bitmapLoadTaskFactoryProvider;

  private final Qr.a_2<SelectionHolder> selectionHolderProvider;

  private final Qr.a_2<RemoteFileService> remoteFileServiceProvider;

  private final Qr.a_2<PreferenceSettingsManager> managerProvider;

  private final Qr.a_2<EntryAction> entryActionProvider;

  private final Qr.a_2<ImageRequest> imageRequestProvider;

  private final Qr.a_2<ImageSpec> imageSpecProvider;

  private final Qr.a_2<EntityViewOptions> entityViewOptionsProvider;

  private final Qr.a_2<ThumbnailSize> thumbnailSizeProvider;

  private final Qr.a_2<ActionsProvider> actionsProviderProvider;

  private final Qr.a_2<RequestBuilderProvider> requestBuilderProviderProvider;

  private final Qr.a_2<FileTypeResolver> fileTypeResolverProvider;

  public EntityViewSettingsFactory(UiModule module, Qr.a_2<Context> contextProvider,
      Qr.a_2<AppComponent> appComponentProvider, Qr.a_2<BitmapLoadTaskFactory> bitmapLoadTaskFactoryProvider,
      Qr.a_2<SelectionHolder> selectionHolderProvider, Qr.a_2<RemoteFileService> remoteFileServiceProvider,
      Qr.a_2<PreferenceSettingsManager> managerProvider, Qr.a_2<EntryAction> entryActionProvider,
      Qr.a_2<ImageRequest> imageRequestProvider, Qr.a_2<ImageSpec> imageSpecProvider,
      Qr.a_2<EntityViewOptions> entityViewOptionsProvider, Qr.a_2<ThumbnailSize> thumbnailSizeProvider,
      Qr.a_2<ActionsProvider> actionsProviderProvider, Qr.a_2<RequestBuilderProvider> requestBuilderProviderProvider,
      Qr.a_2<FileTypeResolver> fileTypeResolverProvider) {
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
    // Every call resolves all fifteen providers and asks the module for a new builder. The order
    // must match provideEntityView; of the types here, only the parameter list itself keeps them
    // apart.
    return provideEntityView(module, contextProvider.get(), appComponentProvider.get(), bitmapLoadTaskFactoryProvider.get(), selectionHolderProvider.get(), remoteFileServiceProvider.get(), managerProvider.get(), entryActionProvider.get(), imageRequestProvider.get(), imageSpecProvider.get(), entityViewOptionsProvider.get(), thumbnailSizeProvider.get(), actionsProviderProvider.get(), requestBuilderProviderProvider.get(), fileTypeResolverProvider.get());
  }

  // Static entry point that does the same thing as the constructor.
  public static EntityViewSettingsFactory create(UiModule module,
      Qr.a_2<Context> contextProvider, Qr.a_2<AppComponent> appComponentProvider,
      Qr.a_2<BitmapLoadTaskFactory> bitmapLoadTaskFactoryProvider, Qr.a_2<SelectionHolder> selectionHolderProvider,
      Qr.a_2<RemoteFileService> remoteFileServiceProvider, Qr.a_2<PreferenceSettingsManager> managerProvider,
      Qr.a_2<EntryAction> entryActionProvider, Qr.a_2<ImageRequest> imageRequestProvider,
      Qr.a_2<ImageSpec> imageSpecProvider, Qr.a_2<EntityViewOptions> entityViewOptionsProvider,
      Qr.a_2<ThumbnailSize> thumbnailSizeProvider, Qr.a_2<ActionsProvider> actionsProviderProvider,
      Qr.a_2<RequestBuilderProvider> requestBuilderProviderProvider, Qr.a_2<FileTypeResolver> fileTypeResolverProvider) {
    return new EntityViewSettingsFactory(module, contextProvider, appComponentProvider, bitmapLoadTaskFactoryProvider, selectionHolderProvider, remoteFileServiceProvider, managerProvider, entryActionProvider, imageRequestProvider, imageSpecProvider, entityViewOptionsProvider, thumbnailSizeProvider, actionsProviderProvider, requestBuilderProviderProvider, fileTypeResolverProvider);
  }

  // Callable once all dependencies are in hand. The result is passed through Ap.h_2.d.
  public static EntityViewComponentsBuilder provideEntityView(UiModule instance, Context context,
      AppComponent appComponent, BitmapLoadTaskFactory bitmapLoadTaskFactory,
      SelectionHolder selectionHolder, RemoteFileService remoteFileService,
      PreferenceSettingsManager preferenceSettingsManager, EntryAction entryAction,
      ImageRequest imageRequest, ImageSpec imageSpec, EntityViewOptions entityViewOptions,
      ThumbnailSize thumbnailSize, ActionsProvider actionsProvider,
      RequestBuilderProvider requestBuilderProvider, FileTypeResolver fileTypeResolver) {
    return Ap.h_2.d(instance.createFileListView(context, appComponent, bitmapLoadTaskFactory, selectionHolder, remoteFileService, preferenceSettingsManager, entryAction, imageRequest, imageSpec, entityViewOptions, thumbnailSize, actionsProvider, requestBuilderProvider, fileTypeResolver));
  }
}
