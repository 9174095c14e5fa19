/*
 * Produces a PendingIntentFactory from AppModule.createSpeechService, using a Context read from
 * contextProvider each time get() runs.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import android.content.Context;
import app.jobs.notify.PendingIntentFactory;

public final class StoreFactory implements Factory<PendingIntentFactory> {
  private final AppModule module;

  /**
   * Only the provider is stored, so no Context is needed when the factory itself is built.
   */
  private final Provider<Context> contextProvider;

  public StoreFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PendingIntentFactory get() {
    return provideStore(module, contextProvider.get());
  }

  /**
   * Creates a new factory on each call; unlike SingletonFactory.create, no instance is shared.
   */
  public static StoreFactory create(AppModule module, Provider<Context> contextProvider) {
    return new StoreFactory(module, contextProvider);
  }

  /**
   * The object returned is whatever createSpeechService yields, passed through Preconditions.checkNotNullFromProvides.
   */
  public static PendingIntentFactory provideStore(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.createSpeechService(context));
  }
}
