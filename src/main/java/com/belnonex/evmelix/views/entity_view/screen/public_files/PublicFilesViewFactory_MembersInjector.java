/*
 * Fills the @Inject fields of a PublicFilesViewFactory from seven providers. injectMembers
 * resolves the path provider and the encryption predicate right away through Provider.get(). The
 * four component builders and the quick tour cleaner are wrapped with DoubleCheck.lazy instead:
 * each is taken from its provider on the first Lazy.get(), and that same instance is returned
 * afterwards. Each injectMembers call creates new Lazy wrappers, so this caching holds per factory
 * instance. The static inject methods assign the factory's package-private fields directly, which
 * only compiles from the same package.
 */
package com.belnonex.evmelix.views.entity_view.screen.public_files;

import com.sellalin.zuzik.itemsview.recyclerview.adapter.DataSource;
import com.sellalin.zuzik.itemsview.recyclerview.adapter.PagedDataSource;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.views.filemanager.entity_view.EntityViewComponentBuilder;
import com.belnonex.evmelix.dependency_injection.qualifiers.screens.DefaultPublicFilesScreen;
import com.belnonex.evmelix.dependency_injection.qualifiers.screens.DefaultRootPublicFilesScreen;
import com.belnonex.evmelix.dependency_injection.qualifiers.screens.PagedPublicFilesScreen;
import com.belnonex.evmelix.dependency_injection.qualifiers.screens.PagedRootPublicFilesScreen;
import com.belnonex.evmelix.encryption.predicate.EncryptedRemoteFilePathPredicate;
import com.belnonex.evmelix.provider.EvmelixPathProvider;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnail_provider.cached_provider.QuickTourCleaner;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import java.util.List;

import javax.inject.Provider;

/**
 * Holds only providers and no per-target state, so one injector can be reused for many factories.
 */
public final class PublicFilesViewFactory_MembersInjector implements MembersInjector<PublicFilesViewFactory> {
  /**
   * The providers are stored in constructor parameter order, path provider first, which differs
   * from the field order in the factory.
   */
  private final Provider<EvmelixPathProvider> pathProvider;

  private final Provider<EncryptedRemoteFilePathPredicate> encryptedRemoteFilePathPredicateProvider;

  /**
   * This provider and the next share one type and are told apart only by position. Swapping them
   * at construction would compile and silently give root paths the non-root builder.
   */
  private final Provider<EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>>> defaultRootComponentBuilderProvider;

  private final Provider<EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>>> defaultComponentBuilderProvider;

  /**
   * The two paged builder providers likewise share a type, so argument order alone decides which
   * one serves the root.
   */
  private final Provider<EntityViewComponentBuilder<FileInfo, PagedDataSource<FileInfo>>> pagedRootComponentBuilderProvider;

  private final Provider<EntityViewComponentBuilder<FileInfo, PagedDataSource<FileInfo>>> pagedComponentBuilderProvider;

  /**
   * This provider is only read through a DoubleCheck.lazy wrapper, never directly at injection
   * time.
   */
  private final Provider<QuickTourCleaner> qtCleanerProvider;

  public PublicFilesViewFactory_MembersInjector(
      Provider<EvmelixPathProvider> pathProvider,
      Provider<EncryptedRemoteFilePathPredicate> encryptedRemoteFilePathPredicateProvider,
      Provider<EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>>> defaultRootComponentBuilderProvider,
      Provider<EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>>> defaultComponentBuilderProvider,
      Provider<EntityViewComponentBuilder<FileInfo, PagedDataSource<FileInfo>>> pagedRootComponentBuilderProvider,
      Provider<EntityViewComponentBuilder<FileInfo, PagedDataSource<FileInfo>>> pagedComponentBuilderProvider,
      Provider<QuickTourCleaner> qtCleanerProvider) {
    this.pathProvider = pathProvider;
    this.encryptedRemoteFilePathPredicateProvider = encryptedRemoteFilePathPredicateProvider;
    this.defaultRootComponentBuilderProvider = defaultRootComponentBuilderProvider;
    this.defaultComponentBuilderProvider = defaultComponentBuilderProvider;
    this.pagedRootComponentBuilderProvider = pagedRootComponentBuilderProvider;
    this.pagedComponentBuilderProvider = pagedComponentBuilderProvider;
    this.qtCleanerProvider = qtCleanerProvider;
  }

