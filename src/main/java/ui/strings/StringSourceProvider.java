/*
 * Creates a new ContextStringSource on every get() call from the Context its provider supplies;
 * createForContext builds one directly from a given Context.
 */
package ui.strings;

import javax.inject.Provider;

import dagger.internal.Factory;

import android.content.Context;

public final class StringSourceProvider implements Factory {
  private final Provider contextProvider;

  public StringSourceProvider(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static StringSourceProvider create(Provider contextProvider) {
    return new StringSourceProvider(contextProvider);
  }

  public static ContextStringSource createForContext(Context context) {
    return new ContextStringSource(context);
  }

  @Override
  public ContextStringSource get() {
    // The raw provider's value is cast to Context here, so a wrong binding fails at this call.
    return StringSourceProvider.createForContext((Context)this.contextProvider.get());
  }
}
