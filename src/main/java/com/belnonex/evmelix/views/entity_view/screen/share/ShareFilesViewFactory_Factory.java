/*
 * Holds providers for every dependency of ShareFilesViewFactory except the Context, which get
 * takes as an argument. get resolves the API wrapper, the repository and the gateway factory at
 * once. The component builder and the cleaner are wrapped in DoubleCheck.lazy, so each is created
 * only when the factory first asks for it and is cached after that.
 */
package com.belnonex.evmelix.views.entity_view.screen.share;

import android.content.Context;

import com.sellalin.zuzik.itemsview.recyclerview.adapter.DataSource;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.core.api.dal.ShareLinkEntity;
import com.belnonex.evmelix.core.repository.PidRepository;
import com.belnonex.evmelix.core.views.filemanager.entity_view.EntityViewComponentBuilder;
import com.belnonex.evmelix.entity_view.entity_gateway.share.ShareFilesGatewayFactory;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnail_provider.cached_provider.QuickTourCleaner;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import java.util.List;

import javax.inject.Provider;

public final class ShareFilesViewFactory_Factory {
  private final Provider<ApiClientWrapper> apiClientWrapperProvider;

  private final Provider<PidRepository> pidRepositoryProvider;

  private final Provider<ShareFilesGatewayFactory> shareFilesGatewayFactoryProvider;

  private final Provider<EntityViewComponentBuilder<ShareLinkEntity, DataSource<List<ShareLinkEntity>>>> componentBuilderProvider;

  private final Provider<QuickTourCleaner> qtCleanerProvider;

  /**
   * Stores the providers without calling them, so nothing is resolved until get runs.
   */
  public ShareFilesViewFactory_Factory(Provider<ApiClientWrapper> apiClientWrapperProvider,
      Provider<PidRepository> pidRepositoryProvider,
      Provider<ShareFilesGatewayFactory> shareFilesGatewayFactoryProvider,
      Provider<EntityViewComponentBuilder<ShareLinkEntity, DataSource<List<ShareLinkEntity>>>> componentBuilderProvider,
      Provider<QuickTourCleaner> qtCleanerProvider) {
    this.apiClientWrapperProvider = apiClientWrapperProvider;
    this.pidRepositoryProvider = pidRepositoryProvider;
    this.shareFilesGatewayFactoryProvider = shareFilesGatewayFactoryProvider;
    this.componentBuilderProvider = componentBuilderProvider;
    this.qtCleanerProvider = qtCleanerProvider;
  }

  /**
   * Each call builds a new factory with new Lazy wrappers, so the cached builder and cleaner
   * belong to one factory and are not shared between factories.
   */
  public ShareFilesViewFactory get(Context context) {
    return newInstance(context, apiClientWrapperProvider.get(), pidRepositoryProvider.get(), shareFilesGatewayFactoryProvider.get(), DoubleCheck.lazy(componentBuilderProvider), DoubleCheck.lazy(qtCleanerProvider));
  }

  /**
   * A static entry point that does the same as the constructor.
   */
  public static ShareFilesViewFactory_Factory create(
      Provider<ApiClientWrapper> apiClientWrapperProvider,
      Provider<PidRepository> pidRepositoryProvider,
      Provider<ShareFilesGatewayFactory> shareFilesGatewayFactoryProvider,
      Provider<EntityViewComponentBuilder<ShareLinkEntity, DataSource<List<ShareLinkEntity>>>> componentBuilderProvider,
      Provider<QuickTourCleaner> qtCleanerProvider) {
    return new ShareFilesViewFactory_Factory(apiClientWrapperProvider, pidRepositoryProvider, shareFilesGatewayFactoryProvider, componentBuilderProvider, qtCleanerProvider);
  }

  /**
   * Builds the factory directly from ready values without touching any provider, and get uses it
   * after resolving those values.
   */
  public static ShareFilesViewFactory newInstance(Context context,
      ApiClientWrapper apiClientWrapper, PidRepository pidRepository,
      ShareFilesGatewayFactory shareFilesGatewayFactory,
      Lazy<EntityViewComponentBuilder<ShareLinkEntity, DataSource<List<ShareLinkEntity>>>> componentBuilder,
      Lazy<QuickTourCleaner> qtCleaner) {
    return new ShareFilesViewFactory(context, apiClientWrapper, pidRepository, shareFilesGatewayFactory, componentBuilder, qtCleaner);
  }
}
