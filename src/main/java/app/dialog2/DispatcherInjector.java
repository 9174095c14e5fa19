/*
 * A static setter that stores a SelectionCallback in FileSelectionDialog's eventTracker field.
 */
package app.dialog2;

import ui.callback.SelectionCallback;

public abstract class DispatcherInjector
 {
  public static void setDispatcher(FileSelectionDialog instance, SelectionCallback dispatcher)
   {
    instance.eventTracker = dispatcher;
   }
 }
