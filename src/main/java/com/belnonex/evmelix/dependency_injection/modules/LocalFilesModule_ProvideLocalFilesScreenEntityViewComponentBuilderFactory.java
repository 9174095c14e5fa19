/*
 * Bridges Dagger's Provider graph to LocalFilesModule's local files screen builder method. The
 * constructor keeps the module plus nine dependency providers. get resolves all of them at call
 * time and passes them, in the module method's parameter order, to the static provide method,
 * which calls the module and refuses a null result. Nothing is cached here, so whether the builder
 * is shared depends on how the component wraps this factory.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import android.content.Context;

import com.sellalin.zuzik.itemsview.recyclerview.adapter.DataSource;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.image.loading.ImageLoader;
import com.belnonex.evmelix.core.image.loading.options.ImageLoaderOptions;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.core.utils.file_view_display_params.GridModeConfig;
import com.belnonex.evmelix.core.utils.file_view_display_params.SortType;
import com.belnonex.evmelix.core.utils.file_view_display_params.repository.EntityViewDisplayParamsRepository;
import com.belnonex.evmelix.core.views.filemanager.entity_view.EntityViewComponentBuilder;
import com.belnonex.evmelix.core.views.filemanager.entity_view.entity_view_decorator.EntityViewDecorator;
import com.belnonex.evmelix.core.views.sort_view.SortViewFactory;
import com.belnonex.evmelix.views.entity_view.entity_item_view.factory.grid.GridComponentsFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class LocalFilesModule_ProvideLocalFilesScreenEntityViewComponentBuilderFactory implements Factory<EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>>> {
  private final LocalFilesModule module;

  private final Provider<EntityViewDecorator> entityViewDecoratorProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * Stands for the ListItem-qualified options in the module. Qualifiers are not carried by these
   * field types, so swapping two providers of the same type would still compile but would hand the
   * wrong options to the screen.
   */
  private final Provider<ImageLoaderOptions> listImageOptionsProvider;

  private final Provider<GridComponentsFactory> componentsFactoryProvider;

  private final Provider<GridModeConfig> gridModeConfigProvider;

  private final Provider<SortViewFactory<SortType>> sortViewFactoryProvider;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the SnackBarMessage-qualified factory that the module gives to the screen's
   * MessageErrorHandler.
   */
  private final Provider<MessageBuilderFactory> snackBarMessageBuilderFactoryProvider;

  /**
   * Supplies the repository that the module passes to the builder's
   * entityViewDisplayParamsRepository setting.
   */
  private final Provider<EntityViewDisplayParamsRepository> filesEntityViewDisplayParamsRepositoryProvider;

  /**
   * Only stores the providers; none of them is called until get.
   */
  public LocalFilesModule_ProvideLocalFilesScreenEntityViewComponentBuilderFactory(
      LocalFilesModule module, Provider<EntityViewDecorator> entityViewDecoratorProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<ImageLoaderOptions> listImageOptionsProvider,
      Provider<GridComponentsFactory> componentsFactoryProvider,
      Provider<GridModeConfig> gridModeConfigProvider,
      Provider<SortViewFactory<SortType>> sortViewFactoryProvider, Provider<Context> contextProvider,
      Provider<MessageBuilderFactory> snackBarMessageBuilderFactoryProvider,
      Provider<EntityViewDisplayParamsRepository> filesEntityViewDisplayParamsRepositoryProvider) {
    this.module = module;
    this.entityViewDecoratorProvider = entityViewDecoratorProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.listImageOptionsProvider = listImageOptionsProvider;
    this.componentsFactoryProvider = componentsFactoryProvider;
    this.gridModeConfigProvider = gridModeConfigProvider;
    this.sortViewFactoryProvider = sortViewFactoryProvider;
    this.contextProvider = contextProvider;
    this.snackBarMessageBuilderFactoryProvider = snackBarMessageBuilderFactoryProvider;
    this.filesEntityViewDisplayParamsRepositoryProvider = filesEntityViewDisplayParamsRepositoryProvider;
  }

  @Override
  public EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>> get() {
    // Passes the module and then nine resolved values, each provider's get called once per call
    // and in the module's parameter order. If any provider throws, the module method never runs.
    return provideLocalFilesScreenEntityViewComponentBuilder(module, entityViewDecoratorProvider.get(), imageLoaderProvider.get(), listImageOptionsProvider.get(), componentsFactoryProvider.get(), gridModeConfigProvider.get(), sortViewFactoryProvider.get(), contextProvider.get(), snackBarMessageBuilderFactoryProvider.get(), filesEntityViewDisplayParamsRepositoryProvider.get());
  }

  /**
   * Mirrors the constructor argument for argument, so a change to the module method's parameters
   * has to be matched here, in the constructor and in get.
   */
  public static LocalFilesModule_ProvideLocalFilesScreenEntityViewComponentBuilderFactory create(
      LocalFilesModule module, Provider<EntityViewDecorator> entityViewDecoratorProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<ImageLoaderOptions> listImageOptionsProvider,
      Provider<GridComponentsFactory> componentsFactoryProvider,
      Provider<GridModeConfig> gridModeConfigProvider,
      Provider<SortViewFactory<SortType>> sortViewFactoryProvider, Provider<Context> contextProvider,
      Provider<MessageBuilderFactory> snackBarMessageBuilderFactoryProvider,
      Provider<EntityViewDisplayParamsRepository> filesEntityViewDisplayParamsRepositoryProvider) {
    return new LocalFilesModule_ProvideLocalFilesScreenEntityViewComponentBuilderFactory(module, entityViewDecoratorProvider, imageLoaderProvider, listImageOptionsProvider, componentsFactoryProvider, gridModeConfigProvider, sortViewFactoryProvider, contextProvider, snackBarMessageBuilderFactoryProvider, filesEntityViewDisplayParamsRepositoryProvider);
  }

  /**
   * Throws a NullPointerException if the module method returns null.
   */
  public static EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>> provideLocalFilesScreenEntityViewComponentBuilder(LocalFilesModule instance, EntityViewDecorator entityViewDecorator, ImageLoader imageLoader, ImageLoaderOptions listImagesOptions, GridComponentsFactory gridComponentsFactory, GridModeConfig gridModeConfig, SortViewFactory<SortType> sortViewFactory, Context context, MessageBuilderFactory messageBuilderFactory, EntityViewDisplayParamsRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocalFilesScreenEntityViewComponentBuilder(entityViewDecorator, imageLoader, listImagesOptions, gridComponentsFactory, gridModeConfig, sortViewFactory, context, messageBuilderFactory, repository));
  }
}
