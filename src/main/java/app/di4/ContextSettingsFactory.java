/*
 * Produces a ServiceRequester from a Context and an IntentSupplier with the static
 * AppModule2.createProgressDisplay, so no module instance is stored. get() resolves the two
 * Providers on every call and passes them to provideSettings, Context first.
 */
package app.di4;

import android.content.Context;

import app.service2.IntentSupplier;
import app.service2.ServiceRequester;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextSettingsFactory implements Factory<ServiceRequester> {
  private final Provider<Context> contextProvider;

  /**
   * Holds the source of the IntentSupplier, which is the second argument to createProgressDisplay.
   */
  private final Provider<IntentSupplier> settingsProvider;

  public ContextSettingsFactory(Provider<Context> contextProvider,
      Provider<IntentSupplier> settingsProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public ServiceRequester get() {
    return provideSettings(contextProvider.get(), settingsProvider.get());
  }

  public static ContextSettingsFactory create(Provider<Context> contextProvider,
      Provider<IntentSupplier> settingsProvider) {
    return new ContextSettingsFactory(contextProvider, settingsProvider);
  }

  /**
   * Static so callers can build the value without a factory instance; the result goes through
   * Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static ServiceRequester provideSettings(Context context, IntentSupplier settings) {
    // A null from createProgressDisplay ends in a NullPointerException instead of an injected
    // null.
    return Preconditions.checkNotNullFromProvides(AppModule2.createProgressDisplay(context, settings));
  }
}
