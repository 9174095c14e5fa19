/*
 * Fills the injectable fields of an existing QuickTourFolderView: the view receives its
 * dependencies by direct field assignment on the instance. injectMembers resolves each of the six
 * providers once and hands the value to a static setter that writes the matching field, so those
 * fields must be visible from this package. The static setters can also be called one at a time,
 * letting wiring code set a single field without building the injector. Until injectMembers
 * reaches a field, that field keeps whatever value the view gave it.
 */
package com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.view;

import com.belnonex.evmelix.core.utils.availability.Availability;
import com.belnonex.evmelix.dependency_injection.qualifiers.availability.Network;
import com.belnonex.evmelix.entity_view.entity_view_display_params_provider.PreferenceEntityViewDisplayParamsProvider;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.loading_event.QuickTourLoadingEventEmitter;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnail_provider.cached_provider.QuickTourCachedThumbnailsProvider;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnails_loader.QuickTourThumbnailLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuickTourFolderView_MembersInjector implements MembersInjector<QuickTourFolderView> {
  /**
   * Supplies the Availability bound under the Network qualifier, matching the annotation on
   * injectNetworkAvailability.
   */
  private final Provider<Availability> networkAvailabilityProvider;

  private final Provider<PreferenceEntityViewDisplayParamsProvider> viewDisplayParamsProvider;

  private final Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider;

  private final Provider<QuickTourLoadingEventEmitter> quickTourLoadingEventEmitterProvider;

  /**
   * The view receives both this cached thumbnail source and the thumbnail loader below, so it
   * holds cached and loaded thumbnail paths side by side.
   */
  private final Provider<QuickTourCachedThumbnailsProvider> cachedThumbnailsProvider;

  private final Provider<QuickTourThumbnailLoader> thumbnailLoaderProvider;

  public QuickTourFolderView_MembersInjector(
      Provider<Availability> networkAvailabilityProvider,
      Provider<PreferenceEntityViewDisplayParamsProvider> viewDisplayParamsProvider,
      Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider,
      Provider<QuickTourLoadingEventEmitter> quickTourLoadingEventEmitterProvider,
      Provider<QuickTourCachedThumbnailsProvider> cachedThumbnailsProvider,
      Provider<QuickTourThumbnailLoader> thumbnailLoaderProvider) {
    this.networkAvailabilityProvider = networkAvailabilityProvider;
    this.viewDisplayParamsProvider = viewDisplayParamsProvider;
    this.preferenceSettingsManagerProvider = preferenceSettingsManagerProvider;
    this.quickTourLoadingEventEmitterProvider = quickTourLoadingEventEmitterProvider;
    this.cachedThumbnailsProvider = cachedThumbnailsProvider;
    this.thumbnailLoaderProvider = thumbnailLoaderProvider;
  }

  public static MembersInjector<QuickTourFolderView> create(
      Provider<Availability> networkAvailabilityProvider,
      Provider<PreferenceEntityViewDisplayParamsProvider> viewDisplayParamsProvider,
      Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider,
      Provider<QuickTourLoadingEventEmitter> quickTourLoadingEventEmitterProvider,
      Provider<QuickTourCachedThumbnailsProvider> cachedThumbnailsProvider,
      Provider<QuickTourThumbnailLoader> thumbnailLoaderProvider) {
    return new QuickTourFolderView_MembersInjector(networkAvailabilityProvider, viewDisplayParamsProvider, preferenceSettingsManagerProvider, quickTourLoadingEventEmitterProvider, cachedThumbnailsProvider, thumbnailLoaderProvider);
  }

  @Override
  public void injectMembers(QuickTourFolderView instance) {
    // Every provider is asked again on each injection, so two views share an instance only if that
    // binding is scoped; the fields are written in this fixed order and none of the setters reads
    // another field.
    injectNetworkAvailability(instance, networkAvailabilityProvider.get());
    injectViewDisplayParamsProvider(instance, viewDisplayParamsProvider.get());
    injectPreferenceSettingsManager(instance, preferenceSettingsManagerProvider.get());
    injectQuickTourLoadingEventEmitter(instance, quickTourLoadingEventEmitterProvider.get());
    injectCachedThumbnailsProvider(instance, cachedThumbnailsProvider.get());
    injectThumbnailLoader(instance, thumbnailLoaderProvider.get());
  }

  /**
   * The Network qualifier marks which Availability binding belongs in this field; the setter
   * itself only assigns it.
   */
  @Network
  public static void injectNetworkAvailability(QuickTourFolderView instance, Availability networkAvailability) {
    instance.networkAvailability = networkAvailability;
  }

  /**
   * Assigns without any null check, so passing null leaves the field null.
   */
  public static void injectViewDisplayParamsProvider(QuickTourFolderView instance,
      PreferenceEntityViewDisplayParamsProvider viewDisplayParamsProvider) {
    instance.viewDisplayParamsProvider = viewDisplayParamsProvider;
  }

  public static void injectPreferenceSettingsManager(QuickTourFolderView instance,
      PreferenceSettingsManager preferenceSettingsManager) {
    instance.preferenceSettingsManager = preferenceSettingsManager;
  }

  public static void injectQuickTourLoadingEventEmitter(QuickTourFolderView instance,
      QuickTourLoadingEventEmitter quickTourLoadingEventEmitter) {
    instance.quickTourLoadingEventEmitter = quickTourLoadingEventEmitter;
  }

  public static void injectCachedThumbnailsProvider(QuickTourFolderView instance,
      QuickTourCachedThumbnailsProvider cachedThumbnailsProvider) {
    instance.cachedThumbnailsProvider = cachedThumbnailsProvider;
  }

  /**
   * Last in injection order, so once it returns all six fields have been assigned.
   */
  public static void injectThumbnailLoader(QuickTourFolderView instance, QuickTourThumbnailLoader thumbnailLoader) {
    instance.thumbnailLoader = thumbnailLoader;
  }
}
