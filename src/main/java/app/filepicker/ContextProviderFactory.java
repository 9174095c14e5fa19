/*
 * Dagger factory that builds a new ThrottledToast on every get() call from the Context its
 * provider supplies; the static createForContext builds one directly from a given Context.
 */
package app.filepicker;

import dagger.internal.Factory;

import android.content.Context;

public final class ContextProviderFactory implements Factory {
  private final javax.inject.Provider contextSource;

  public ContextProviderFactory(javax.inject.Provider contextSource) {
    this.contextSource = contextSource;
  }

  public static ContextProviderFactory create(javax.inject.Provider contextSource) {
    return new ContextProviderFactory(contextSource);
  }

  public static ThrottledToast createForContext(Context context) {
    return new ThrottledToast(context);
  }

  @Override
  public ThrottledToast get() {
    // The raw provider is cast here, so a provider that yields something other than a Context
    // fails with ClassCastException.
    return ContextProviderFactory.createForContext((Context)this.contextSource.get());
  }
}
