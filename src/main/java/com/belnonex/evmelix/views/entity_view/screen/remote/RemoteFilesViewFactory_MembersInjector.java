/*
 * Assigns the four injectable fields of a RemoteFilesViewFactory from Dagger providers, with one
 * static method per field. The encryption predicate is taken from its provider straight away. The
 * two component builders and the quick tour cleaner are wrapped with DoubleCheck.lazy, so each is
 * obtained on the first Lazy.get, and that instance is then reused by the same factory. The
 * qualifier annotations on the builder methods match those on the fields, which keeps the paged
 * and default bindings apart.
 */
package com.belnonex.evmelix.views.entity_view.screen.remote;

import com.sellalin.zuzik.itemsview.recyclerview.adapter.DataSource;
import com.sellalin.zuzik.itemsview.recyclerview.adapter.PagedDataSource;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.views.filemanager.entity_view.EntityViewComponentBuilder;
import com.belnonex.evmelix.dependency_injection.qualifiers.screens.DefaultRemoteFilesScreen;
import com.belnonex.evmelix.dependency_injection.qualifiers.screens.PagedRemoteFilesScreen;
import com.belnonex.evmelix.encryption.predicate.EncryptedRemoteFilePathPredicate;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnail_provider.cached_provider.QuickTourCleaner;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import java.util.List;

import javax.inject.Provider;

public final class RemoteFilesViewFactory_MembersInjector implements MembersInjector<RemoteFilesViewFactory> {
  /**
   * Read eagerly in injectMembers, unlike the other three providers.
   */
  private final Provider<EncryptedRemoteFilePathPredicate> encryptedRemoteFilePathPredicateProvider;

  private final Provider<EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>>> defaultComponentBuilderProvider;

  private final Provider<EntityViewComponentBuilder<FileInfo, PagedDataSource<FileInfo>>> pagedComponentBuilderProvider;

  private final Provider<QuickTourCleaner> qtCleanerProvider;

  /**
   * The parameter order here (predicate, default builder, paged builder, cleaner) matches create
   * and differs from the order in which the factory class declares its fields.
   */
  public RemoteFilesViewFactory_MembersInjector(
      Provider<EncryptedRemoteFilePathPredicate> encryptedRemoteFilePathPredicateProvider,
      Provider<EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>>> defaultComponentBuilderProvider,
      Provider<EntityViewComponentBuilder<FileInfo, PagedDataSource<FileInfo>>> pagedComponentBuilderProvider,
      Provider<QuickTourCleaner> qtCleanerProvider) {
    this.encryptedRemoteFilePathPredicateProvider = encryptedRemoteFilePathPredicateProvider;
    this.defaultComponentBuilderProvider = defaultComponentBuilderProvider;
    this.pagedComponentBuilderProvider = pagedComponentBuilderProvider;
    this.qtCleanerProvider = qtCleanerProvider;
  }

  /**
   * Forwards its arguments to the constructor in the same order.
   */
  public static MembersInjector<RemoteFilesViewFactory> create(
      Provider<EncryptedRemoteFilePathPredicate> encryptedRemoteFilePathPredicateProvider,
      Provider<EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>>> defaultComponentBuilderProvider,
      Provider<EntityViewComponentBuilder<FileInfo, PagedDataSource<FileInfo>>> pagedComponentBuilderProvider,
      Provider<QuickTourCleaner> qtCleanerProvider) {
    return new RemoteFilesViewFactory_MembersInjector(encryptedRemoteFilePathPredicateProvider, defaultComponentBuilderProvider, pagedComponentBuilderProvider, qtCleanerProvider);
  }

  /**
   * Each call wraps the providers in new Lazy instances, so two factories injected separately
   * share resolved builders or a cleaner only if the providers themselves return shared instances.
   */
  @Override
  public void injectMembers(RemoteFilesViewFactory instance) {
    injectEncryptedRemoteFilePathPredicate(instance, encryptedRemoteFilePathPredicateProvider.get());
    injectDefaultComponentBuilder(instance, DoubleCheck.lazy(defaultComponentBuilderProvider));
    injectPagedComponentBuilder(instance, DoubleCheck.lazy(pagedComponentBuilderProvider));
    injectQtCleaner(instance, DoubleCheck.lazy(qtCleanerProvider));
  }

  public static void injectEncryptedRemoteFilePathPredicate(RemoteFilesViewFactory instance,
      EncryptedRemoteFilePathPredicate encryptedRemoteFilePathPredicate) {
    instance.encryptedRemoteFilePathPredicate = encryptedRemoteFilePathPredicate;
  }

  /**
   * Carries the same qualifier as the field, so the default, list-backed builder binding is the
   * one passed in.
   */
  @DefaultRemoteFilesScreen
  public static void injectDefaultComponentBuilder(RemoteFilesViewFactory instance,
      Lazy<EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>>> defaultComponentBuilder) {
    instance.defaultComponentBuilder = defaultComponentBuilder;
  }

  @PagedRemoteFilesScreen
  public static void injectPagedComponentBuilder(RemoteFilesViewFactory instance,
      Lazy<EntityViewComponentBuilder<FileInfo, PagedDataSource<FileInfo>>> pagedComponentBuilder) {
    instance.pagedComponentBuilder = pagedComponentBuilder;
  }

  /**
   * Stores the Lazy itself, so the cleaner is not created until the factory builds a view model.
   */
  public static void injectQtCleaner(RemoteFilesViewFactory instance,
      Lazy<QuickTourCleaner> qtCleaner) {
    instance.qtCleaner = qtCleaner;
  }
}
