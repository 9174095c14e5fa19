/*
 * Static setters that fill ConsentDialogPresenter's package-private font provider and runner
 * fields, so code outside the class can supply them.
 */
package app.dialog2;

import app.fonts.FontProvider;
import task.runner.SafeTaskRunner;

public abstract class ConsentDialogPresenterInjector
 {
  public static void setSchedulers(ConsentDialogPresenter instance, FontProvider schedulers)
   {
    instance.schedulers = schedulers;
   }

  public static void setHost(ConsentDialogPresenter instance, SafeTaskRunner host)
   {
    instance.host = host;
   }
 }
