/*
 * Static setters that fill RequestDialog's package-private font provider, SelectionCallback and
 * runner fields from outside the class. Schedulers and host must be set before the constructor's
 * build reads them.
 */
package app.dialog2;

import app.fonts.FontProvider;
import task.runner.SafeTaskRunner;
import ui.callback.SelectionCallback;

public abstract class RequestDialogInjector
 {
  public static void setSchedulers(RequestDialog instance, FontProvider schedulers)
   {
    instance.schedulers = schedulers;
   }

  public static void setDispatcher(RequestDialog instance, SelectionCallback dispatcher)
   {
    instance.dispatcher = dispatcher;
   }

  public static void setHost(RequestDialog instance, SafeTaskRunner host)
   {
    instance.host = host;
   }
 }
