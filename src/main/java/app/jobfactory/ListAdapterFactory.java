/*
 * Builds a fresh DocumentJobFactory on each get() call from the Context the injected provider
 * returns; createForContext does the same construction from a given Context.
 */
package app.jobfactory;

import dagger.internal.Factory;

import android.content.Context;

public final class ListAdapterFactory implements Factory {
  private final javax.inject.Provider contextProvider;

  public ListAdapterFactory(javax.inject.Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ListAdapterFactory create(javax.inject.Provider contextProvider) {
    return new ListAdapterFactory(contextProvider);
  }

  public static DocumentJobFactory createForContext(Context context) {
    return new DocumentJobFactory(context);
  }

  @Override
  public DocumentJobFactory get() {
    // The cast throws ClassCastException if the provider yields anything other than a Context.
    return ListAdapterFactory.createForContext((Context)this.contextProvider.get());
  }
}
