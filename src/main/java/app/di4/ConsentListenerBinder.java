/*
 * Obtains a ConsentListener from the settings module, which returns a new ConsentManager built
 * from the Context and the SelectionCallback; a null result throws NullPointerException instead of
 * being returned.
 */
package app.di4;

import android.content.Context;

import app.webview.ConsentListener;

import ui.callback.SelectionCallback;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ConsentListenerBinder implements Factory<ConsentListener> {
  public static ConsentListener provideConsentListener(SettingsModule instance, Context arg,
      SelectionCallback arg2) {
    return Preconditions.checkNotNullFromProvides(instance.provideConsentListener(arg, arg2));
  }
}
