/*
 * Produces LocalFilesViewFactory instances from dagger Providers. get reads the Context provider
 * immediately. It wraps the component builder and cleaner providers in DoubleCheck.lazy, so each
 * of those providers is asked at most once per Lazy, and only on first use. Every get call builds
 * a new factory with new Lazy wrappers, so separate factories do not share cached values unless
 * the providers themselves are scoped. newInstance takes ready-made values for callers that
 * already hold them.
 */
package com.belnonex.evmelix.views.entity_view.screen.local;

import android.content.Context;

import com.sellalin.zuzik.itemsview.recyclerview.adapter.DataSource;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.views.filemanager.entity_view.EntityViewComponentBuilder;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnail_provider.cached_provider.QuickTourCleaner;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class LocalFilesViewFactory_Factory implements Factory<LocalFilesViewFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>>> componentBuilderProvider;

  private final Provider<QuickTourCleaner> qtCleanerProvider;

  public LocalFilesViewFactory_Factory(Provider<Context> contextProvider,
      Provider<EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>>> componentBuilderProvider,
      Provider<QuickTourCleaner> qtCleanerProvider) {
    this.contextProvider = contextProvider;
    this.componentBuilderProvider = componentBuilderProvider;
    this.qtCleanerProvider = qtCleanerProvider;
  }

  @Override
  public LocalFilesViewFactory get() {
    return newInstance(contextProvider.get(), DoubleCheck.lazy(componentBuilderProvider), DoubleCheck.lazy(qtCleanerProvider));  }

  public static LocalFilesViewFactory_Factory create(Provider<Context> contextProvider,
      Provider<EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>>> componentBuilderProvider,
      Provider<QuickTourCleaner> qtCleanerProvider) {
    return new LocalFilesViewFactory_Factory(contextProvider, componentBuilderProvider, qtCleanerProvider);
  }

  public static LocalFilesViewFactory newInstance(Context context,
      Lazy<EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>>> componentBuilder,
      Lazy<QuickTourCleaner> qtCleaner) {
    return new LocalFilesViewFactory(context, componentBuilder, qtCleaner);
  }
}
