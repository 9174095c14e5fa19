/*
 * Fills the three injected fields of JobListItemView. injectMembers takes one instance from each
 * provider and assigns it straight to the matching field, so those fields must stay non-private
 * for these assignments to compile. The static inject methods set one field each and can also be
 * called on their own.
 */
package com.belnonex.evmelix.views.uploadstatus;

import com.belnonex.evmelix.core.image.loading.ImageLoader;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSize;
import com.belnonex.evmelix.dependency_injection.qualifiers.thumbnails.ListItem;
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService;
import com.belnonex.evmelix.loading.upload.loading_model.FilesLoadingModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A dependency injection container that injects dependencies into {@link com.belnonex.evmelix.views.uploadstatus.JobListItemView}
 */
public final class JobListItemView_MembersInjector implements MembersInjector<JobListItemView> {
  /**
   * Providers are kept and queried on each injection, not when this object is created.
   */
  private final Provider<ThumbnailSize> thumbnailSizeProvider;

  private final Provider<FilesLoadingModel<ProgressDisplayViewService>> filesLoadingModelProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public JobListItemView_MembersInjector(
      Provider<ThumbnailSize> thumbnailSizeProvider,
      Provider<FilesLoadingModel<ProgressDisplayViewService>> filesLoadingModelProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.thumbnailSizeProvider = thumbnailSizeProvider;
    this.filesLoadingModelProvider = filesLoadingModelProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  /**
   * Same as the constructor, typed as the MembersInjector interface.
   */
  public static MembersInjector<JobListItemView> create(
      Provider<ThumbnailSize> thumbnailSizeProvider,
      Provider<FilesLoadingModel<ProgressDisplayViewService>> filesLoadingModelProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new JobListItemView_MembersInjector(
        thumbnailSizeProvider, filesLoadingModelProvider, imageLoaderProvider);
  }

  /**
   * Calls get on each provider for every instance injected, so whether rows share an ImageLoader
   * or model depends on how each provider is scoped.
   */
  @Override
  public void injectMembers(JobListItemView instance) {
    JobListItemView_MembersInjector.injectThumbnailSize(instance, thumbnailSizeProvider.get());
    JobListItemView_MembersInjector.injectFilesLoadingModel(instance, filesLoadingModelProvider.get());
    JobListItemView_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * Carries the same qualifier as the target field, matching the thumbnail size binding meant for
   * list items.
   */
  @ListItem
  public static void injectThumbnailSize(JobListItemView instance, ThumbnailSize thumbnailSize) {
    instance.thumbnailSize = thumbnailSize;
  }

  public static void injectFilesLoadingModel(JobListItemView instance,
      FilesLoadingModel<ProgressDisplayViewService> filesLoadingModel) {
    instance.filesLoadingModel = filesLoadingModel;
  }

  public static void injectImageLoader(JobListItemView instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
