/*
 * Supplies the ViewFactory that creates LoadingPlaceholderItemView items, asking ThumbnailsModule
 * each time get() runs. No provider fields are needed because the module method takes no arguments
 * and returns a constructor reference.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ViewFactory;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.views.filemanager.entity_view.EntityItemView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ThumbnailsModule_ProvideLoadingThumbnailFactoryFactory implements Factory<ViewFactory<EntityItemView<FileInfo>>> {
  private final ThumbnailsModule module;

  public ThumbnailsModule_ProvideLoadingThumbnailFactoryFactory(ThumbnailsModule module) {
    this.module = module;
  }

  @Override
  public ViewFactory<EntityItemView<FileInfo>> get() {
    // Each call goes back to the module. Any sharing of one factory instance comes from the
    // component's @Singleton handling.
    return provideLoadingThumbnailFactory(module);
  }

  public static ThumbnailsModule_ProvideLoadingThumbnailFactoryFactory create(
      ThumbnailsModule module) {
    return new ThumbnailsModule_ProvideLoadingThumbnailFactoryFactory(module);
  }

  public static ViewFactory<EntityItemView<FileInfo>> provideLoadingThumbnailFactory(
      ThumbnailsModule instance) {
    // The module returns a method reference, which is never null, so this check cannot fail for
    // the current module code.
    return Preconditions.checkNotNullFromProvides(instance.provideLoadingThumbnailFactory());
  }
}
