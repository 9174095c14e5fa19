package app.di4;

import android.content.Context;

import app.webview.ConsentListener;

import ui.callback.SelectionCallback;

/**
 * Static helper only. It builds the ConsentListener through SettingsModule.
 */
public abstract class ConsentListenerBinder implements Ap.e_2<ConsentListener> {
  public static ConsentListener provideConsentListener(SettingsModule instance, Context arg,
      SelectionCallback arg2) {
    // The module returns a new ConsentManager holding this Context and this callback.
    return Ap.h_2.d(instance.provideConsentListener(arg, arg2));
  }
}
