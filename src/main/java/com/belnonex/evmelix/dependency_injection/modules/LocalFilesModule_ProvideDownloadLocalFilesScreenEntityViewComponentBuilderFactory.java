/*
 * Lets Dagger obtain the download local files screen builder by pulling each dependency from its
 * Provider and passing them to the module method. Dependencies are resolved each time get is
 * called, not when the factory is built, and this class caches nothing. The static provide method
 * can also be called directly with ready instances; like get, it turns a null module result into a
 * NullPointerException.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.sellalin.zuzik.itemsview.recyclerview.adapter.DataSource;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.image.loading.ImageLoader;
import com.belnonex.evmelix.core.image.loading.options.ImageLoaderOptions;
import com.belnonex.evmelix.core.utils.file_view_display_params.GridModeConfig;
import com.belnonex.evmelix.core.views.filemanager.entity_view.EntityViewComponentBuilder;
import com.belnonex.evmelix.views.entity_view.entity_item_view.factory.grid.GridComponentsFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class LocalFilesModule_ProvideDownloadLocalFilesScreenEntityViewComponentBuilderFactory implements Factory<EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>>> {
  private final LocalFilesModule module;

  /**
   * Supplies the builder whose copy becomes the base of the download screen builder. The
   * DefaultRemotePickerScreen qualifier does not appear on this field type, so whoever constructs
   * the factory must pass the matching provider.
   */
  private final Provider<EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>>> unSelectableViewComponentBuilderProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * Supplies the ListItem-qualified image options; as with the other fields, nothing here checks
   * that the correctly qualified provider was passed.
   */
  private final Provider<ImageLoaderOptions> listImageOptionsProvider;

  private final Provider<GridComponentsFactory> componentsFactoryProvider;

  private final Provider<GridModeConfig> gridModeConfigProvider;

  /**
   * Only stores the providers, so constructing the factory resolves nothing; the parameter order
   * after the module matches the module method's parameter order.
   */
  public LocalFilesModule_ProvideDownloadLocalFilesScreenEntityViewComponentBuilderFactory(
      LocalFilesModule module,
      Provider<EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>>> unSelectableViewComponentBuilderProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<ImageLoaderOptions> listImageOptionsProvider,
      Provider<GridComponentsFactory> componentsFactoryProvider,
      Provider<GridModeConfig> gridModeConfigProvider) {
    this.module = module;
    this.unSelectableViewComponentBuilderProvider = unSelectableViewComponentBuilderProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.listImageOptionsProvider = listImageOptionsProvider;
    this.componentsFactoryProvider = componentsFactoryProvider;
    this.gridModeConfigProvider = gridModeConfigProvider;
  }

  @Override
  public EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>> get() {
    // Every call invokes each provider's get once, in parameter order, and runs the module method
    // anew; a provider that throws stops the call before the module runs. A single shared builder
    // only results if the caller caches the value, as a scoped binding does.
    return provideDownloadLocalFilesScreenEntityViewComponentBuilder(module, unSelectableViewComponentBuilderProvider.get(), imageLoaderProvider.get(), listImageOptionsProvider.get(), componentsFactoryProvider.get(), gridModeConfigProvider.get());
  }

  public static LocalFilesModule_ProvideDownloadLocalFilesScreenEntityViewComponentBuilderFactory create(
      LocalFilesModule module,
      Provider<EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>>> unSelectableViewComponentBuilderProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<ImageLoaderOptions> listImageOptionsProvider,
      Provider<GridComponentsFactory> componentsFactoryProvider,
      Provider<GridModeConfig> gridModeConfigProvider) {
    return new LocalFilesModule_ProvideDownloadLocalFilesScreenEntityViewComponentBuilderFactory(module, unSelectableViewComponentBuilderProvider, imageLoaderProvider, listImageOptionsProvider, componentsFactoryProvider, gridModeConfigProvider);
  }

  /**
   * Rejects a null result with a NullPointerException, so the non-null contract of the provides
   * method holds for direct callers too.
   */
  public static EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>> provideDownloadLocalFilesScreenEntityViewComponentBuilder(LocalFilesModule instance, EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>> unSelectableViewComponentBuilder, ImageLoader imageLoader, ImageLoaderOptions listImagesOptions, GridComponentsFactory gridComponentsFactory, GridModeConfig gridModeConfig) {
    return Preconditions.checkNotNullFromProvides(instance.provideDownloadLocalFilesScreenEntityViewComponentBuilder(unSelectableViewComponentBuilder, imageLoader, listImagesOptions, gridComponentsFactory, gridModeConfig));
  }
}
