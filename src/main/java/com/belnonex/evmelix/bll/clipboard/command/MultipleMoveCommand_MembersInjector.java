/*
 * Fills in the two injected fields of a MultipleMoveCommand, the move-qualified message factory
 * and the shared in-progress file repository, from providers. injectMembers reads each provider
 * once and passes the value to a static setter that assigns the package-visible field; the setters
 * can also be called individually.
 */
package com.belnonex.evmelix.bll.clipboard.command;

import com.belnonex.evmelix.bll.clipboard.CurrentlyProcessingClipboardFilesRepository;
import com.belnonex.evmelix.bll.clipboard.message_factory.ClipboardOperationMessageFactory;
import com.belnonex.evmelix.bll.clipboard.message_factory.annotations.MoveOperation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MultipleMoveCommand_MembersInjector implements MembersInjector<MultipleMoveCommand> {
  /**
   * Expected to supply the factory bound under the move-operation qualifier, matching the
   * command's annotated field.
   */
  private final Provider<ClipboardOperationMessageFactory> clipboardOperationMessageFactoryProvider;

  /**
   * Supplies the shared repository of files currently being processed.
   */
  private final Provider<CurrentlyProcessingClipboardFilesRepository> currentlyProcessingClipboardFilesRepositoryProvider;

  /**
   * Providers are stored in the order create receives them: message factory first, repository
   * second.
   */
  public MultipleMoveCommand_MembersInjector(
      Provider<ClipboardOperationMessageFactory> clipboardOperationMessageFactoryProvider,
      Provider<CurrentlyProcessingClipboardFilesRepository> currentlyProcessingClipboardFilesRepositoryProvider) {
    this.clipboardOperationMessageFactoryProvider = clipboardOperationMessageFactoryProvider;
    this.currentlyProcessingClipboardFilesRepositoryProvider = currentlyProcessingClipboardFilesRepositoryProvider;
  }

  public static MembersInjector<MultipleMoveCommand> create(
      Provider<ClipboardOperationMessageFactory> clipboardOperationMessageFactoryProvider,
      Provider<CurrentlyProcessingClipboardFilesRepository> currentlyProcessingClipboardFilesRepositoryProvider) {
    return new MultipleMoveCommand_MembersInjector(clipboardOperationMessageFactoryProvider, currentlyProcessingClipboardFilesRepositoryProvider);
  }

  @Override
  public void injectMembers(MultipleMoveCommand instance) {
    // Both values are fetched at injection time; if the second get() throws, the instance keeps
    // the factory but has no repository.
    injectClipboardOperationMessageFactory(instance, clipboardOperationMessageFactoryProvider.get());
    injectCurrentlyProcessingClipboardFilesRepository(instance, currentlyProcessingClipboardFilesRepositoryProvider.get());
  }

  /**
   * Carries the move qualifier of the target field, marking which factory binding this setter
   * expects.
   */
  @MoveOperation
  public static void injectClipboardOperationMessageFactory(MultipleMoveCommand instance,
      ClipboardOperationMessageFactory clipboardOperationMessageFactory) {
    instance.clipboardOperationMessageFactory = clipboardOperationMessageFactory;
  }

  /**
   * Assigns without a null check, so whatever the provider returned, null included, becomes the
   * field value.
   */
  public static void injectCurrentlyProcessingClipboardFilesRepository(
      MultipleMoveCommand instance,
      CurrentlyProcessingClipboardFilesRepository currentlyProcessingClipboardFilesRepository) {
    instance.currentlyProcessingClipboardFilesRepository = currentlyProcessingClipboardFilesRepository;
  }
}
