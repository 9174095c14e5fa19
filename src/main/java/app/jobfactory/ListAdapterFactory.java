package app.jobfactory;

import Ap.e_2;

import android.content.Context;

/**
 * Makes a new DocumentJobFactory on every get() call, from the Context that contextProvider
 * currently returns.
 */
public final class ListAdapterFactory implements e_2 {
  private final Qr.a_2 contextProvider;

  public ListAdapterFactory(Qr.a_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ListAdapterFactory create(Qr.a_2 contextProvider) {
    return new ListAdapterFactory(contextProvider);
  }

  public static DocumentJobFactory createForContext(Context context) {
    return new DocumentJobFactory(context);
  }

  @Override
  public DocumentJobFactory get() {
    // The cast throws if the provider does not return a Context.
    return ListAdapterFactory.createForContext((Context)this.contextProvider.get());
  }
}
