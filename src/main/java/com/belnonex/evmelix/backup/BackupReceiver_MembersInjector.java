/*
 * Injects seven action handlers into a BackupReceiver for Dagger, one handler per field. The
 * injector keeps one provider per handler. Each injectMembers call takes a value from every
 * provider in a fixed order and assigns it to the matching field. The static per-field methods do
 * the same assignment for a single field, so other code can set one handler directly.
 */
package com.belnonex.evmelix.backup;

import com.belnonex.evmelix.backup.action_handler.ApproveAutomaticBackupActionHandler;
import com.belnonex.evmelix.backup.action_handler.ApproveBackupActionHandler;
import com.belnonex.evmelix.backup.action_handler.ApproveRestoreActionHandler;
import com.belnonex.evmelix.backup.action_handler.CancelBackupActionHandler;
import com.belnonex.evmelix.backup.action_handler.RepeatAutomaticBackupActionHandler;
import com.belnonex.evmelix.backup.action_handler.RepeatBackupActionHandler;
import com.belnonex.evmelix.backup.action_handler.RepeatRestoreActionHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BackupReceiver_MembersInjector implements MembersInjector<BackupReceiver> {
  /**
   * The seven providers mirror the seven handler fields of BackupReceiver. Adding a handler field
   * means adding a provider here, a parameter to both the constructor and create, and a call in
   * injectMembers.
   */
  private final Provider<CancelBackupActionHandler> cancelBackupActionHandlerProvider;

  private final Provider<RepeatAutomaticBackupActionHandler> repeatAutomaticBackupActionHandlerProvider;

  private final Provider<RepeatBackupActionHandler> repeatBackupActionHandlerProvider;

  private final Provider<RepeatRestoreActionHandler> repeatRestoreActionHandlerProvider;

  private final Provider<ApproveBackupActionHandler> approveBackupActionHandlerProvider;

  private final Provider<ApproveRestoreActionHandler> approveRestoreActionHandlerProvider;

  private final Provider<ApproveAutomaticBackupActionHandler> approveAutomaticBackupActionHandlerProvider;

  /**
   * Arguments are positional, but every provider has a distinct type, so passing them out of order
   * fails to compile instead of wiring the wrong field.
   */
  public BackupReceiver_MembersInjector(
      Provider<CancelBackupActionHandler> cancelBackupActionHandlerProvider,
      Provider<RepeatAutomaticBackupActionHandler> repeatAutomaticBackupActionHandlerProvider,
      Provider<RepeatBackupActionHandler> repeatBackupActionHandlerProvider,
      Provider<RepeatRestoreActionHandler> repeatRestoreActionHandlerProvider,
      Provider<ApproveBackupActionHandler> approveBackupActionHandlerProvider,
      Provider<ApproveRestoreActionHandler> approveRestoreActionHandlerProvider,
      Provider<ApproveAutomaticBackupActionHandler> approveAutomaticBackupActionHandlerProvider) {
    this.cancelBackupActionHandlerProvider = cancelBackupActionHandlerProvider;
    this.repeatAutomaticBackupActionHandlerProvider = repeatAutomaticBackupActionHandlerProvider;
    this.repeatBackupActionHandlerProvider = repeatBackupActionHandlerProvider;
    this.repeatRestoreActionHandlerProvider = repeatRestoreActionHandlerProvider;
    this.approveBackupActionHandlerProvider = approveBackupActionHandlerProvider;
    this.approveRestoreActionHandlerProvider = approveRestoreActionHandlerProvider;
    this.approveAutomaticBackupActionHandlerProvider = approveAutomaticBackupActionHandlerProvider;
  }

  /**
   * Returns a new injector on every call; nothing is cached here.
   */
  public static MembersInjector<BackupReceiver> create(
      Provider<CancelBackupActionHandler> cancelBackupActionHandlerProvider,
      Provider<RepeatAutomaticBackupActionHandler> repeatAutomaticBackupActionHandlerProvider,
      Provider<RepeatBackupActionHandler> repeatBackupActionHandlerProvider,
      Provider<RepeatRestoreActionHandler> repeatRestoreActionHandlerProvider,
      Provider<ApproveBackupActionHandler> approveBackupActionHandlerProvider,
      Provider<ApproveRestoreActionHandler> approveRestoreActionHandlerProvider,
      Provider<ApproveAutomaticBackupActionHandler> approveAutomaticBackupActionHandlerProvider) {
    return new BackupReceiver_MembersInjector(cancelBackupActionHandlerProvider, repeatAutomaticBackupActionHandlerProvider, repeatBackupActionHandlerProvider, repeatRestoreActionHandlerProvider, approveBackupActionHandlerProvider, approveRestoreActionHandlerProvider, approveAutomaticBackupActionHandlerProvider);
  }

  /**
   * This method adds no null check of its own, so whatever a provider returns is stored as is.
   */
  @Override
  public void injectMembers(BackupReceiver instance) {
    // Each handler is fetched at this point. A provider that creates new objects gives every
    // injected receiver its own handlers, while a scoped provider makes receivers share them.
    injectCancelBackupActionHandler(instance, cancelBackupActionHandlerProvider.get());
    injectRepeatAutomaticBackupActionHandler(instance, repeatAutomaticBackupActionHandlerProvider.get());
    injectRepeatBackupActionHandler(instance, repeatBackupActionHandlerProvider.get());
    injectRepeatRestoreActionHandler(instance, repeatRestoreActionHandlerProvider.get());
    injectApproveBackupActionHandler(instance, approveBackupActionHandlerProvider.get());
    injectApproveRestoreActionHandler(instance, approveRestoreActionHandlerProvider.get());
    injectApproveAutomaticBackupActionHandler(instance, approveAutomaticBackupActionHandlerProvider.get());
  }

  /**
   * Writes the package-private field directly. BackupReceiver must stay in this package and keep
   * these fields non-private for these assignments to compile.
   */
  public static void injectCancelBackupActionHandler(BackupReceiver instance,
      CancelBackupActionHandler cancelBackupActionHandler) {
    instance.cancelBackupActionHandler = cancelBackupActionHandler;
  }

  public static void injectRepeatAutomaticBackupActionHandler(BackupReceiver instance,
      RepeatAutomaticBackupActionHandler repeatAutomaticBackupActionHandler) {
    instance.repeatAutomaticBackupActionHandler = repeatAutomaticBackupActionHandler;
  }

  public static void injectRepeatBackupActionHandler(BackupReceiver instance,
      RepeatBackupActionHandler repeatBackupActionHandler) {
    instance.repeatBackupActionHandler = repeatBackupActionHandler;
  }

  public static void injectRepeatRestoreActionHandler(BackupReceiver instance,
      RepeatRestoreActionHandler repeatRestoreActionHandler) {
    instance.repeatRestoreActionHandler = repeatRestoreActionHandler;
  }

  public static void injectApproveBackupActionHandler(BackupReceiver instance,
      ApproveBackupActionHandler approveBackupActionHandler) {
    instance.approveBackupActionHandler = approveBackupActionHandler;
  }

  public static void injectApproveRestoreActionHandler(BackupReceiver instance,
      ApproveRestoreActionHandler approveRestoreActionHandler) {
    instance.approveRestoreActionHandler = approveRestoreActionHandler;
  }

  /**
   * Last assignment in the injectMembers sequence; like the others, it overwrites any value the
   * field already held.
   */
  public static void injectApproveAutomaticBackupActionHandler(BackupReceiver instance,
      ApproveAutomaticBackupActionHandler approveAutomaticBackupActionHandler) {
    instance.approveAutomaticBackupActionHandler = approveAutomaticBackupActionHandler;
  }
}
