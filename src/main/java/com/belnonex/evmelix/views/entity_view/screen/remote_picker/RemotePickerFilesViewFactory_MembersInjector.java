/*
 * Fills the injectable fields of RemotePickerFilesViewFactory from five providers that are stored
 * once at construction. injectMembers calls get at once on the predicate and path-transformation
 * providers, so those objects exist as soon as the factory has been built. The two component
 * builders and the QuickTourCleaner are instead wrapped with DoubleCheck.lazy and obtained only
 * when the factory first calls get on them. Each static inject method is a single field
 * assignment, which works because the target fields are package-private and this class is in the
 * same package.
 */
package com.belnonex.evmelix.views.entity_view.screen.remote_picker;

import com.sellalin.zuzik.itemsview.recyclerview.adapter.DataSource;
import com.sellalin.zuzik.itemsview.recyclerview.adapter.PagedDataSource;
import com.belnonex.evmelix.api.bll.file.transformation.annotation.LocalToRemoteFilePath;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.interfaces.actions.Transformation;
import com.belnonex.evmelix.core.views.filemanager.entity_view.EntityViewComponentBuilder;
import com.belnonex.evmelix.dependency_injection.qualifiers.screens.DefaultRemotePickerScreen;
import com.belnonex.evmelix.dependency_injection.qualifiers.screens.PagedRemotePickerScreen;
import com.belnonex.evmelix.encryption.predicate.EncryptedRemoteFilePathPredicate;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnail_provider.cached_provider.QuickTourCleaner;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import java.util.List;

import javax.inject.Provider;

public final class RemotePickerFilesViewFactory_MembersInjector implements MembersInjector<RemotePickerFilesViewFactory> {
  /**
   * Providers are held rather than instances, so each injectMembers call asks every provider again
   * instead of reusing objects from an earlier injection.
   */
  private final Provider<EncryptedRemoteFilePathPredicate> encryptedRemoteFilePathPredicateProvider;

  private final Provider<Transformation<String, String>> localToRemoteFilePathTransformationProvider;

  private final Provider<EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>>> defaultComponentBuilderProvider;

  private final Provider<EntityViewComponentBuilder<FileInfo, PagedDataSource<FileInfo>>> pagedComponentBuilderProvider;

  private final Provider<QuickTourCleaner> qtCleanerProvider;

  public RemotePickerFilesViewFactory_MembersInjector(
      Provider<EncryptedRemoteFilePathPredicate> encryptedRemoteFilePathPredicateProvider,
      Provider<Transformation<String, String>> localToRemoteFilePathTransformationProvider,
      Provider<EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>>> defaultComponentBuilderProvider,
      Provider<EntityViewComponentBuilder<FileInfo, PagedDataSource<FileInfo>>> pagedComponentBuilderProvider,
      Provider<QuickTourCleaner> qtCleanerProvider) {
    this.encryptedRemoteFilePathPredicateProvider = encryptedRemoteFilePathPredicateProvider;
    this.localToRemoteFilePathTransformationProvider = localToRemoteFilePathTransformationProvider;
    this.defaultComponentBuilderProvider = defaultComponentBuilderProvider;
    this.pagedComponentBuilderProvider = pagedComponentBuilderProvider;
    this.qtCleanerProvider = qtCleanerProvider;
  }

  public static MembersInjector<RemotePickerFilesViewFactory> create(
      Provider<EncryptedRemoteFilePathPredicate> encryptedRemoteFilePathPredicateProvider,
      Provider<Transformation<String, String>> localToRemoteFilePathTransformationProvider,
      Provider<EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>>> defaultComponentBuilderProvider,
      Provider<EntityViewComponentBuilder<FileInfo, PagedDataSource<FileInfo>>> pagedComponentBuilderProvider,
      Provider<QuickTourCleaner> qtCleanerProvider) {
    return new RemotePickerFilesViewFactory_MembersInjector(encryptedRemoteFilePathPredicateProvider, localToRemoteFilePathTransformationProvider, defaultComponentBuilderProvider, pagedComponentBuilderProvider, qtCleanerProvider);
  }

  @Override
  public void injectMembers(RemotePickerFilesViewFactory instance) {
    // Resolved eagerly: a failure to create the predicate or the transformation surfaces while the
    // factory is being constructed, not later inside create.
    injectEncryptedRemoteFilePathPredicate(instance, encryptedRemoteFilePathPredicateProvider.get());
    injectLocalToRemoteFilePathTransformation(instance, localToRemoteFilePathTransformationProvider.get());
    // A new DoubleCheck Lazy per injected instance: its first get calls the provider and caches
    // the result, so this caching is per factory instance and is not shared across factories
    // through the wrapper.
    injectDefaultComponentBuilder(instance, DoubleCheck.lazy(defaultComponentBuilderProvider));
    injectPagedComponentBuilder(instance, DoubleCheck.lazy(pagedComponentBuilderProvider));
    injectQtCleaner(instance, DoubleCheck.lazy(qtCleanerProvider));
  }

  public static void injectEncryptedRemoteFilePathPredicate(
      RemotePickerFilesViewFactory instance,
      EncryptedRemoteFilePathPredicate encryptedRemoteFilePathPredicate) {
    instance.encryptedRemoteFilePathPredicate = encryptedRemoteFilePathPredicate;
  }

  /**
   * The qualifier repeats the one on the target field, which selects which Transformation binding
   * is supplied.
   */
  @LocalToRemoteFilePath
  public static void injectLocalToRemoteFilePathTransformation(
      RemotePickerFilesViewFactory instance,
      Transformation<String, String> localToRemoteFilePathTransformation) {
    instance.localToRemoteFilePathTransformation = localToRemoteFilePathTransformation;
  }

  /**
   * The qualifiers on this method and the next mirror those on the factory's fields and pick the
   * list-based and paged screen bindings respectively.
   */
  @DefaultRemotePickerScreen
  public static void injectDefaultComponentBuilder(RemotePickerFilesViewFactory instance,
      Lazy<EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>>> defaultComponentBuilder) {
    instance.defaultComponentBuilder = defaultComponentBuilder;
  }

  @PagedRemotePickerScreen
  public static void injectPagedComponentBuilder(RemotePickerFilesViewFactory instance,
      Lazy<EntityViewComponentBuilder<FileInfo, PagedDataSource<FileInfo>>> pagedComponentBuilder) {
    instance.pagedComponentBuilder = pagedComponentBuilder;
  }

  /**
   * Stores the Lazy as given; the factory calls get on it for every view it creates and receives
   * the same cleaner after the first call.
   */
  public static void injectQtCleaner(RemotePickerFilesViewFactory instance,
      Lazy<QuickTourCleaner> qtCleaner) {
    instance.qtCleaner = qtCleaner;
  }
}
