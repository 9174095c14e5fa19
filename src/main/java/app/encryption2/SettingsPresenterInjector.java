/*
 * Static setters that write injected collaborators straight into fields of an EncryptionKeyView,
 * one field per method.
 */
package app.encryption2;

import app.analytics.EventReporter;
import app.remote.api.LogSink;
import task.runner.SafeTaskRunner;

public abstract class SettingsPresenterInjector
{
 public static void injectNavigator(EncryptionKeyView instance,EventReporter navigator)
 {
   instance.eventTracker=navigator;
 }


 public static void injectPresenter(EncryptionKeyView instance,SettingsPresenter presenter)
 {
   instance.model=presenter;
 }


 public static void injectRouter(EncryptionKeyView instance,LogSink router)
 {
   instance.remoteTargetOperationsParamsRepository=router;
 }


 /**
  * Method, parameter and field names differ, so go by the assignment: injectDataSource fills
  * tryCatchExceptionHandler, and injectRouter fills remoteTargetOperationsParamsRepository.
  */
 public static void injectDataSource(EncryptionKeyView instance,SafeTaskRunner dataSource)
 {
   instance.tryCatchExceptionHandler=dataSource;
 }
}
