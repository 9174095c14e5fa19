/*
 * Fills the injectable fields of RemotePickerPublicFilesViewFactory from five providers stored at
 * construction. injectMembers assigns each target field through a one-line static method. The
 * encryption predicate and the EvmelixPathProvider are taken with get at injection time. The two
 * component builders and the QuickTourCleaner are wrapped with DoubleCheck.lazy and built on their
 * first get. The direct assignments work because the target fields are package-private and share
 * this package.
 */
package com.belnonex.evmelix.views.entity_view.screen.remote_picker;

import com.sellalin.zuzik.itemsview.recyclerview.adapter.DataSource;
import com.sellalin.zuzik.itemsview.recyclerview.adapter.PagedDataSource;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.views.filemanager.entity_view.EntityViewComponentBuilder;
import com.belnonex.evmelix.dependency_injection.qualifiers.screens.DefaultRemotePickerPublicFilesScreen;
import com.belnonex.evmelix.dependency_injection.qualifiers.screens.PagedRemotePickerPublicFilesScreen;
import com.belnonex.evmelix.encryption.predicate.EncryptedRemoteFilePathPredicate;
import com.belnonex.evmelix.provider.EvmelixPathProvider;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnail_provider.cached_provider.QuickTourCleaner;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import java.util.List;

import javax.inject.Provider;

public final class RemotePickerPublicFilesViewFactory_MembersInjector implements MembersInjector<RemotePickerPublicFilesViewFactory> {
  private final Provider<EncryptedRemoteFilePathPredicate> encryptedRemoteFilePathPredicateProvider;

  /**
   * This holds a Provider of EvmelixPathProvider, not the path provider itself; injectMembers
   * calls get on it once per injected factory.
   */
  private final Provider<EvmelixPathProvider> pathProvider;

  private final Provider<EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>>> defaultComponentBuilderProvider;

  private final Provider<EntityViewComponentBuilder<FileInfo, PagedDataSource<FileInfo>>> pagedComponentBuilderProvider;

  private final Provider<QuickTourCleaner> qtCleanerProvider;

  public RemotePickerPublicFilesViewFactory_MembersInjector(
      Provider<EncryptedRemoteFilePathPredicate> encryptedRemoteFilePathPredicateProvider,
      Provider<EvmelixPathProvider> pathProvider,
      Provider<EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>>> defaultComponentBuilderProvider,
      Provider<EntityViewComponentBuilder<FileInfo, PagedDataSource<FileInfo>>> pagedComponentBuilderProvider,
      Provider<QuickTourCleaner> qtCleanerProvider) {
    this.encryptedRemoteFilePathPredicateProvider = encryptedRemoteFilePathPredicateProvider;
    this.pathProvider = pathProvider;
    this.defaultComponentBuilderProvider = defaultComponentBuilderProvider;
    this.pagedComponentBuilderProvider = pagedComponentBuilderProvider;
    this.qtCleanerProvider = qtCleanerProvider;
  }

  public static MembersInjector<RemotePickerPublicFilesViewFactory> create(
      Provider<EncryptedRemoteFilePathPredicate> encryptedRemoteFilePathPredicateProvider,
      Provider<EvmelixPathProvider> pathProvider,
      Provider<EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>>> defaultComponentBuilderProvider,
      Provider<EntityViewComponentBuilder<FileInfo, PagedDataSource<FileInfo>>> pagedComponentBuilderProvider,
      Provider<QuickTourCleaner> qtCleanerProvider) {
    return new RemotePickerPublicFilesViewFactory_MembersInjector(encryptedRemoteFilePathPredicateProvider, pathProvider, defaultComponentBuilderProvider, pagedComponentBuilderProvider, qtCleanerProvider);
  }

  @Override
  public void injectMembers(RemotePickerPublicFilesViewFactory instance) {
    // Eager resolution: failures creating the predicate or the path provider surface while the
    // factory's constructor runs, not inside create.
    injectEncryptedRemoteFilePathPredicate(instance, encryptedRemoteFilePathPredicateProvider.get());
    injectPathProvider(instance, pathProvider.get());
    // Each injection wraps the providers in new DoubleCheck Lazies, so cached builders and cleaner
    // belong to that one factory instance.
    injectDefaultComponentBuilder(instance, DoubleCheck.lazy(defaultComponentBuilderProvider));
    injectPagedComponentBuilder(instance, DoubleCheck.lazy(pagedComponentBuilderProvider));
    injectQtCleaner(instance, DoubleCheck.lazy(qtCleanerProvider));
  }

  public static void injectEncryptedRemoteFilePathPredicate(
      RemotePickerPublicFilesViewFactory instance,
      EncryptedRemoteFilePathPredicate encryptedRemoteFilePathPredicate) {
    instance.encryptedRemoteFilePathPredicate = encryptedRemoteFilePathPredicate;
  }

  /**
   * Neither this method nor the target field carries a qualifier, so the unqualified
   * EvmelixPathProvider binding is used.
   */
  public static void injectPathProvider(RemotePickerPublicFilesViewFactory instance,
      EvmelixPathProvider pathProvider) {
    instance.pathProvider = pathProvider;
  }

  /**
   * The qualifiers on this method and the next mirror those on the factory's fields and choose the
   * public-files list-based and paged bindings.
   */
  @DefaultRemotePickerPublicFilesScreen
  public static void injectDefaultComponentBuilder(RemotePickerPublicFilesViewFactory instance,
      Lazy<EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>>> defaultComponentBuilder) {
    instance.defaultComponentBuilder = defaultComponentBuilder;
  }

  @PagedRemotePickerPublicFilesScreen
  public static void injectPagedComponentBuilder(RemotePickerPublicFilesViewFactory instance,
      Lazy<EntityViewComponentBuilder<FileInfo, PagedDataSource<FileInfo>>> pagedComponentBuilder) {
    instance.pagedComponentBuilder = pagedComponentBuilder;
  }

  /**
   * Stored as given; every create call in the factory calls get on it and receives the same
   * cleaner after the first.
   */
  public static void injectQtCleaner(RemotePickerPublicFilesViewFactory instance,
      Lazy<QuickTourCleaner> qtCleaner) {
    instance.qtCleaner = qtCleaner;
  }
}
