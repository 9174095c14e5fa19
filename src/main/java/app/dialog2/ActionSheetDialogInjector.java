/*
 * A static setter that stores a SelectionCallback in ActionSheetDialog's package-private
 * dispatcher field.
 */
package app.dialog2;

import ui.callback.SelectionCallback;

public abstract class ActionSheetDialogInjector
 {
  public static void setDispatcher(ActionSheetDialog instance, SelectionCallback dispatcher)
   {
    instance.dispatcher = dispatcher;
   }
 }
