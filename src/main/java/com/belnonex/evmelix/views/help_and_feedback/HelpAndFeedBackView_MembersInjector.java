/*
 * Fills the four injectable fields of a HelpAndFeedBackView after it has been constructed, since
 * HelpAndFeedBackViewFactory builds the view with a plain constructor. Each field's value comes
 * from its own Provider and is resolved only when injectMembers runs. The static inject methods
 * perform the same assignments one field at a time with values the caller already holds. The
 * fields are written directly, so they must stay visible to this package.
 */
package com.belnonex.evmelix.views.help_and_feedback;

import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.dependency_injection.qualifiers.message.SnackBarMessage;
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService;
import com.belnonex.evmelix.loading.upload.loading_model.FilesLoadingModel;
import com.belnonex.evmelix.views.uploadstatus.UploadMessageManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpAndFeedBackView_MembersInjector
    implements MembersInjector<HelpAndFeedBackView> {
  private final Provider<MessageBuilderFactory> messageBuilderFactoryProvider;

  private final Provider<HelpAndFeedBackViewEventTracker> eventTrackerProvider;

  private final Provider<UploadMessageManager> uploadMessageManagerProvider;

  private final Provider<FilesLoadingModel<ProgressDisplayViewService>> filesLoadingModelProvider;

  public HelpAndFeedBackView_MembersInjector(
      Provider<MessageBuilderFactory> messageBuilderFactoryProvider,
      Provider<HelpAndFeedBackViewEventTracker> eventTrackerProvider,
      Provider<UploadMessageManager> uploadMessageManagerProvider,
      Provider<FilesLoadingModel<ProgressDisplayViewService>> filesLoadingModelProvider) {
    this.messageBuilderFactoryProvider = messageBuilderFactoryProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.uploadMessageManagerProvider = uploadMessageManagerProvider;
    this.filesLoadingModelProvider = filesLoadingModelProvider;
  }

  public static MembersInjector<HelpAndFeedBackView> create(
      Provider<MessageBuilderFactory> messageBuilderFactoryProvider,
      Provider<HelpAndFeedBackViewEventTracker> eventTrackerProvider,
      Provider<UploadMessageManager> uploadMessageManagerProvider,
      Provider<FilesLoadingModel<ProgressDisplayViewService>> filesLoadingModelProvider) {
    // Only wraps the providers; nothing is fetched until injectMembers is called.
    return new HelpAndFeedBackView_MembersInjector(messageBuilderFactoryProvider, eventTrackerProvider, uploadMessageManagerProvider, filesLoadingModelProvider);
  }

  @Override
  public void injectMembers(HelpAndFeedBackView instance) {
    // Each provider's get runs once per injectMembers call, so injecting the same view twice may
    // hand it new objects if a provider is unscoped.
    injectMessageBuilderFactory(instance, messageBuilderFactoryProvider.get());
    injectEventTracker(instance, eventTrackerProvider.get());
    injectUploadMessageManager(instance, uploadMessageManagerProvider.get());
    injectFilesLoadingModel(instance, filesLoadingModelProvider.get());
  }

  /**
   * Carries the SnackBarMessage qualifier, which selects which MessageBuilderFactory binding this
   * field receives.
   */
  @SnackBarMessage
  public static void injectMessageBuilderFactory(HelpAndFeedBackView instance,
      MessageBuilderFactory messageBuilderFactory) {
    instance.messageBuilderFactory = messageBuilderFactory;
  }

  public static void injectEventTracker(HelpAndFeedBackView instance,
      HelpAndFeedBackViewEventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }

  public static void injectUploadMessageManager(HelpAndFeedBackView instance,
      UploadMessageManager uploadMessageManager) {
    instance.uploadMessageManager = uploadMessageManager;
  }

  public static void injectFilesLoadingModel(HelpAndFeedBackView instance,
      FilesLoadingModel<ProgressDisplayViewService> filesLoadingModel) {
    instance.filesLoadingModel = filesLoadingModel;
  }
}
