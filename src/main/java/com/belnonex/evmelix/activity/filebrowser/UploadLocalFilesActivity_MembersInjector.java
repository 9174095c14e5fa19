/*
 * Dagger calls injectMembers with an activity that is already built, and it fills each of the five
 * fields from its own Provider. Each field gets a fresh get() at injection time, so whether two
 * activities share an object depends only on the provider's scope. The static inject methods set
 * one field each by plain assignment, which only works because those fields are package-visible
 * rather than private. A generated component can call these methods directly, without an instance
 * of this class.
 */
package com.belnonex.evmelix.activity.filebrowser;

import com.belnonex.evmelix.core.image.loading.ImageLoaderCache;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.views.entity_view.screen.local.LocalFilesViewFactory;
import com.sellalin.zuzik.navigationview.core.interfaces.NavigationViewFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for UploadLocalFilesActivity: it assigns the activity's own five fields.
 * The base activities' members are set by their own injectors.
 */
public final class UploadLocalFilesActivity_MembersInjector implements MembersInjector<UploadLocalFilesActivity> {
  /**
   * Providers are kept rather than values, so nothing is resolved until injectMembers runs.
   */
  private final Provider<NavigationViewFactory> navigationViewFactoryProvider;

  private final Provider<ImageLoaderCache> imagesCacheProvider;

  private final Provider<MessageBuilderFactory> messageBuilderFactoryProvider;

  private final Provider<LocalFilesViewFactory> localFilesViewFactoryProvider;

  private final Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider;

  public UploadLocalFilesActivity_MembersInjector(Provider<NavigationViewFactory> navigationViewFactoryProvider,
      Provider<ImageLoaderCache> imagesCacheProvider,
      Provider<MessageBuilderFactory> messageBuilderFactoryProvider,
      Provider<LocalFilesViewFactory> localFilesViewFactoryProvider,
      Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider) {
    this.navigationViewFactoryProvider = navigationViewFactoryProvider;
    this.imagesCacheProvider = imagesCacheProvider;
    this.messageBuilderFactoryProvider = messageBuilderFactoryProvider;
    this.localFilesViewFactoryProvider = localFilesViewFactoryProvider;
    this.preferenceSettingsManagerProvider = preferenceSettingsManagerProvider;
  }

  /**
   * This static factory lets generated components build the injector without naming the
   * constructor.
   */
  public static MembersInjector<UploadLocalFilesActivity> create(
      Provider<NavigationViewFactory> navigationViewFactoryProvider,
      Provider<ImageLoaderCache> imagesCacheProvider,
      Provider<MessageBuilderFactory> messageBuilderFactoryProvider,
      Provider<LocalFilesViewFactory> localFilesViewFactoryProvider,
      Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider) {
    return new UploadLocalFilesActivity_MembersInjector(navigationViewFactoryProvider, imagesCacheProvider, messageBuilderFactoryProvider, localFilesViewFactoryProvider, preferenceSettingsManagerProvider);
  }

  @Override
  public void injectMembers(UploadLocalFilesActivity instance) {
    // Fields are set in declaration order. Each get() may build its object on the spot, so a
    // failing provider leaves the later fields unset.
    injectNavigationViewFactory(instance, navigationViewFactoryProvider.get());
    injectImagesCache(instance, imagesCacheProvider.get());
    injectMessageBuilderFactory(instance, messageBuilderFactoryProvider.get());
    injectLocalFilesViewFactory(instance, localFilesViewFactoryProvider.get());
    injectPreferenceSettingsManager(instance, preferenceSettingsManagerProvider.get());
  }

  /**
   * This setter is shared by injectMembers and by components that inject the field on their own.
   * The other inject methods follow the same pattern, one field each.
   */
  public static void injectNavigationViewFactory(UploadLocalFilesActivity instance,
      NavigationViewFactory navigationViewFactory) {
    instance.navigationViewFactory = navigationViewFactory;
  }

  public static void injectImagesCache(UploadLocalFilesActivity instance,
      ImageLoaderCache imagesCache) {
    instance.imagesCache = imagesCache;
  }

  public static void injectMessageBuilderFactory(UploadLocalFilesActivity instance,
      MessageBuilderFactory messageBuilderFactory) {
    instance.messageBuilderFactory = messageBuilderFactory;
  }

  public static void injectLocalFilesViewFactory(UploadLocalFilesActivity instance,
      LocalFilesViewFactory localFilesViewFactory) {
    instance.localFilesViewFactory = localFilesViewFactory;
  }

  public static void injectPreferenceSettingsManager(UploadLocalFilesActivity instance,
      PreferenceSettingsManager preferenceSettingsManager) {
    instance.preferenceSettingsManager = preferenceSettingsManager;
  }
}
