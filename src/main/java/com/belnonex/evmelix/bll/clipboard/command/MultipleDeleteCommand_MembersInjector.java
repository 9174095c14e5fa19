/*
 * Fills in the two injected fields of a MultipleDeleteCommand, the delete-qualified message
 * factory and the shared in-progress file repository, from providers. injectMembers pulls one
 * value from each provider and hands it to the matching static setter; the setters can also be
 * called on their own to set a single field.
 */
package com.belnonex.evmelix.bll.clipboard.command;

import com.belnonex.evmelix.bll.clipboard.CurrentlyProcessingClipboardFilesRepository;
import com.belnonex.evmelix.bll.clipboard.message_factory.ClipboardOperationMessageFactory;
import com.belnonex.evmelix.bll.clipboard.message_factory.annotations.DeleteOperation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MultipleDeleteCommand_MembersInjector implements MembersInjector<MultipleDeleteCommand> {
  /**
   * Expected to supply the factory bound under the delete-operation qualifier, matching the
   * annotated field.
   */
  private final Provider<ClipboardOperationMessageFactory> clipboardOperationMessageFactoryProvider;

  /**
   * Supplies the repository that tracks files currently being processed by clipboard commands.
   */
  private final Provider<CurrentlyProcessingClipboardFilesRepository> currentlyProcessingClipboardFilesRepositoryProvider;

  /**
   * The two providers are stored in this fixed order; create passes them positionally in the same
   * order, so swapping arguments of equal generic shape would not compile but mixing them in
   * callers would.
   */
  public MultipleDeleteCommand_MembersInjector(
      Provider<ClipboardOperationMessageFactory> clipboardOperationMessageFactoryProvider,
      Provider<CurrentlyProcessingClipboardFilesRepository> currentlyProcessingClipboardFilesRepositoryProvider) {
    this.clipboardOperationMessageFactoryProvider = clipboardOperationMessageFactoryProvider;
    this.currentlyProcessingClipboardFilesRepositoryProvider = currentlyProcessingClipboardFilesRepositoryProvider;
  }

  public static MembersInjector<MultipleDeleteCommand> create(
      Provider<ClipboardOperationMessageFactory> clipboardOperationMessageFactoryProvider,
      Provider<CurrentlyProcessingClipboardFilesRepository> currentlyProcessingClipboardFilesRepositoryProvider) {
    return new MultipleDeleteCommand_MembersInjector(clipboardOperationMessageFactoryProvider, currentlyProcessingClipboardFilesRepositoryProvider);
  }

  @Override
  public void injectMembers(MultipleDeleteCommand instance) {
    // The factory is set first and the repository second; each get() runs at injection time, so a
    // provider failing here leaves the instance partly injected.
    injectClipboardOperationMessageFactory(instance, clipboardOperationMessageFactoryProvider.get());
    injectCurrentlyProcessingClipboardFilesRepository(instance, currentlyProcessingClipboardFilesRepositoryProvider.get());
  }

  /**
   * The delete qualifier repeats the field's annotation so the setter signals which factory
   * binding it expects.
   */
  @DeleteOperation
  public static void injectClipboardOperationMessageFactory(MultipleDeleteCommand instance,
      ClipboardOperationMessageFactory clipboardOperationMessageFactory) {
    instance.clipboardOperationMessageFactory = clipboardOperationMessageFactory;
  }

  /**
   * Plain field assignment with no null check, so a null from the provider is stored as-is.
   */
  public static void injectCurrentlyProcessingClipboardFilesRepository(
      MultipleDeleteCommand instance,
      CurrentlyProcessingClipboardFilesRepository currentlyProcessingClipboardFilesRepository) {
    instance.currentlyProcessingClipboardFilesRepository = currentlyProcessingClipboardFilesRepository;
  }
}
