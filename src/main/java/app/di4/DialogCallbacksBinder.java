/*
 * Exposes a ScanEventTracker as DialogCallbacks; the settings module's bind method returns the
 * same object, so only its static type changes.
 */
package app.di4;

import app.checkbox.DialogCallbacks;

import analytics2.ScanEventTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class DialogCallbacksBinder implements Factory<DialogCallbacks> {
  public static DialogCallbacks provideDialogCallbacks(SettingsModule instance, ScanEventTracker arg) {
    return Preconditions.checkNotNullFromProvides(instance.bindDialogCallbacks(arg));
  }
}
