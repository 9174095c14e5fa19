/*
 * Assembles an EntityViewComponentsBuilder through FileManagerFactory.createFileManagerView from
 * ten inputs. These include an image source factory, a view factory, an entry action, an item
 * binder, an item view factory, the layout thumbnail size, entity options, a Context, a request
 * builder provider and an AppComponent. get() resolves every provider, then passes the values on
 * in constructor order.
 */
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
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ViewModelFactory implements Factory<EntityViewComponentsBuilder> {
  /**
   * This supplies the ImageSourceFactoryImpl, which is the first argument despite the field's
   * name.
   */
  private final Provider<ImageSourceFactoryImpl> fileModel;

  /**
   * This supplies the ViewFactory, the second argument.
   */
  private final Provider<ViewFactory> connection;

  /**
   * This supplies the EntryAction, the third argument.
   */
  private final Provider<EntryAction> authProvider;

  /**
   * Supplies the EntityItemViewBinder, the fourth argument.
   */
  private final Provider<EntityItemViewBinder> binderProvider;

  /**
   * Supplies the FileItemViewFactory, the fifth argument.
   */
  private final Provider<FileItemViewFactory> itemViewFactoryProvider;

  /**
   * This is the layout ThumbnailSize produced by LayoutThumbnailSizeFactory's type, not the core
   * thumbnails type.
   */
  private final Provider<ThumbnailSize> thumbnailSizeProvider;

  /**
   * Supplies the EntityOptions, the seventh argument.
   */
  private final Provider<EntityOptions> optionsProvider;

  /**
   * Supplies the Context, the eighth argument.
   */
  private final Provider<Context> contextProvider;

  /**
   * This supplies the RequestBuilderProvider, the ninth argument, despite the field's name.
   */
  private final Provider<RequestBuilderProvider> callbacks;

  /**
   * Supplies the AppComponent, the tenth and last argument.
   */
  private final Provider<AppComponent> componentProvider;

  /**
   * The ten providers are stored without being resolved, so nothing is built until get() is
   * called.
   */
  public ViewModelFactory(Provider<ImageSourceFactoryImpl> fileModel,
      Provider<ViewFactory> connection, Provider<EntryAction> authProvider,
      Provider<EntityItemViewBinder> binderProvider,
      Provider<FileItemViewFactory> itemViewFactoryProvider, Provider<ThumbnailSize> thumbnailSizeProvider,
      Provider<EntityOptions> optionsProvider, Provider<Context> contextProvider,
      Provider<RequestBuilderProvider> callbacks, Provider<AppComponent> componentProvider) {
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

  public static ViewModelFactory create(Provider<ImageSourceFactoryImpl> fileModel,
      Provider<ViewFactory> connection, Provider<EntryAction> authProvider,
      Provider<EntityItemViewBinder> binderProvider,
      Provider<FileItemViewFactory> itemViewFactoryProvider, Provider<ThumbnailSize> thumbnailSizeProvider,
      Provider<EntityOptions> optionsProvider, Provider<Context> contextProvider,
      Provider<RequestBuilderProvider> callbacks, Provider<AppComponent> componentProvider) {
    return new ViewModelFactory(fileModel, connection, authProvider, binderProvider, itemViewFactoryProvider, thumbnailSizeProvider, optionsProvider, contextProvider, callbacks, componentProvider);
  }

  /**
   * Most parameter types differ, so mixing up their order fails to compile. A null builder from
   * createFileManagerView throws.
   */
  public static EntityViewComponentsBuilder provideEntityView(ImageSourceFactoryImpl fileModel,
      ViewFactory connection, EntryAction authProvider, EntityItemViewBinder binder,
      FileItemViewFactory itemViewFactory, ThumbnailSize thumbnailSize, EntityOptions options,
      Context contextProvider, RequestBuilderProvider callbacks, AppComponent component) {
    return Preconditions.checkNotNullFromProvides(FileManagerFactory.createFileManagerView(fileModel, connection, authProvider, binder, itemViewFactory, thumbnailSize, options, contextProvider, callbacks, component));
  }

  @Override
  public EntityViewComponentsBuilder get() {
    // All ten providers are resolved left to right on every call, and a failure in any of them
    // stops the build before createFileManagerView runs.
    return provideEntityView(fileModel.get(), connection.get(), authProvider.get(), binderProvider.get(), itemViewFactoryProvider.get(), thumbnailSizeProvider.get(), optionsProvider.get(), contextProvider.get(), callbacks.get(), componentProvider.get());
  }
}
