/*
 * Supplies the local files part of the dependency graph: an image cache taken from the shared
 * ImageLoader, a file manager, and two configured EntityViewComponentBuilder instances, one for
 * the local files screen and one for the download local files screen. The local files builder is
 * assembled from scratch. The download builder starts from a copy of the builder qualified as
 * DefaultRemotePickerScreen and overrides only resource availability, thumbnails and layout. Both
 * builders have the same type, so the LocalFilesScreen and DownloadLocalFilesScreen qualifiers are
 * what tell them apart, and each injection point must name the matching one. Both builders and the
 * cache are Singleton-scoped, so one instance per component is shared by everything that injects
 * them.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import android.content.Context;

import com.sellalin.zuzik.itemsview.gateway.null_objects.NullKeyValueGatewayFactory;
import com.sellalin.zuzik.itemsview.recyclerview.adapter.DataSource;
import com.sellalin.zuzik.itemsview.recyclerview.external_resource_availability.AllUnavailableExternalResourceAvailability;
import com.sellalin.zuzik.itemsview.recyclerview.item_selection_availability.AllUnavailableItemSelectionAvailability;
import com.sellalin.zuzik.itemsview.recyclerview.items_view_select_mode_closing_behavior.DoNotCloseSelectModeWhenSelectionChangedStrategy;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.image.loading.ImageLoader;
import com.belnonex.evmelix.core.image.loading.ImageLoaderCache;
import com.belnonex.evmelix.core.image.loading.options.ImageLoaderOptions;
import com.belnonex.evmelix.core.manager.LocalFileManager;
import com.belnonex.evmelix.core.manager.interfaces.sharelink.ILocalFileManager;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.core.optional.Optional;
import com.belnonex.evmelix.core.utils.file_view_display_params.GalleryInfoSorter;
import com.belnonex.evmelix.core.utils.file_view_display_params.GridModeConfig;
import com.belnonex.evmelix.core.utils.file_view_display_params.SortType;
import com.belnonex.evmelix.core.utils.file_view_display_params.repository.EntityViewDisplayParamsRepository;
import com.belnonex.evmelix.core.views.filemanager.entity_view.DefaultItemViewAdapterFactory;
import com.belnonex.evmelix.core.views.filemanager.entity_view.EntityViewComponentBuilder;
import com.belnonex.evmelix.core.views.filemanager.entity_view.entity_view_decorator.EntityViewDecorator;
import com.belnonex.evmelix.core.views.filemanager.entity_view.error_handler.MessageErrorHandler;
import com.belnonex.evmelix.core.views.filemanager.external_resource_availability.FileInfoExternalResourceAvailability;
import com.belnonex.evmelix.core.views.filemanager.item_selection_availability.OnlyFilesItemSelectionAvailability;
import com.belnonex.evmelix.core.views.sort_view.SortViewFactory;
import com.belnonex.evmelix.dependency_injection.qualifiers.message.SnackBarMessage;
import com.belnonex.evmelix.dependency_injection.qualifiers.screens.DefaultGridComponentsFactory;
import com.belnonex.evmelix.dependency_injection.qualifiers.screens.DefaultRemotePickerScreen;
import com.belnonex.evmelix.dependency_injection.qualifiers.screens.DownloadLocalFilesScreen;
import com.belnonex.evmelix.dependency_injection.qualifiers.screens.LocalFilesScreen;
import com.belnonex.evmelix.dependency_injection.qualifiers.screens.LocalImagesCache;
import com.belnonex.evmelix.dependency_injection.qualifiers.thumbnails.ListItem;
import com.belnonex.evmelix.entity_view.exception_transformations.LocalFilesExceptionTransformation;
import com.belnonex.evmelix.views.entity_view.entity_item_view.enable_strategy.NullEnabledStrategy;
import com.belnonex.evmelix.views.entity_view.entity_item_view.enable_strategy.OnlyFolderEnabledStrategy;
import com.belnonex.evmelix.views.entity_view.entity_item_view.factory.EvmeLixClipboardListFileItemViewFactory;
import com.belnonex.evmelix.views.entity_view.entity_item_view.factory.grid.GridComponentsFactory;
import com.belnonex.evmelix.views.entity_view.layout_mode_strategy.EvmeLixLayoutModeStrategy;
import com.belnonex.evmelix.views.entity_view.placeholder_view_factory.EvmeLixLocalFilesViewPlaceholderFactory;

import dagger.Provides;

import java.util.List;

import javax.inject.Singleton;

@dagger.Module
public class LocalFilesModule {
	/**
	 * Exposes whatever cache the injected ImageLoader reports, under the LocalImagesCache
	 * qualifier; because the binding is Singleton-scoped, getCache is asked at most once per
	 * component and later injections reuse that result.
	 */
	@Provides
	@LocalImagesCache
	@Singleton
	ImageLoaderCache provideLocalImagesCacheImageLoaderCache(ImageLoader imageLoader) {
		return imageLoader.getCache();
	}

	/**
	 * Unscoped, so every injection point receives a new LocalFileManager.
	 */
	@Provides
	ILocalFileManager provideILocalFileManager() {
		return new LocalFileManager();
	}

	/**
	 * Builds the list and grid configuration for the local files screen from injected display
	 * settings, image loading inputs and messaging. Errors reach the user through a
	 * MessageErrorHandler that uses the SnackBarMessage-qualified factory, and exceptions are
	 * first passed through a LocalFilesExceptionTransformation built with the same Context.
	 */
	@LocalFilesScreen
	@Provides
	@Singleton
	EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>> provideLocalFilesScreenEntityViewComponentBuilder(EntityViewDecorator entityViewDecorator,
	                                                                                                                   ImageLoader imageLoader,
	                                                                                                                   @ListItem ImageLoaderOptions listImagesOptions,
	                                                                                                                   @DefaultGridComponentsFactory GridComponentsFactory gridComponentsFactory,
	                                                                                                                   GridModeConfig gridModeConfig,
	                                                                                                                   SortViewFactory<SortType> sortViewFactory,
	                                                                                                                   Context context,
	                                                                                                                   @SnackBarMessage MessageBuilderFactory messageBuilderFactory,
	                                                                                                                   EntityViewDisplayParamsRepository repository) {
		// Each builder gets its own GalleryInfoSorter and reads display parameters from the
		// injected repository. Thumbnails come from the null gateway singleton. The layout
		// strategy is wrapped in Optional.of, so this screen always has one. Its list item view
		// factory receives a separate OnlyFilesItemSelectionAvailability instance from the one
		// given to itemSelectionAvailability, together with NullEnabledStrategy, the ListItem
		// image options and the loader.
		return new EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>>()
				.sorter(new GalleryInfoSorter<>())
				.entityViewDisplayParamsRepository(repository)
				.thumbnailGatewayFactory(NullKeyValueGatewayFactory.getInstance())
				.placeholderViewFactory(new EvmeLixLocalFilesViewPlaceholderFactory())
				.itemSelectionAvailability(new OnlyFilesItemSelectionAvailability())
				.externalResourceAvailability(new FileInfoExternalResourceAvailability())
				.itemsAdapterFactory(new DefaultItemViewAdapterFactory<>())
				.entityViewDecorator(entityViewDecorator)
				.layoutModeStrategy(
						Optional.of(
								new EvmeLixLayoutModeStrategy<>(
										new EvmeLixClipboardListFileItemViewFactory(
												new OnlyFilesItemSelectionAvailability(),
												NullEnabledStrategy.getInstance(),
												listImagesOptions,
												imageLoader),
										gridComponentsFactory,
										gridModeConfig
								)
						)
				)
				.sortViewFactory(sortViewFactory)
				.selectModeClosingStrategy(new DoNotCloseSelectModeWhenSelectionChangedStrategy())
				.errorHandler(new MessageErrorHandler(context, messageBuilderFactory, new LocalFilesExceptionTransformation(context)));
	}

	/**
	 * Derives the download screen builder from the DefaultRemotePickerScreen builder instead of
	 * repeating its setup. Settings not overridden here, such as sorter, error handler and sort
	 * view, are whatever the copied builder carries.
	 */
	@DownloadLocalFilesScreen
	@Provides
	@Singleton
	EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>> provideDownloadLocalFilesScreenEntityViewComponentBuilder(@DefaultRemotePickerScreen EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>> unSelectableViewComponentBuilder,
	                                                                                                                           ImageLoader imageLoader,
	                                                                                                                           @ListItem ImageLoaderOptions listImagesOptions,
	                                                                                                                           @DefaultGridComponentsFactory GridComponentsFactory gridComponentsFactory,
	                                                                                                                           GridModeConfig gridModeConfig) {
		// The overrides are applied to the result of copy() rather than to the injected builder,
		// which is itself a shared binding. External resources use
		// AllUnavailableExternalResourceAvailability and thumbnails use the null gateway. In the
		// item view factory, AllUnavailableItemSelectionAvailability and OnlyFolderEnabledStrategy
		// take the places that OnlyFilesItemSelectionAvailability and NullEnabledStrategy hold on
		// the local files screen, while image options, loader, grid factory and grid config are
		// the same kinds of inputs.
		return unSelectableViewComponentBuilder.copy()
				.externalResourceAvailability(AllUnavailableExternalResourceAvailability.getInstance())
				.thumbnailGatewayFactory(NullKeyValueGatewayFactory.getInstance())
				.layoutModeStrategy(
						Optional.of(
								new EvmeLixLayoutModeStrategy<>(
										new EvmeLixClipboardListFileItemViewFactory(
												AllUnavailableItemSelectionAvailability.getInstance(),
												OnlyFolderEnabledStrategy.getInstance(),
												listImagesOptions,
												imageLoader),
										gridComponentsFactory,
										gridModeConfig
								)
						)
				);
	}
}
