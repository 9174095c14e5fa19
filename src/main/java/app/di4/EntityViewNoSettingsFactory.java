package app.di4;

import android.content.Context;

import app.actions.ActionsProvider;
import app.builder.RequestBuilderProvider;
import app.component.AppComponent;
import app.dialog.DialogFactory;
import app.itemdecor.EntryAction;
import app.imagesource.ImageSourceFactoryImpl;
import app.placeholder.PlaceholderFactory;
import app.selection.SelectionHolder;
import app.thumbnail.ThumbnailSize;
import app.filemanager.items.ViewFactory;

import com.belnonex.evmelix.views.filemanager.entity_view.EntityViewComponentsBuilder;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class EntityViewNoSettingsFactory implements Ap.e_2<EntityViewComponentsBuilder> {
  private final FileManagerModule3 module;

  private final Qr.a_2<ImageSourceFactoryImpl> imageSourceFactoryImplProvider;

  private final Qr.a_2<SelectionHolder> selectionHolderProvider;

  private final Qr.a_2<ViewFactory> viewFactoryProvider;

  private final Qr.a_2<EntryAction> entryActionProvider;

  private final Qr.a_2<DialogFactory> dialogFactoryProvider;

  private final Qr.a_2<PlaceholderFactory> placeholderFactoryProvider;

  private final Qr.a_2<ThumbnailSize> thumbnailSizeProvider;

  private final Qr.a_2<ActionsProvider> actionsProviderProvider;

  private final Qr.a_2<Context> contextProvider;

  private final Qr.a_2<RequestBuilderProvider> requestBuilderProviderProvider;

  private final Qr.a_2<AppComponent> appComponentProvider;

  public EntityViewNoSettingsFactory(FileManagerModule3 module,
      Qr.a_2<ImageSourceFactoryImpl> imageSourceFactoryImplProvider, Qr.a_2<SelectionHolder> selectionHolderProvider,
      Qr.a_2<ViewFactory> viewFactoryProvider, Qr.a_2<EntryAction> entryActionProvider,
      Qr.a_2<DialogFactory> dialogFactoryProvider, Qr.a_2<PlaceholderFactory> placeholderFactoryProvider,
      Qr.a_2<ThumbnailSize> thumbnailSizeProvider, Qr.a_2<ActionsProvider> actionsProviderProvider,
      Qr.a_2<Context> contextProvider, Qr.a_2<RequestBuilderProvider> requestBuilderProviderProvider,
      Qr.a_2<AppComponent> appComponentProvider) {
    this.module = module;
    this.imageSourceFactoryImplProvider = imageSourceFactoryImplProvider;
    this.selectionHolderProvider = selectionHolderProvider;
    this.viewFactoryProvider = viewFactoryProvider;
    this.entryActionProvider = entryActionProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.placeholderFactoryProvider = placeholderFactoryProvider;
    this.thumbnailSizeProvider = thumbnailSizeProvider;
    this.actionsProviderProvider = actionsProviderProvider;
    this.contextProvider = contextProvider;
    this.requestBuilderProviderProvider = requestBuilderProviderProvider;
    this.appComponentProvider = appComponentProvider;
  }

  @Override
  public EntityViewComponentsBuilder get() {
    // Every call resolves all twelve providers and asks for a new builder. The order must match
    // provideEntityView, with viewFactory third.
    return provideEntityView(module, imageSourceFactoryImplProvider.get(), selectionHolderProvider.get(), viewFactoryProvider.get(), entryActionProvider.get(), dialogFactoryProvider.get(), placeholderFactoryProvider.get(), thumbnailSizeProvider.get(), actionsProviderProvider.get(), contextProvider.get(), requestBuilderProviderProvider.get(), appComponentProvider.get());
  }

  // Static entry point that does the same thing as the constructor.
  public static EntityViewNoSettingsFactory create(FileManagerModule3 module,
      Qr.a_2<ImageSourceFactoryImpl> imageSourceFactoryImplProvider, Qr.a_2<SelectionHolder> selectionHolderProvider,
      Qr.a_2<ViewFactory> viewFactoryProvider, Qr.a_2<EntryAction> entryActionProvider,
      Qr.a_2<DialogFactory> dialogFactoryProvider, Qr.a_2<PlaceholderFactory> placeholderFactoryProvider,
      Qr.a_2<ThumbnailSize> thumbnailSizeProvider, Qr.a_2<ActionsProvider> actionsProviderProvider,
      Qr.a_2<Context> contextProvider, Qr.a_2<RequestBuilderProvider> requestBuilderProviderProvider,
      Qr.a_2<AppComponent> appComponentProvider) {
    return new EntityViewNoSettingsFactory(module, imageSourceFactoryImplProvider, selectionHolderProvider, viewFactoryProvider, entryActionProvider, dialogFactoryProvider, placeholderFactoryProvider, thumbnailSizeProvider, actionsProviderProvider, contextProvider, requestBuilderProviderProvider, appComponentProvider);
  }

  // Callable once all dependencies are in hand. The result is passed through Ap.h_2.d.
  public static EntityViewComponentsBuilder provideEntityView(FileManagerModule3 instance,
      ImageSourceFactoryImpl imageSourceFactoryImpl, SelectionHolder selectionHolder,
      ViewFactory viewFactory, EntryAction entryAction, DialogFactory dialogFactory,
      PlaceholderFactory placeholderFactory, ThumbnailSize thumbnailSize,
      ActionsProvider actionsProvider, Context context,
      RequestBuilderProvider requestBuilderProvider, AppComponent appComponent) {
    return Ap.h_2.d(instance.createFileManagerViewWithSelection(imageSourceFactoryImpl, selectionHolder, viewFactory, entryAction, dialogFactory, placeholderFactory, thumbnailSize, actionsProvider, context, requestBuilderProvider, appComponent));
  }
}
