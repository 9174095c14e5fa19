/*
 * Static setters that fill AlertDialogPresenter's package-private font provider and runner fields,
 * so code outside the class can supply them.
 */
package app.dialog2;

import app.fonts.FontProvider;
import task.runner.SafeTaskRunner;

public abstract class AlertDialogPresenterInjector
 {
  public static void setSchedulers(AlertDialogPresenter instance, FontProvider schedulers)
   {
    instance.schedulers = schedulers;
   }

  public static void setHost(AlertDialogPresenter instance, SafeTaskRunner host)
   {
    instance.host = host;
   }
 }
