/*
 * Sets the message-factory field of a MultipleCopyCommand from a provider, using the
 * copy-qualified factory binding, either through a held provider on each injectMembers call or
 * through the static setter directly.
 */
package com.belnonex.evmelix.bll.clipboard.command;

import com.belnonex.evmelix.bll.clipboard.message_factory.ClipboardOperationMessageFactory;
import com.belnonex.evmelix.bll.clipboard.message_factory.annotations.CopyOperation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MultipleCopyCommand_MembersInjector implements MembersInjector<MultipleCopyCommand> {
  /**
   * Queried once per injectMembers call, so each injected command gets whatever instance the
   * binding supplies at that moment, shared or fresh.
   */
  private final Provider<ClipboardOperationMessageFactory> clipboardOperationMessageFactoryProvider;

  public MultipleCopyCommand_MembersInjector(
      Provider<ClipboardOperationMessageFactory> clipboardOperationMessageFactoryProvider) {
    this.clipboardOperationMessageFactoryProvider = clipboardOperationMessageFactoryProvider;
  }

  public static MembersInjector<MultipleCopyCommand> create(
      Provider<ClipboardOperationMessageFactory> clipboardOperationMessageFactoryProvider) {
    return new MultipleCopyCommand_MembersInjector(clipboardOperationMessageFactoryProvider);
  }

  @Override
  public void injectMembers(MultipleCopyCommand instance) {
    // Writes straight into the package-visible field, which is why this class lives in the same
    // package as the command.
    injectClipboardOperationMessageFactory(instance, clipboardOperationMessageFactoryProvider.get());
  }

  /**
   * The copy-operation qualifier mirrors the one on the field, marking which of the factory
   * bindings this setter expects.
   */
  @CopyOperation
  public static void injectClipboardOperationMessageFactory(MultipleCopyCommand instance,
      ClipboardOperationMessageFactory clipboardOperationMessageFactory) {
    instance.clipboardOperationMessageFactory = clipboardOperationMessageFactory;
  }
}
