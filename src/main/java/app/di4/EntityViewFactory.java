/*
 * Builds an EntityViewComponentsBuilder through FileManagerModule3.createFileManagerViewWithLinks
 * from twelve dependencies, among them the image source factory, selection holder, dialog and
 * placeholder factories, context, app component and transformer. The constructor and create() only
 * store the module and the providers, and nothing is built until get(). get() resolves every
 * provider once per call, in field order, and hands the values to the static provideEntityView.
 * That method makes the single module call and rejects a null result.
 */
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
public final class EntityViewFactory implements Factory<EntityViewComponentsBuilder> {
  // Module whose createFileManagerViewWithLinks does the construction. Unlike the other fields, it
  // is a plain object rather than a provider.
  private final FileManagerModule3 module;

  // Each provider field maps one-to-one onto a parameter of provideEntityView. Their positions
  // must stay aligned with that method's signature, or values would reach the wrong parameter
  // wherever two types coincide.
  private final Provider<ImageSourceFactoryImpl> imageSourceFactoryImplProvider;

  private final Provider<SelectionHolder> selectionHolderProvider;

  private final Provider<EntryAction> entryActionProvider;

  private final Provider<ImageRequest> imageRequestProvider;

  private final Provider<DialogFactory> dialogFactoryProvider;

  private final Provider<PlaceholderFactory> placeholderFactoryProvider;

  private final Provider<ThumbnailSize> thumbnailSizeProvider;

  private final Provider<ActionsProvider> actionsProviderProvider;

  private final Provider<Context> contextProvider;

  private final Provider<RequestBuilderProvider> requestBuilderProviderProvider;

  private final Provider<AppComponent> appComponentProvider;

  // The transformer is the last argument passed to the module. Of the three entity-view factories
  // here, only this one takes it.
  private final Provider<Transformer> transformerProvider;

  // Stores references only. No provider is called during construction, so dependency errors appear
  // only when get() runs.
  public EntityViewFactory(FileManagerModule3 module,
      Provider<ImageSourceFactoryImpl> imageSourceFactoryImplProvider, Provider<SelectionHolder> selectionHolderProvider,
      Provider<EntryAction> entryActionProvider, Provider<ImageRequest> imageRequestProvider,
      Provider<DialogFactory> dialogFactoryProvider, Provider<PlaceholderFactory> placeholderFactoryProvider,
      Provider<ThumbnailSize> thumbnailSizeProvider, Provider<ActionsProvider> actionsProviderProvider,
      Provider<Context> contextProvider, Provider<RequestBuilderProvider> requestBuilderProviderProvider,
      Provider<AppComponent> appComponentProvider, Provider<Transformer> transformerProvider) {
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

  @Override
  public EntityViewComponentsBuilder get() {
    // The thirteen arguments are evaluated left to right, so providers are asked in field order. A
    // throw from any provider skips the later providers and the module call, and each new call to
    // get() asks every provider again.
    return provideEntityView(module, imageSourceFactoryImplProvider.get(), selectionHolderProvider.get(), entryActionProvider.get(), imageRequestProvider.get(), dialogFactoryProvider.get(), placeholderFactoryProvider.get(), thumbnailSizeProvider.get(), actionsProviderProvider.get(), contextProvider.get(), requestBuilderProviderProvider.get(), appComponentProvider.get(), transformerProvider.get());
  }

  // Static alternative to the constructor, taking the same parameters in the same order.
  public static EntityViewFactory create(FileManagerModule3 module,
      Provider<ImageSourceFactoryImpl> imageSourceFactoryImplProvider, Provider<SelectionHolder> selectionHolderProvider,
      Provider<EntryAction> entryActionProvider, Provider<ImageRequest> imageRequestProvider,
      Provider<DialogFactory> dialogFactoryProvider, Provider<PlaceholderFactory> placeholderFactoryProvider,
      Provider<ThumbnailSize> thumbnailSizeProvider, Provider<ActionsProvider> actionsProviderProvider,
      Provider<Context> contextProvider, Provider<RequestBuilderProvider> requestBuilderProviderProvider,
      Provider<AppComponent> appComponentProvider, Provider<Transformer> transformerProvider) {
    return new EntityViewFactory(module, imageSourceFactoryImplProvider, selectionHolderProvider, entryActionProvider, imageRequestProvider, dialogFactoryProvider, placeholderFactoryProvider, thumbnailSizeProvider, actionsProviderProvider, contextProvider, requestBuilderProviderProvider, appComponentProvider, transformerProvider);
  }

  // Callable without a factory instance once all dependencies are already in hand. The module
  // result is passed through Preconditions.checkNotNullFromProvides before it is returned.
  public static EntityViewComponentsBuilder provideEntityView(FileManagerModule3 instance,
      ImageSourceFactoryImpl imageSourceFactoryImpl, SelectionHolder selectionHolder,
      EntryAction entryAction, ImageRequest imageRequest, DialogFactory dialogFactory,
      PlaceholderFactory placeholderFactory, ThumbnailSize thumbnailSize,
      ActionsProvider actionsProvider, Context context,
      RequestBuilderProvider requestBuilderProvider, AppComponent appComponent,
      Transformer transformer) {
    // The twelve values reach createFileManagerViewWithLinks in the order they were received; a
    // null return throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createFileManagerViewWithLinks(imageSourceFactoryImpl, selectionHolder, entryAction, imageRequest, dialogFactory, placeholderFactory, thumbnailSize, actionsProvider, context, requestBuilderProvider, appComponent, transformer));
  }
}