  /**
   * Static counterpart to the constructor; it takes the same parameters in the same order.
   */
  public static MembersInjector<PublicFilesViewFactory> create(
      Provider<EvmelixPathProvider> pathProvider,
      Provider<EncryptedRemoteFilePathPredicate> encryptedRemoteFilePathPredicateProvider,
      Provider<EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>>> defaultRootComponentBuilderProvider,
      Provider<EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>>> defaultComponentBuilderProvider,
      Provider<EntityViewComponentBuilder<FileInfo, PagedDataSource<FileInfo>>> pagedRootComponentBuilderProvider,
      Provider<EntityViewComponentBuilder<FileInfo, PagedDataSource<FileInfo>>> pagedComponentBuilderProvider,
      Provider<QuickTourCleaner> qtCleanerProvider) {
    return new PublicFilesViewFactory_MembersInjector(pathProvider, encryptedRemoteFilePathPredicateProvider, defaultRootComponentBuilderProvider, defaultComponentBuilderProvider, pagedRootComponentBuilderProvider, pagedComponentBuilderProvider, qtCleanerProvider);
  }

  @Override
  public void injectMembers(PublicFilesViewFactory instance) {
    // These two are obtained eagerly, so whatever their providers do runs during injection, inside
    // the factory's constructor.
    PublicFilesViewFactory_MembersInjector.injectPathProvider(instance, pathProvider.get());
    PublicFilesViewFactory_MembersInjector.injectEncryptedRemoteFilePathPredicate(instance, encryptedRemoteFilePathPredicateProvider.get());
    // DoubleCheck.lazy defers the provider call to the first get() and memoizes the result; the
    // factory's repeated builder lookups rely on this to reach the same builder.
    PublicFilesViewFactory_MembersInjector.injectDefaultRootComponentBuilder(instance, DoubleCheck.lazy(defaultRootComponentBuilderProvider));
    PublicFilesViewFactory_MembersInjector.injectDefaultComponentBuilder(instance, DoubleCheck.lazy(defaultComponentBuilderProvider));
    PublicFilesViewFactory_MembersInjector.injectPagedRootComponentBuilder(instance, DoubleCheck.lazy(pagedRootComponentBuilderProvider));
    PublicFilesViewFactory_MembersInjector.injectPagedComponentBuilder(instance, DoubleCheck.lazy(pagedComponentBuilderProvider));
    // Every view model one factory creates receives qtCleaner.get(), so they all share the single
    // memoized cleaner.
    PublicFilesViewFactory_MembersInjector.injectQtCleaner(instance, DoubleCheck.lazy(qtCleanerProvider));
  }

  /**
   * Each static method writes exactly one field and can be called on its own to set a single
   * dependency by hand.
   */
  public static void injectPathProvider(PublicFilesViewFactory instance,
      EvmelixPathProvider pathProvider) {
    instance.pathProvider = pathProvider;
  }

  public static void injectEncryptedRemoteFilePathPredicate(PublicFilesViewFactory instance,
      EncryptedRemoteFilePathPredicate encryptedRemoteFilePathPredicate) {
    instance.encryptedRemoteFilePathPredicate = encryptedRemoteFilePathPredicate;
  }

  /**
   * The qualifier on the method repeats the one on the target field, naming which of the two
   * same-typed bindings this builder comes from.
   */
  @DefaultRootPublicFilesScreen
  public static void injectDefaultRootComponentBuilder(PublicFilesViewFactory instance,
      Lazy<EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>>> defaultRootComponentBuilder) {
    instance.defaultRootComponentBuilder = defaultRootComponentBuilder;
  }

  @DefaultPublicFilesScreen
  public static void injectDefaultComponentBuilder(PublicFilesViewFactory instance,
      Lazy<EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>>> defaultComponentBuilder) {
    instance.defaultComponentBuilder = defaultComponentBuilder;
  }

  @PagedRootPublicFilesScreen
  public static void injectPagedRootComponentBuilder(PublicFilesViewFactory instance,
      Lazy<EntityViewComponentBuilder<FileInfo, PagedDataSource<FileInfo>>> pagedRootComponentBuilder) {
    instance.pagedRootComponentBuilder = pagedRootComponentBuilder;
  }

  @PagedPublicFilesScreen
  public static void injectPagedComponentBuilder(PublicFilesViewFactory instance,
      Lazy<EntityViewComponentBuilder<FileInfo, PagedDataSource<FileInfo>>> pagedComponentBuilder) {
    instance.pagedComponentBuilder = pagedComponentBuilder;
  }

  /**
   * There is no qualifier here, since this is the only field of this type.
   */
  public static void injectQtCleaner(PublicFilesViewFactory instance,
      Lazy<QuickTourCleaner> qtCleaner) {
    instance.qtCleaner = qtCleaner;
  }
}
