/*
 * Supplies the entity-view component builder for the paged public-files picker screen. It passes a
 * paged, unselectable builder to RemoteFilesScreenModule and returns the module's result. It
 * mirrors the non-paged public-files factory, except that both the input and output builders are
 * typed on PagedDataSource<FileInfo>. get() fetches the input from its provider each time and
 * delegates to the static provide method.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.sellalin.zuzik.itemsview.recyclerview.adapter.PagedDataSource;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.views.filemanager.entity_view.EntityViewComponentBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RemoteFilesScreenModule_ProvidePagedRemotePickerPublicFilesScreenEntityViewComponentBuilderFactory implements Factory<EntityViewComponentBuilder<FileInfo, PagedDataSource<FileInfo>>> {
  private final RemoteFilesScreenModule module;

  /**
   * Queried on every get(); this factory keeps no reference to the builder it receives, so any
   * reuse depends on the binding's scope.
   */
  private final Provider<EntityViewComponentBuilder<FileInfo, PagedDataSource<FileInfo>>> pagedUnselectableViewComponentBuilderProvider;

  public RemoteFilesScreenModule_ProvidePagedRemotePickerPublicFilesScreenEntityViewComponentBuilderFactory(
      RemoteFilesScreenModule module,
      Provider<EntityViewComponentBuilder<FileInfo, PagedDataSource<FileInfo>>> pagedUnselectableViewComponentBuilderProvider) {
    this.module = module;
    this.pagedUnselectableViewComponentBuilderProvider = pagedUnselectableViewComponentBuilderProvider;
  }

  @Override
  public EntityViewComponentBuilder<FileInfo, PagedDataSource<FileInfo>> get() {
    // No state changes between calls: two get() calls make two provider calls and two module
    // calls.
    return providePagedRemotePickerPublicFilesScreenEntityViewComponentBuilder(module, pagedUnselectableViewComponentBuilderProvider.get());
  }

  public static RemoteFilesScreenModule_ProvidePagedRemotePickerPublicFilesScreenEntityViewComponentBuilderFactory create(
      RemoteFilesScreenModule module,
      Provider<EntityViewComponentBuilder<FileInfo, PagedDataSource<FileInfo>>> pagedUnselectableViewComponentBuilderProvider) {
    return new RemoteFilesScreenModule_ProvidePagedRemotePickerPublicFilesScreenEntityViewComponentBuilderFactory(module, pagedUnselectableViewComponentBuilderProvider);
  }

  public static EntityViewComponentBuilder<FileInfo, PagedDataSource<FileInfo>> providePagedRemotePickerPublicFilesScreenEntityViewComponentBuilder(
      RemoteFilesScreenModule module,
      EntityViewComponentBuilder<FileInfo, PagedDataSource<FileInfo>> pagedUnselectableViewComponentBuilder) {
    // The module result passes through checkNotNullFromProvides, so a null return surfaces as a
    // NullPointerException at injection rather than later in the screen.
    return Preconditions.checkNotNullFromProvides(
        module.providePagedRemotePickerPublicFilesScreenEntityViewComponentBuilder(pagedUnselectableViewComponentBuilder));
  }
}
