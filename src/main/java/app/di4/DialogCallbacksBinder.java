package app.di4;

import app.checkbox.DialogCallbacks;

import analytics2.ScanEventTracker;

/**
 * Static helper only. It exposes a ScanEventTracker as DialogCallbacks.
 */
public abstract class DialogCallbacksBinder implements Ap.e_2<DialogCallbacks> {
  public static DialogCallbacks provideDialogCallbacks(SettingsModule instance, ScanEventTracker arg) {
    // SettingsModule returns the same tracker object unchanged.
    return Ap.h_2.d(instance.bindDialogCallbacks(arg));
  }
}
