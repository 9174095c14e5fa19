/*
 * Fills DownloadActivity's injected fields from Dagger providers, including fields its
 * superclasses declare. Each Provider is stored at construction and asked again on every
 * injectMembers call, so the component's bindings decide whether values are shared or new.
 * injectMembers fills inherited fields first through the superclasses' injectors. It then fills
 * DownloadActivity's own fields through the static inject methods, which write the package-visible
 * fields directly.
 */
package com.belnonex.evmelix.dialogs;

import android.content.Context;

import com.belnonex.evmelix.api.bll.encrypting.DefaultOrEncryptedGetFileGatewayFactory;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.base.ForceLogoutSupportActivity_MembersInjector;
import com.belnonex.evmelix.base.spyableactivity.BaseSpyableActivity_MembersInjector;
import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.core.manager.interfaces.FileCacheManager;
import com.belnonex.evmelix.dependency_injection.qualifiers.Default;
import com.belnonex.evmelix.tracking.TrackingEvent;
import com.belnonex.evmelix.tracking.TrackingPage;
import com.belnonex.evmelix.tracking.error_tracker.ErrorTracker;
import com.belnonex.evmelix.tracking.interfaces.EventTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DownloadActivity_MembersInjector implements MembersInjector<DownloadActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<ErrorTracker> errorTrackerProvider;

  private final Provider<EventTracker<TrackingPage, TrackingEvent>> trackerProvider;

  private final Provider<FileCacheManager> cacheManagerProvider;

  /**
   * A second provider of the same tracker type: trackerProvider feeds the tracker that
   * BaseSpyableActivity's injector sets, and this one feeds the tracker field declared in
   * DownloadActivity itself.
   */
  private final Provider<EventTracker<TrackingPage, TrackingEvent>> trackerProvider2;

  private final Provider<IFileInfoDecorator> fileInfoDecoratorProvider;

  private final Provider<ApiClientWrapper> apiClientWrapperProvider;

  private final Provider<DefaultOrEncryptedGetFileGatewayFactory> getFileGatewayFactoryProvider;

  /**
   * Arguments are positional and two share a type, so swapping trackerProvider and
   * trackerProvider2 would still compile but fill the wrong field.
   */
  public DownloadActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<ErrorTracker> errorTrackerProvider,
      Provider<EventTracker<TrackingPage, TrackingEvent>> trackerProvider,
      Provider<FileCacheManager> cacheManagerProvider,
      Provider<EventTracker<TrackingPage, TrackingEvent>> trackerProvider2,
      Provider<IFileInfoDecorator> fileInfoDecoratorProvider,
      Provider<ApiClientWrapper> apiClientWrapperProvider,
      Provider<DefaultOrEncryptedGetFileGatewayFactory> getFileGatewayFactoryProvider) {
    this.contextProvider = contextProvider;
    this.errorTrackerProvider = errorTrackerProvider;
    this.trackerProvider = trackerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.trackerProvider2 = trackerProvider2;
    this.fileInfoDecoratorProvider = fileInfoDecoratorProvider;
    this.apiClientWrapperProvider = apiClientWrapperProvider;
    this.getFileGatewayFactoryProvider = getFileGatewayFactoryProvider;
  }

  /**
   * Static factory taking the same arguments in the same order as the constructor.
   */
  public static MembersInjector<DownloadActivity> create(Provider<Context> contextProvider,
      Provider<ErrorTracker> errorTrackerProvider,
      Provider<EventTracker<TrackingPage, TrackingEvent>> trackerProvider,
      Provider<FileCacheManager> cacheManagerProvider,
      Provider<EventTracker<TrackingPage, TrackingEvent>> trackerProvider2,
      Provider<IFileInfoDecorator> fileInfoDecoratorProvider,
      Provider<ApiClientWrapper> apiClientWrapperProvider,
      Provider<DefaultOrEncryptedGetFileGatewayFactory> getFileGatewayFactoryProvider) {
    return new DownloadActivity_MembersInjector(contextProvider, errorTrackerProvider,
        trackerProvider, cacheManagerProvider, trackerProvider2, fileInfoDecoratorProvider,
        apiClientWrapperProvider, getFileGatewayFactoryProvider);
  }

  @Override
  public void injectMembers(DownloadActivity instance) {
    // Superclass members go first, then the subclass's own; each provider's get() is called once
    // per field on every injection.
    ForceLogoutSupportActivity_MembersInjector.injectContext(instance, contextProvider.get());
    ForceLogoutSupportActivity_MembersInjector.injectErrorTracker(instance,
        errorTrackerProvider.get());
    BaseSpyableActivity_MembersInjector.injectTracker(instance, trackerProvider.get());
    injectCacheManager(instance, cacheManagerProvider.get());
    injectTracker(instance, trackerProvider2.get());
    injectFileInfoDecorator(instance, fileInfoDecoratorProvider.get());
    injectApiClientWrapper(instance, apiClientWrapperProvider.get());
    injectGetFileGatewayFactory(instance, getFileGatewayFactoryProvider.get());
  }

  /**
   * These static setters assign one field each and can be called alone; they need the fields to be
   * non-private and in this package.
   */
  public static void injectCacheManager(DownloadActivity instance, FileCacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }

  public static void injectTracker(DownloadActivity instance,
      EventTracker<TrackingPage, TrackingEvent> tracker) {
    instance.tracker = tracker;
  }

  public static void injectFileInfoDecorator(DownloadActivity instance,
      IFileInfoDecorator fileInfoDecorator) {
    instance.fileInfoDecorator = fileInfoDecorator;
  }

  /**
   * Carries the same qualifier as the field, so apiClientWrapperProvider is expected to supply the
   * Default-qualified ApiClientWrapper binding.
   */
  @Default
  public static void injectApiClientWrapper(DownloadActivity instance,
      ApiClientWrapper apiClientWrapper) {
    instance.apiClientWrapper = apiClientWrapper;
  }

  public static void injectGetFileGatewayFactory(DownloadActivity instance,
      DefaultOrEncryptedGetFileGatewayFactory getFileGatewayFactory) {
    instance.getFileGatewayFactory = getFileGatewayFactory;
  }
}
