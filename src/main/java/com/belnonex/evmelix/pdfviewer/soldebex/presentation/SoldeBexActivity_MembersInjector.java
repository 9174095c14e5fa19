/*
 * Fills SoldeBexActivity's injected members from five Dagger providers. injectMembers first sets
 * the fields inherited from the base activities through their own injectors, in the order context,
 * error tracker, event tracker. It then sets this activity's message builder factory and model.
 * Each provider's get() is called exactly once per injectMembers call. Whether that gives a fresh
 * or a shared instance depends on how the provider is bound.
 */
package com.belnonex.evmelix.pdfviewer.soldebex.presentation;

import android.content.Context;

import com.belnonex.evmelix.base.ForceLogoutSupportActivity_MembersInjector;
import com.belnonex.evmelix.base.spyableactivity.BaseSpyableActivity_MembersInjector;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.dependency_injection.qualifiers.message.ToastMessage;
import com.belnonex.evmelix.tracking.TrackingEvent;
import com.belnonex.evmelix.tracking.TrackingPage;
import com.belnonex.evmelix.tracking.error_tracker.ErrorTracker;
import com.belnonex.evmelix.tracking.interfaces.EventTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * One instance can inject any number of activities; it keeps only the providers, never the values
 * they return.
 */
public final class SoldeBexActivity_MembersInjector implements MembersInjector<SoldeBexActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<ErrorTracker> errorTrackerProvider;

  private final Provider<EventTracker<TrackingPage, TrackingEvent>> trackerProvider;

  private final Provider<MessageBuilderFactory> messageBuilderFactoryProvider;

  private final Provider<SoldeBexScreen.Model> modelProvider;

  public SoldeBexActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<ErrorTracker> errorTrackerProvider,
      Provider<EventTracker<TrackingPage, TrackingEvent>> trackerProvider,
      Provider<MessageBuilderFactory> messageBuilderFactoryProvider,
      Provider<SoldeBexScreen.Model> modelProvider) {
    this.contextProvider = contextProvider;
    this.errorTrackerProvider = errorTrackerProvider;
    this.trackerProvider = trackerProvider;
    this.messageBuilderFactoryProvider = messageBuilderFactoryProvider;
    this.modelProvider = modelProvider;
  }

  /**
   * Static counterpart of the constructor that takes the same five providers, typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<SoldeBexActivity> create(Provider<Context> contextProvider,
      Provider<ErrorTracker> errorTrackerProvider,
      Provider<EventTracker<TrackingPage, TrackingEvent>> trackerProvider,
      Provider<MessageBuilderFactory> messageBuilderFactoryProvider,
      Provider<SoldeBexScreen.Model> modelProvider) {
    return new SoldeBexActivity_MembersInjector(contextProvider, errorTrackerProvider, trackerProvider, messageBuilderFactoryProvider, modelProvider);
  }

  @Override
  public void injectMembers(SoldeBexActivity instance) {
    // Base-class fields are written before the activity's own, following the class hierarchy.
    ForceLogoutSupportActivity_MembersInjector.injectContext(instance, contextProvider.get());
    ForceLogoutSupportActivity_MembersInjector.injectErrorTracker(instance, errorTrackerProvider.get());
    BaseSpyableActivity_MembersInjector.injectTracker(instance, trackerProvider.get());
    injectMessageBuilderFactory(instance, messageBuilderFactoryProvider.get());
    injectModel(instance, modelProvider.get());
  }

  @ToastMessage
  public static void injectMessageBuilderFactory(SoldeBexActivity instance,
      MessageBuilderFactory messageBuilderFactory) {
    instance.messageBuilderFactory = messageBuilderFactory;
  }

  /**
   * Assigns the field directly, so model must stay visible to this package.
   */
  public static void injectModel(SoldeBexActivity instance, SoldeBexScreen.Model model) {
    instance.model = model;
  }
}
