/*
 * A static setter that stores a runner in ChoiceDialog's listener field.
 */
package app.dialog2;

import task.runner.SafeTaskRunner;

public abstract class ChoiceDialogInjector
 {
  public static void setListener(ChoiceDialog instance, SafeTaskRunner host)
   {
    instance.listener = host;
   }
 }
