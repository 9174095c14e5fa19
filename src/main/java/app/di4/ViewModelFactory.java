package app.di4;

import android.content.Context;
import app.builder.RequestBuilderProvider;
import app.fileitem.EntityItemViewBinder;
import app.filelist.layout.ThumbnailSize;
import app.filemanager.spacing.FileItemViewFactory;
import app.imagesource.ImageSourceFactoryImpl;
import app.itemdecor.EntryAction;
import com.belnonex.evmelix.views.filemanager.entity_view.EntityViewComponentsBuilder;
import components.AppComponent;
import entity.EntityOptions;
import views.ViewFactory;

/**
 * Factory for EntityViewComponentsBuilder that gathers ten dependencies and hands them to
 * FileManagerFactory.createFileManagerView. Field names such as connection, authProvider and
 * callbacks do not describe their types; rely on the type parameters when wiring. ThumbnailSize
 * here is the app.filelist.layout type, not the app.thumbnail2 one used elsewhere in this package.
 */
public final class ViewModelFactory implements Ap.e_2<EntityViewComponentsBuilder> {
  private final Qr.a_2<ImageSourceFactoryImpl> fileModel;

  private final Qr.a_2<ViewFactory> connection;

  private final Qr.a_2<EntryAction> authProvider;

  private final Qr.a_2<EntityItemViewBinder> binderProvider;

  private final Qr.a_2<FileItemViewFactory> itemViewFactoryProvider;

  private final Qr.a_2<ThumbnailSize> thumbnailSizeProvider;

  private final Qr.a_2<EntityOptions> optionsProvider;

  private final Qr.a_2<Context> contextProvider;

  private final Qr.a_2<RequestBuilderProvider> callbacks;

  private final Qr.a_2<AppComponent> componentProvider;

  public ViewModelFactory(Qr.a_2<ImageSourceFactoryImpl> fileModel,
      Qr.a_2<ViewFactory> connection, Qr.a_2<EntryAction> authProvider,
      Qr.a_2<EntityItemViewBinder> binderProvider,
      Qr.a_2<FileItemViewFactory> itemViewFactoryProvider, Qr.a_2<ThumbnailSize> thumbnailSizeProvider,
      Qr.a_2<EntityOptions> optionsProvider, Qr.a_2<Context> contextProvider,
      Qr.a_2<RequestBuilderProvider> callbacks, Qr.a_2<AppComponent> componentProvider) {
    this.fileModel = fileModel;
    this.connection = connection;
    this.authProvider = authProvider;
    this.binderProvider = binderProvider;
    this.itemViewFactoryProvider = itemViewFactoryProvider;
    this.thumbnailSizeProvider = thumbnailSizeProvider;
    this.optionsProvider = optionsProvider;
    this.contextProvider = contextProvider;
    this.callbacks = callbacks;
    this.componentProvider = componentProvider;
  }

  public static ViewModelFactory create(Qr.a_2<ImageSourceFactoryImpl> fileModel,
      Qr.a_2<ViewFactory> connection, Qr.a_2<EntryAction> authProvider,
      Qr.a_2<EntityItemViewBinder> binderProvider,
      Qr.a_2<FileItemViewFactory> itemViewFactoryProvider, Qr.a_2<ThumbnailSize> thumbnailSizeProvider,
      Qr.a_2<EntityOptions> optionsProvider, Qr.a_2<Context> contextProvider,
      Qr.a_2<RequestBuilderProvider> callbacks, Qr.a_2<AppComponent> componentProvider) {
    return new ViewModelFactory(fileModel, connection, authProvider, binderProvider, itemViewFactoryProvider, thumbnailSizeProvider, optionsProvider, contextProvider, callbacks, componentProvider);
  }

  /**
   * Parameter order is positional and must match createFileManagerView exactly; several adjacent
   * parameters differ only by type, so reordering compiles only if the types also move.
   */
  public static EntityViewComponentsBuilder provideEntityView(ImageSourceFactoryImpl fileModel,
      ViewFactory connection, EntryAction authProvider, EntityItemViewBinder binder,
      FileItemViewFactory itemViewFactory, ThumbnailSize thumbnailSize, EntityOptions options,
      Context contextProvider, RequestBuilderProvider callbacks, AppComponent component) {
    return Ap.h_2.d(FileManagerFactory.createFileManagerView(fileModel, connection, authProvider, binder, itemViewFactory, thumbnailSize, options, contextProvider, callbacks, component));
  }

  @Override
  public EntityViewComponentsBuilder get() {
    // Every provider is resolved on each call, so each builder gets whatever instances those
    // providers hand out at that moment.
    return provideEntityView(fileModel.get(), connection.get(), authProvider.get(), binderProvider.get(), itemViewFactoryProvider.get(), thumbnailSizeProvider.get(), optionsProvider.get(), contextProvider.get(), callbacks.get(), componentProvider.get());
  }
}
