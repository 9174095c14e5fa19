/*
 * Sets the five injectable fields of EvmeLixListShareLinkEntityItemView from providers given at
 * construction. Each injectMembers call takes one value from every provider. It hands three to
 * AbstractEvmeLixEntityItemView's static setters and passes the player model and thumbnail size to
 * this class's own setters. The view requests injection in its constructor and builds its
 * PlayerActiveSourceView from playerModel right after, so that field must be set by the time
 * injection returns.
 */
package com.belnonex.evmelix.views.entity_view.entity_item_view;

import com.sellalin.zuzik.multipleplayermvp.interfaces.MultiplePlayer;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.core.manager.interfaces.sharelink.IShareLinksManager;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSize;
import com.belnonex.evmelix.dependency_injection.qualifiers.thumbnails.ListItem;
import com.belnonex.evmelix.player.player_mode.PlayerMode;
import com.belnonex.evmelix.views.entity_view.predicate.ShouldShowEncryptionIconPredicate;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the five injectable fields of EvmeLixListShareLinkEntityItemView; it has no file-info base
 * fields, unlike the regular list item view.
 */
public final class EvmeLixListShareLinkEntityItemView_MembersInjector implements MembersInjector<EvmeLixListShareLinkEntityItemView> {
  private final Provider<IFileInfoDecorator> fileInfoDecoratorProvider;

  private final Provider<IShareLinksManager> shareLinksManagerProvider;

  private final Provider<ShouldShowEncryptionIconPredicate> shouldShowEncryptionIconPredicateProvider;

  private final Provider<MultiplePlayer.Model<FileInfo, PlayerMode.Mode>> playerModelProvider;

  private final Provider<ThumbnailSize> thumbnailSizeProvider;

  /**
   * Keeps the providers without checking them; a null one fails only when injectMembers calls get
   * on it.
   */
  public EvmeLixListShareLinkEntityItemView_MembersInjector(
      Provider<IFileInfoDecorator> fileInfoDecoratorProvider, Provider<IShareLinksManager> shareLinksManagerProvider,
      Provider<ShouldShowEncryptionIconPredicate> shouldShowEncryptionIconPredicateProvider, Provider<MultiplePlayer.Model<FileInfo, PlayerMode.Mode>> playerModelProvider,
      Provider<ThumbnailSize> thumbnailSizeProvider) {
    this.fileInfoDecoratorProvider = fileInfoDecoratorProvider;
    this.shareLinksManagerProvider = shareLinksManagerProvider;
    this.shouldShowEncryptionIconPredicateProvider = shouldShowEncryptionIconPredicateProvider;
    this.playerModelProvider = playerModelProvider;
    this.thumbnailSizeProvider = thumbnailSizeProvider;
  }

  /**
   * Same parameter order as the constructor, which it simply calls.
   */
  public static MembersInjector<EvmeLixListShareLinkEntityItemView> create(
      Provider<IFileInfoDecorator> fileInfoDecoratorProvider, Provider<IShareLinksManager> shareLinksManagerProvider,
      Provider<ShouldShowEncryptionIconPredicate> shouldShowEncryptionIconPredicateProvider, Provider<MultiplePlayer.Model<FileInfo, PlayerMode.Mode>> playerModelProvider,
      Provider<ThumbnailSize> thumbnailSizeProvider) {
    return new EvmeLixListShareLinkEntityItemView_MembersInjector(fileInfoDecoratorProvider, shareLinksManagerProvider,
        shouldShowEncryptionIconPredicateProvider, playerModelProvider, thumbnailSizeProvider);
  }

  /**
   * Base-class fields from AbstractEvmeLixEntityItemView come first, then this class's player
   * model and thumbnail size.
   */
  @Override
  public void injectMembers(EvmeLixListShareLinkEntityItemView instance) {
    // Values are fetched one at a time next to their setters, so a provider that throws leaves the
    // fields after it unset, including the playerModel the view's constructor needs next.
    AbstractEvmeLixEntityItemView_MembersInjector.injectFileInfoDecorator(instance, fileInfoDecoratorProvider.get());
    AbstractEvmeLixEntityItemView_MembersInjector.injectShareLinksManager(instance, shareLinksManagerProvider.get());
    AbstractEvmeLixEntityItemView_MembersInjector.injectShouldShowEncryptionIconPredicate(instance, shouldShowEncryptionIconPredicateProvider.get());
    injectPlayerModel(instance, playerModelProvider.get());
    injectThumbnailSize(instance, thumbnailSizeProvider.get());
  }

  /**
   * Assigns the package-visible playerModel field directly; the view reads it in its constructor
   * and hands it to PlayerActiveSourceView.
   */
  public static void injectPlayerModel(EvmeLixListShareLinkEntityItemView instance, MultiplePlayer.Model<FileInfo, PlayerMode.Mode> playerModel) {
    instance.playerModel = playerModel;
  }

  @ListItem
  public static void injectThumbnailSize(EvmeLixListShareLinkEntityItemView instance, ThumbnailSize thumbnailSize) {
    instance.thumbnailSize = thumbnailSize;
  }
}
