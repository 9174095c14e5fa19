package app.di4;

import android.content.Context;

import app.actions.ActionsProvider;
import app.builder.RequestBuilderProvider;
import app.component.AppComponent;
import app.dialog.DialogFactory;
import app.itemdecor.EntryAction;
import app.image.ImageRequest;
import app.imagesource.ImageSourceFactoryImpl;
import app.placeholder.PlaceholderFactory;
import app.selection.SelectionHolder;
import app.thumbnail.ThumbnailSize;
import app.lifecycle2.Transformer;

import com.belnonex.evmelix.views.filemanager.entity_view.EntityViewComponentsBuilder;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class EntityViewFactory implements Ap.e_2<EntityViewComponentsBuilder> {
  private final FileManagerModule3 module;

  private final Qr.a_2<ImageSourceFactoryImpl> imageSourceFactoryImplProvider;

  private final Qr.a_2<SelectionHolder> selectionHolderProvider;

  private final Qr.a_2<EntryAction> entryActionProvider;

  private final Qr.a_2<ImageRequest> imageRequestProvider;

  private final Qr.a_2<DialogFactory> dialogFactoryProvider;

  private final Qr.a_2<PlaceholderFactory> placeholderFactoryProvider;

  private final Qr.a_2<ThumbnailSize> thumbnailSizeProvider;

  private final Qr.a_2<ActionsProvider> actionsProviderProvider;

  private final Qr.a_2<Context> contextProvider;

  private final Qr.a_2<RequestBuilderProvider> requestBuilderProviderProvider;

  private final Qr.a_2<AppComponent> appComponentProvider;

  private final Qr.a_2<Transformer> transformerProvider;

  public EntityViewFactory(FileManagerModule3 module,
      Qr.a_2<ImageSourceFactoryImpl> imageSourceFactoryImplProvider, Qr.a_2<SelectionHolder> selectionHolderProvider,
      Qr.a_2<EntryAction> entryActionProvider, Qr.a_2<ImageRequest> imageRequestProvider,
      Qr.a_2<DialogFactory> dialogFactoryProvider, Qr.a_2<PlaceholderFactory> placeholderFactoryProvider,
      Qr.a_2<ThumbnailSize> thumbnailSizeProvider, Qr.a_2<ActionsProvider> actionsProviderProvider,
      Qr.a_2<Context> contextProvider, Qr.a_2<RequestBuilderProvider> requestBuilderProviderProvider,
      Qr.a_2<AppComponent> appComponentProvider, Qr.a_2<Transformer> transformerProvider) {
    this.module = module;
    this.imageSourceFactoryImplProvider = imageSourceFactoryImplProvider;
    this.selectionHolderProvider = selectionHolderProvider;
    this.entryActionProvider = entryActionProvider;
    this.imageRequestProvider = imageRequestProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.placeholderFactoryProvider = placeholderFactoryProvider;
    this.thumbnailSizeProvider = thumbnailSizeProvider;
    this.actionsProviderProvider = actionsProviderProvider;
    this.contextProvider = contextProvider;
    this.requestBuilderProviderProvider = requestBuilderProviderProvider;
    this.appComponentProvider = appComponentProvider;
    this.transformerProvider = transformerProvider;
  }

  // Every call resolves all twelve providers again and asks the module for a new builder. This
  // class does no caching of its own, so any scoping comes from how the providers are wrapped.
  @Override
  public EntityViewComponentsBuilder get() {
    // The argument order must match provideEntityView exactly. Several parameters are unrelated
    // types, but swapping two providers of the same type would still compile.
    return provideEntityView(module, imageSourceFactoryImplProvider.get(), selectionHolderProvider.get(), entryActionProvider.get(), imageRequestProvider.get(), dialogFactoryProvider.get(), placeholderFactoryProvider.get(), thumbnailSizeProvider.get(), actionsProviderProvider.get(), contextProvider.get(), requestBuilderProviderProvider.get(), appComponentProvider.get(), transformerProvider.get());
  }

  // Static entry point that does the same thing as the constructor. It keeps callers from
  // depending on the constructor signature.
  public static EntityViewFactory create(FileManagerModule3 module,
      Qr.a_2<ImageSourceFactoryImpl> imageSourceFactoryImplProvider, Qr.a_2<SelectionHolder> selectionHolderProvider,
      Qr.a_2<EntryAction> entryActionProvider, Qr.a_2<ImageRequest> imageRequestProvider,
      Qr.a_2<DialogFactory> dialogFactoryProvider, Qr.a_2<PlaceholderFactory> placeholderFactoryProvider,
      Qr.a_2<ThumbnailSize> thumbnailSizeProvider, Qr.a_2<ActionsProvider> actionsProviderProvider,
      Qr.a_2<Context> contextProvider, Qr.a_2<RequestBuilderProvider> requestBuilderProviderProvider,
      Qr.a_2<AppComponent> appComponentProvider, Qr.a_2<Transformer> transformerProvider) {
    return new EntityViewFactory(module, imageSourceFactoryImplProvider, selectionHolderProvider, entryActionProvider, imageRequestProvider, dialogFactoryProvider, placeholderFactoryProvider, thumbnailSizeProvider, actionsProviderProvider, contextProvider, requestBuilderProviderProvider, appComponentProvider, transformerProvider);
  }

  // Callable without a factory instance once all dependencies are already in hand. The module
  // result is passed through Ap.h_2.d before it is returned.
  public static EntityViewComponentsBuilder provideEntityView(FileManagerModule3 instance,
      ImageSourceFactoryImpl imageSourceFactoryImpl, SelectionHolder selectionHolder,
      EntryAction entryAction, ImageRequest imageRequest, DialogFactory dialogFactory,
      PlaceholderFactory placeholderFactory, ThumbnailSize thumbnailSize,
      ActionsProvider actionsProvider, Context context,
      RequestBuilderProvider requestBuilderProvider, AppComponent appComponent,
      Transformer transformer) {
    return Ap.h_2.d(instance.createFileManagerViewWithLinks(imageSourceFactoryImpl, selectionHolder, entryAction, imageRequest, dialogFactory, placeholderFactory, thumbnailSize, actionsProvider, context, requestBuilderProvider, appComponent, transformer));
  }
}
