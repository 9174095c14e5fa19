/*
 * Sets the six injectable fields of a RenameDialogWrapper from Dagger providers. The injector is
 * built through create or the constructor with one provider per dependency. injectMembers pulls a
 * value from each provider and passes it to the matching static setter. The wrapper's constructor
 * reads several of these fields right after injection, so every one must be set by then. Each
 * static setter assigns one package-visible field and can be used alone, for example to put a test
 * double in place.
 */
package com.belnonex.evmelix.dialogs.wrappers;

import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.core.exception.TryCatchExceptionHandler;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.core.ui.stylized.ICustomFonts;
import com.belnonex.evmelix.dependency_injection.qualifiers.message.ToastMessage;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.tracking.TrackingEvent;
import com.belnonex.evmelix.tracking.TrackingPage;
import com.belnonex.evmelix.tracking.interfaces.EventTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RenameDialogWrapper_MembersInjector implements MembersInjector<RenameDialogWrapper> {
  /**
   * Providers, not values, are held, so values are fetched at each injectMembers call according to
   * each binding.
   */
  private final Provider<IFileInfoDecorator> fileInfoDecoratorProvider;

  private final Provider<ICustomFonts> customFontsProvider;

  private final Provider<EventTracker<TrackingPage, TrackingEvent>> eventTrackerProvider;

  private final Provider<MessageBuilderFactory> messageBuilderFactoryProvider;

  private final Provider<TryCatchExceptionHandler> tryCatchExceptionHandlerProvider;

  private final Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider;

  /**
   * Stores all six providers as given, with no null checks; create forwards its arguments in this
   * same order.
   */
  public RenameDialogWrapper_MembersInjector(
      Provider<IFileInfoDecorator> fileInfoDecoratorProvider,
      Provider<ICustomFonts> customFontsProvider,
      Provider<EventTracker<TrackingPage, TrackingEvent>> eventTrackerProvider,
      Provider<MessageBuilderFactory> messageBuilderFactoryProvider,
      Provider<TryCatchExceptionHandler> tryCatchExceptionHandlerProvider,
      Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider) {
    this.fileInfoDecoratorProvider = fileInfoDecoratorProvider;
    this.customFontsProvider = customFontsProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.messageBuilderFactoryProvider = messageBuilderFactoryProvider;
    this.tryCatchExceptionHandlerProvider = tryCatchExceptionHandlerProvider;
    this.preferenceSettingsManagerProvider = preferenceSettingsManagerProvider;
  }

  public static MembersInjector<RenameDialogWrapper> create(
      Provider<IFileInfoDecorator> fileInfoDecoratorProvider,
      Provider<ICustomFonts> customFontsProvider,
      Provider<EventTracker<TrackingPage, TrackingEvent>> eventTrackerProvider,
      Provider<MessageBuilderFactory> messageBuilderFactoryProvider,
      Provider<TryCatchExceptionHandler> tryCatchExceptionHandlerProvider,
      Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider) {
    return new RenameDialogWrapper_MembersInjector(fileInfoDecoratorProvider, customFontsProvider, eventTrackerProvider, messageBuilderFactoryProvider, tryCatchExceptionHandlerProvider, preferenceSettingsManagerProvider);
  }

  @Override
  public void injectMembers(RenameDialogWrapper instance) {
    injectFileInfoDecorator(instance, fileInfoDecoratorProvider.get());
    injectCustomFonts(instance, customFontsProvider.get());
    injectEventTracker(instance, eventTrackerProvider.get());
    injectMessageBuilderFactory(instance, messageBuilderFactoryProvider.get());
    injectTryCatchExceptionHandler(instance, tryCatchExceptionHandlerProvider.get());
    injectPreferenceSettingsManager(instance, preferenceSettingsManagerProvider.get());
  }

  public static void injectFileInfoDecorator(RenameDialogWrapper instance,
      IFileInfoDecorator fileInfoDecorator) {
    instance.fileInfoDecorator = fileInfoDecorator;
  }

  public static void injectCustomFonts(RenameDialogWrapper instance, ICustomFonts customFonts) {
    instance.customFonts = customFonts;
  }

  public static void injectEventTracker(RenameDialogWrapper instance,
      EventTracker<TrackingPage, TrackingEvent> eventTracker) {
    instance.eventTracker = eventTracker;
  }

  /**
   * The ToastMessage qualifier here mirrors the one on the wrapper's field, marking that the
   * factory bound under that qualifier is the one expected.
   */
  @ToastMessage
  public static void injectMessageBuilderFactory(RenameDialogWrapper instance,
      MessageBuilderFactory messageBuilderFactory) {
    instance.messageBuilderFactory = messageBuilderFactory;
  }

  public static void injectTryCatchExceptionHandler(RenameDialogWrapper instance,
      TryCatchExceptionHandler tryCatchExceptionHandler) {
    instance.tryCatchExceptionHandler = tryCatchExceptionHandler;
  }

  public static void injectPreferenceSettingsManager(RenameDialogWrapper instance,
      PreferenceSettingsManager preferenceSettingsManager) {
    // This is the last field set; formatNewFileName reads it on confirm to decide whether to
    // append an extension.
    instance.preferenceSettingsManager = preferenceSettingsManager;
  }
}
