/*
 * Supplies the entity-view component builder for the default remote picker's public-files screen.
 * It hands an already-built, unselectable builder to RemoteFilesScreenModule and returns what the
 * module makes of it. Dagger holds an instance of this Factory and calls get(), which pulls the
 * input builder from its provider and delegates to the static provide method. That static method
 * can also be called directly with a concrete builder, which skips the provider.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.sellalin.zuzik.itemsview.recyclerview.adapter.DataSource;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.views.filemanager.entity_view.EntityViewComponentBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class RemoteFilesScreenModule_ProvideDefaultRemotePickerPublicFilesScreenEntityViewComponentBuilderFactory implements Factory<EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>>> {
  /**
   * Module whose instance method does the real work; a null module fails with a
   * NullPointerException only when get() delegates, not at construction.
   */
  private final RemoteFilesScreenModule module;

  /**
   * Source of the builder passed into the module; it is queried anew on each get() call, so
   * whether the same builder comes back depends on how that binding is scoped.
   */
  private final Provider<EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>>> unSelectableViewComponentBuilderProvider;

  public RemoteFilesScreenModule_ProvideDefaultRemotePickerPublicFilesScreenEntityViewComponentBuilderFactory(
      RemoteFilesScreenModule module,
      Provider<EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>>> unSelectableViewComponentBuilderProvider) {
    this.module = module;
    this.unSelectableViewComponentBuilderProvider = unSelectableViewComponentBuilderProvider;
  }

  @Override
  public EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>> get() {
    // Nothing is cached here: every call fetches the input builder and runs the module method
    // again.
    return provideDefaultRemotePickerPublicFilesScreenEntityViewComponentBuilder(module, unSelectableViewComponentBuilderProvider.get());
  }

  public static RemoteFilesScreenModule_ProvideDefaultRemotePickerPublicFilesScreenEntityViewComponentBuilderFactory create(
      RemoteFilesScreenModule module,
      Provider<EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>>> unSelectableViewComponentBuilderProvider) {
    return new RemoteFilesScreenModule_ProvideDefaultRemotePickerPublicFilesScreenEntityViewComponentBuilderFactory(module, unSelectableViewComponentBuilderProvider);
  }

  public static EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>> provideDefaultRemotePickerPublicFilesScreenEntityViewComponentBuilder(
      RemoteFilesScreenModule module,
      EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>> unSelectableViewComponentBuilder) {
    // A null result from the module method becomes a NullPointerException here rather than
    // reaching the injection site.
    return Preconditions.checkNotNullFromProvides(
        module.provideDefaultRemotePickerPublicFilesScreenEntityViewComponentBuilder(unSelectableViewComponentBuilder));
  }
}
