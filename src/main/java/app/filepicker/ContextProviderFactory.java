package app.filepicker;

import Ap.e_2;

import android.content.Context;

/**
 * Gives a new ThrottledToast on each get() call, tied to the Context that contextSource returns at
 * that moment.
 */
public final class ContextProviderFactory implements e_2 {
  private final Qr.a_2 contextSource;

  public ContextProviderFactory(Qr.a_2 contextSource) {
    this.contextSource = contextSource;
  }

  public static ContextProviderFactory create(Qr.a_2 contextSource) {
    return new ContextProviderFactory(contextSource);
  }

  public static ThrottledToast createForContext(Context context) {
    return new ThrottledToast(context);
  }

  @Override
  public ThrottledToast get() {
    // The cast throws if contextSource returns something that is not a Context.
    return ContextProviderFactory.createForContext((Context)this.contextSource.get());
  }
}
