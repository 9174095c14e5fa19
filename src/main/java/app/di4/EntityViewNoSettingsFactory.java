/*
 * Builds an EntityViewComponentsBuilder through
 * FileManagerModule3.createFileManagerViewWithSelection. Compared with EntityViewFactory, it takes
 * a ViewFactory and leaves out the image request and transformer, for eleven dependencies in all.
 * Construction only stores the module and the providers. get() resolves each provider once per
 * call, in field order, and passes the values to the static provideEntityView, which makes the
 * module call and the null check.
 */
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
public final class EntityViewNoSettingsFactory implements Factory<EntityViewComponentsBuilder> {
  // Module whose createFileManagerViewWithSelection builds the result; it is held directly rather
  // than through a provider.
  private final FileManagerModule3 module;

  private final Provider<ImageSourceFactoryImpl> imageSourceFactoryImplProvider;

  private final Provider<SelectionHolder> selectionHolderProvider;

  // The ViewFactory sits third, between the selection holder and the entry action. This order is
  // repeated in the constructor, create(), get() and provideEntityView, so a change in one place
  // must be mirrored in all four.
  private final Provider<ViewFactory> viewFactoryProvider;

  private final Provider<EntryAction> entryActionProvider;

  private final Provider<DialogFactory> dialogFactoryProvider;

  private final Provider<PlaceholderFactory> placeholderFactoryProvider;

  private final Provider<ThumbnailSize> thumbnailSizeProvider;

  private final Provider<ActionsProvider> actionsProviderProvider;

  private final Provider<Context> contextProvider;

  private final Provider<RequestBuilderProvider> requestBuilderProviderProvider;

  private final Provider<AppComponent> appComponentProvider;

  // Only assigns fields; the providers stay untouched until get().
  public EntityViewNoSettingsFactory(FileManagerModule3 module,
      Provider<ImageSourceFactoryImpl> imageSourceFactoryImplProvider, Provider<SelectionHolder> selectionHolderProvider,
      Provider<ViewFactory> viewFactoryProvider, Provider<EntryAction> entryActionProvider,
      Provider<DialogFactory> dialogFactoryProvider, Provider<PlaceholderFactory> placeholderFactoryProvider,
      Provider<ThumbnailSize> thumbnailSizeProvider, Provider<ActionsProvider> actionsProviderProvider,
      Provider<Context> contextProvider, Provider<RequestBuilderProvider> requestBuilderProviderProvider,
      Provider<AppComponent> appComponentProvider) {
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
    // Arguments evaluate left to right. If, for example, the ViewFactory provider throws, the
    // entry action and every later provider are never asked and the module is not called.
    return provideEntityView(module, imageSourceFactoryImplProvider.get(), selectionHolderProvider.get(), viewFactoryProvider.get(), entryActionProvider.get(), dialogFactoryProvider.get(), placeholderFactoryProvider.get(), thumbnailSizeProvider.get(), actionsProviderProvider.get(), contextProvider.get(), requestBuilderProviderProvider.get(), appComponentProvider.get());
  }

  // Static counterpart of the constructor, taking the same twelve parameters.
  public static EntityViewNoSettingsFactory create(FileManagerModule3 module,
      Provider<ImageSourceFactoryImpl> imageSourceFactoryImplProvider, Provider<SelectionHolder> selectionHolderProvider,
      Provider<ViewFactory> viewFactoryProvider, Provider<EntryAction> entryActionProvider,
      Provider<DialogFactory> dialogFactoryProvider, Provider<PlaceholderFactory> placeholderFactoryProvider,
      Provider<ThumbnailSize> thumbnailSizeProvider, Provider<ActionsProvider> actionsProviderProvider,
      Provider<Context> contextProvider, Provider<RequestBuilderProvider> requestBuilderProviderProvider,
      Provider<AppComponent> appComponentProvider) {
    return new EntityViewNoSettingsFactory(module, imageSourceFactoryImplProvider, selectionHolderProvider, viewFactoryProvider, entryActionProvider, dialogFactoryProvider, placeholderFactoryProvider, thumbnailSizeProvider, actionsProviderProvider, contextProvider, requestBuilderProviderProvider, appComponentProvider);
  }

  // Callable once all dependencies are in hand. The result is passed through Preconditions.checkNotNullFromProvides.
  public static EntityViewComponentsBuilder provideEntityView(FileManagerModule3 instance,
      ImageSourceFactoryImpl imageSourceFactoryImpl, SelectionHolder selectionHolder,
      ViewFactory viewFactory, EntryAction entryAction, DialogFactory dialogFactory,
      PlaceholderFactory placeholderFactory, ThumbnailSize thumbnailSize,
      ActionsProvider actionsProvider, Context context,
      RequestBuilderProvider requestBuilderProvider, AppComponent appComponent) {
    // A null from createFileManagerViewWithSelection raises NullPointerException; otherwise the
    // builder is returned exactly as the module produced it.
    return Preconditions.checkNotNullFromProvides(instance.createFileManagerViewWithSelection(imageSourceFactoryImpl, selectionHolder, viewFactory, entryAction, dialogFactory, placeholderFactory, thumbnailSize, actionsProvider, context, requestBuilderProvider, appComponent));
  }
}
