/*
 * Assigns the file info decorator, share links manager and encryption-icon predicate of
 * AbstractEvmeLixEntityItemView from providers held since construction. injectMembers pulls one
 * value from each provider and passes it to the matching static inject method. Each static method
 * can also be called alone to set a single field. They can write the protected fields directly
 * because this class is in the same package.
 */
package com.belnonex.evmelix.views.entity_view.entity_item_view;

import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.core.manager.interfaces.sharelink.IShareLinksManager;
import com.belnonex.evmelix.views.entity_view.predicate.ShouldShowEncryptionIconPredicate;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the three injected fields of AbstractEvmeLixEntityItemView from their providers.
 */
public final class AbstractEvmeLixEntityItemView_MembersInjector<Entity>
    implements MembersInjector<AbstractEvmeLixEntityItemView<Entity>> {
  private final Provider<IFileInfoDecorator> fileInfoDecoratorProvider;

  private final Provider<IShareLinksManager> shareLinksManagerProvider;

  private final Provider<ShouldShowEncryptionIconPredicate>
      shouldShowEncryptionIconPredicateProvider;

  public AbstractEvmeLixEntityItemView_MembersInjector(
      Provider<IFileInfoDecorator> fileInfoDecoratorProvider,
      Provider<IShareLinksManager> shareLinksManagerProvider,
      Provider<ShouldShowEncryptionIconPredicate> shouldShowEncryptionIconPredicateProvider) {
    this.fileInfoDecoratorProvider = fileInfoDecoratorProvider;
    this.shareLinksManagerProvider = shareLinksManagerProvider;
    this.shouldShowEncryptionIconPredicateProvider = shouldShowEncryptionIconPredicateProvider;
  }

  /**
   * Static factory with the same effect as the constructor, letting the Entity type parameter be
   * inferred at the call site.
   */
  public static <Entity>
      MembersInjector<AbstractEvmeLixEntityItemView<Entity>>
          create(
              Provider<IFileInfoDecorator> fileInfoDecoratorProvider,
              Provider<IShareLinksManager> shareLinksManagerProvider,
              Provider<ShouldShowEncryptionIconPredicate>
                  shouldShowEncryptionIconPredicateProvider) {
    return new AbstractEvmeLixEntityItemView_MembersInjector<Entity>(
        fileInfoDecoratorProvider,
        shareLinksManagerProvider,
        shouldShowEncryptionIconPredicateProvider);
  }

  /**
   * Calls get() on each provider once per call, so a provider that creates fresh objects gives
   * each view its own instance. The view must already exist, so these fields are still unset while
   * its constructor runs.
   */
  @Override
  public void injectMembers(AbstractEvmeLixEntityItemView<Entity> instance) {
    injectFileInfoDecorator(instance, fileInfoDecoratorProvider.get());
    injectShareLinksManager(instance, shareLinksManagerProvider.get());
    injectShouldShowEncryptionIconPredicate(instance, shouldShowEncryptionIconPredicateProvider.get());
  }

  public static <Entity> void injectFileInfoDecorator(
      AbstractEvmeLixEntityItemView<Entity> instance,
      IFileInfoDecorator fileInfoDecorator) {
    instance.fileInfoDecorator = fileInfoDecorator;
  }

  public static <Entity> void injectShareLinksManager(
      AbstractEvmeLixEntityItemView<Entity> instance,
      IShareLinksManager shareLinksManager) {
    instance.shareLinksManager = shareLinksManager;
  }

  public static <Entity> void injectShouldShowEncryptionIconPredicate(
      AbstractEvmeLixEntityItemView<Entity> instance,
      ShouldShowEncryptionIconPredicate shouldShowEncryptionIconPredicate) {
    instance.shouldShowEncryptionIconPredicate = shouldShowEncryptionIconPredicate;
  }
}
