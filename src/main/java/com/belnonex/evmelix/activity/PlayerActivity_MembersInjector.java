/*
 * Fills the player activity's injectable fields from five providers. Three of them are set through
 * the injectors of its base classes, in base-first order, and the last two are written here with
 * static setters. Each provider is asked for a value on every injectMembers call, so the binding's
 * scope decides whether instances are reused. The static setters can also be called alone to set a
 * single field.
 */
package com.belnonex.evmelix.activity;

import android.content.Context;

import com.belnonex.evmelix.base.ForceLogoutSupportActivity_MembersInjector;
import com.belnonex.evmelix.base.spyableactivity.BaseSpyableActivity_MembersInjector;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.dependency_injection.qualifiers.message.SnackBarMessage;
import com.belnonex.evmelix.tracking.TrackingEvent;
import com.belnonex.evmelix.tracking.TrackingPage;
import com.belnonex.evmelix.tracking.error_tracker.ErrorTracker;
import com.belnonex.evmelix.tracking.interfaces.EventTracker;
import com.belnonex.evmelix.views.player.presenter.MultiplePlayerErrorPresenterFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Provider fields are stored without being called, so no dependency is created until injectMembers
 * runs.
 */
public final class PlayerActivity_MembersInjector implements MembersInjector<PlayerActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<ErrorTracker> errorTrackerProvider;

  private final Provider<EventTracker<TrackingPage, TrackingEvent>> trackerProvider;

  private final Provider<MessageBuilderFactory> messageBuilderFactoryProvider;

  private final Provider<MultiplePlayerErrorPresenterFactory> errorPresenterFactoryProvider;

  public PlayerActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<ErrorTracker> errorTrackerProvider,
      Provider<EventTracker<TrackingPage, TrackingEvent>> trackerProvider,
      Provider<MessageBuilderFactory> messageBuilderFactoryProvider,
      Provider<MultiplePlayerErrorPresenterFactory> errorPresenterFactoryProvider) {
    this.contextProvider = contextProvider;
    this.errorTrackerProvider = errorTrackerProvider;
    this.trackerProvider = trackerProvider;
    this.messageBuilderFactoryProvider = messageBuilderFactoryProvider;
    this.errorPresenterFactoryProvider = errorPresenterFactoryProvider;
  }

  public static MembersInjector<PlayerActivity> create(Provider<Context> contextProvider,
      Provider<ErrorTracker> errorTrackerProvider,
      Provider<EventTracker<TrackingPage, TrackingEvent>> trackerProvider,
      Provider<MessageBuilderFactory> messageBuilderFactoryProvider,
      Provider<MultiplePlayerErrorPresenterFactory> errorPresenterFactoryProvider) {
    return new PlayerActivity_MembersInjector(contextProvider, errorTrackerProvider, trackerProvider, messageBuilderFactoryProvider, errorPresenterFactoryProvider);
  }

  /**
   * Base-class fields are set first, then the player's own, so every inherited field is filled
   * before the subclass fields.
   */
  @Override
  public void injectMembers(PlayerActivity instance) {
    // Reuses the base class setters instead of writing inherited fields here.
    ForceLogoutSupportActivity_MembersInjector.injectContext(instance, contextProvider.get());
    ForceLogoutSupportActivity_MembersInjector.injectErrorTracker(instance, errorTrackerProvider.get());
    BaseSpyableActivity_MembersInjector.injectTracker(instance, trackerProvider.get());
    injectMessageBuilderFactory(instance, messageBuilderFactoryProvider.get());
    injectErrorPresenterFactory(instance, errorPresenterFactoryProvider.get());
  }

  /**
   * The qualifier picks the snack-bar variant among MessageBuilderFactory bindings so the right
   * one reaches this field.
   */
  @SnackBarMessage
  public static void injectMessageBuilderFactory(PlayerActivity instance,
      MessageBuilderFactory messageBuilderFactory) {
    instance.messageBuilderFactory = messageBuilderFactory;
  }

  /**
   * Writes the field directly without a null check, so whatever the provider returns is stored.
   */
  public static void injectErrorPresenterFactory(PlayerActivity instance,
      MultiplePlayerErrorPresenterFactory errorPresenterFactory) {
    instance.errorPresenterFactory = errorPresenterFactory;
  }
}
