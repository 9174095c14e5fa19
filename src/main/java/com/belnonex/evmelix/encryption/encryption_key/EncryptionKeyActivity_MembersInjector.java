/*
 * Sets up an EncryptionKeyActivity's presenter, its two message builder factories and its two
 * encryption-key view components. Each value comes from a provider held by the injector. create
 * only wraps the constructor. injectMembers asks each of those five providers for a value once per
 * call and hands it to a public static setter that writes the activity field directly. The
 * injector keeps providers rather than values, so one instance can fill any number of activities.
 */
package com.belnonex.evmelix.encryption.encryption_key;

import android.content.Context;

import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.dependency_injection.qualifiers.message.SnackBarMessage;
import com.belnonex.evmelix.dependency_injection.qualifiers.message.ToastMessage;
import com.belnonex.evmelix.encryption.encryption_key.views.import_view.EncryptionKeyImportComponent;
import com.belnonex.evmelix.encryption.encryption_key.views.key_imported.EncryptionKeyImportedComponent;
import com.belnonex.evmelix.tracking.TrackingEvent;
import com.belnonex.evmelix.tracking.TrackingPage;
import com.belnonex.evmelix.tracking.error_tracker.ErrorTracker;
import com.belnonex.evmelix.tracking.interfaces.EventTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EncryptionKeyActivity_MembersInjector implements MembersInjector<EncryptionKeyActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<ErrorTracker> errorTrackerProvider;

  private final Provider<EventTracker<TrackingPage, TrackingEvent>> trackerProvider;

  private final Provider<EncryptionKey.Presenter> presenterProvider;

  private final Provider<MessageBuilderFactory> messageBuilderFactoryProvider;

  /**
   * Both factory providers have the same type, so only argument position tells the snack-bar
   * factory from the toast one. Swapping the two still compiles and silently swaps the activity's
   * fields.
   */
  private final Provider<MessageBuilderFactory> toastMessageBuilderFactoryProvider;

  private final Provider<EncryptionKeyImportComponent> encryptionKeyImportComponentProvider;

  private final Provider<EncryptionKeyImportedComponent> encryptionKeyImportedComponentProvider;

  /**
   * Providers are stored unresolved, so no dependency is created while the injector is built.
   */
  public EncryptionKeyActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<ErrorTracker> errorTrackerProvider,
      Provider<EventTracker<TrackingPage, TrackingEvent>> trackerProvider,
      Provider<EncryptionKey.Presenter> presenterProvider,
      Provider<MessageBuilderFactory> messageBuilderFactoryProvider,
      Provider<MessageBuilderFactory> toastMessageBuilderFactoryProvider,
      Provider<EncryptionKeyImportComponent> encryptionKeyImportComponentProvider,
      Provider<EncryptionKeyImportedComponent> encryptionKeyImportedComponentProvider) {
    this.contextProvider = contextProvider;
    this.errorTrackerProvider = errorTrackerProvider;
    this.trackerProvider = trackerProvider;
    this.presenterProvider = presenterProvider;
    this.messageBuilderFactoryProvider = messageBuilderFactoryProvider;
    this.toastMessageBuilderFactoryProvider = toastMessageBuilderFactoryProvider;
    this.encryptionKeyImportComponentProvider = encryptionKeyImportComponentProvider;
    this.encryptionKeyImportedComponentProvider = encryptionKeyImportedComponentProvider;
  }

  /**
   * Takes the same arguments in the same order as the constructor, so the rule on the two
   * MessageBuilderFactory arguments holds here too.
   */
  public static MembersInjector<EncryptionKeyActivity> create(Provider<Context> contextProvider,
      Provider<ErrorTracker> errorTrackerProvider,
      Provider<EventTracker<TrackingPage, TrackingEvent>> trackerProvider,
      Provider<EncryptionKey.Presenter> presenterProvider,
      Provider<MessageBuilderFactory> messageBuilderFactoryProvider,
      Provider<MessageBuilderFactory> toastMessageBuilderFactoryProvider,
      Provider<EncryptionKeyImportComponent> encryptionKeyImportComponentProvider,
      Provider<EncryptionKeyImportedComponent> encryptionKeyImportedComponentProvider) {
    return new EncryptionKeyActivity_MembersInjector(contextProvider, errorTrackerProvider, trackerProvider, presenterProvider, messageBuilderFactoryProvider, toastMessageBuilderFactoryProvider, encryptionKeyImportComponentProvider, encryptionKeyImportedComponentProvider);
  }

  /**
   * Every call resolves each provider again. Whether the activity gets a fresh object or a shared
   * one depends on how that binding is scoped, not on this class. If a provider throws, the call
   * stops and the fields set before it stay set.
   */
  @Override
  public void injectMembers(EncryptionKeyActivity instance) {
    // Its base, localization.BaseSpyableActivity, has no injected fields (it is no
    // ForceLogoutSupportActivity); only this class's own fields are set.
    injectPresenter(instance, presenterProvider.get());
    injectMessageBuilderFactory(instance, messageBuilderFactoryProvider.get());
    injectToastMessageBuilderFactory(instance, toastMessageBuilderFactoryProvider.get());
    injectEncryptionKeyImportComponent(instance, encryptionKeyImportComponentProvider.get());
    injectEncryptionKeyImportedComponent(instance, encryptionKeyImportedComponentProvider.get());
  }

  /**
   * Assigns the field directly, so it must be visible from this package. There is no null check,
   * so a null presenter is stored as given.
   */
  public static void injectPresenter(EncryptionKeyActivity instance,
      EncryptionKey.Presenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * The qualifier ties this setter to the snack-bar binding, keeping it apart from the toast
   * setter that takes the same type.
   */
  @SnackBarMessage
  public static void injectMessageBuilderFactory(EncryptionKeyActivity instance,
      MessageBuilderFactory messageBuilderFactory) {
    instance.messageBuilderFactory = messageBuilderFactory;
  }

  /**
   * Fills the toast field with the factory bound under the toast qualifier, distinct from the
   * snack-bar one above.
   */
  @ToastMessage
  public static void injectToastMessageBuilderFactory(EncryptionKeyActivity instance,
      MessageBuilderFactory toastMessageBuilderFactory) {
    instance.toastMessageBuilderFactory = toastMessageBuilderFactory;
  }

  /**
   * Static and public, so a caller can set this one field without building the whole injector.
   */
  public static void injectEncryptionKeyImportComponent(EncryptionKeyActivity instance,
      EncryptionKeyImportComponent encryptionKeyImportComponent) {
    instance.encryptionKeyImportComponent = encryptionKeyImportComponent;
  }

  /**
   * Like the other setters, this overwrites any value already in the field.
   */
  public static void injectEncryptionKeyImportedComponent(EncryptionKeyActivity instance,
      EncryptionKeyImportedComponent encryptionKeyImportedComponent) {
    instance.encryptionKeyImportedComponent = encryptionKeyImportedComponent;
  }
}
