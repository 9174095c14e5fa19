package ui.strings;

import Ap.e_2;

import android.content.Context;

/**
 * Makes a new ContextStringSource on every get() call, from the Context that contextProvider
 * returns at that moment.
 */
public final class StringSourceProvider implements e_2 {
  private final Qr.a_2 contextProvider;

  public StringSourceProvider(Qr.a_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static StringSourceProvider create(Qr.a_2 contextProvider) {
    return new StringSourceProvider(contextProvider);
  }

  public static ContextStringSource createForContext(Context context) {
    return new ContextStringSource(context);
  }

  @Override
  public ContextStringSource get() {
    // The cast throws ClassCastException if the provider returns something that is not a Context.
    return StringSourceProvider.createForContext((Context)this.contextProvider.get());
  }
}
