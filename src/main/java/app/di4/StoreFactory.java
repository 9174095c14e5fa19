package app.di4;

import Ap.e_2;
import Ap.h_2;
import android.content.Context;
import app.jobs.notify.PendingIntentFactory;

/**
 * Supplies a PendingIntentFactory built by the module from a Context. Each get() call asks the
 * provider for a Context again, so nothing is cached here.
 */
public final class StoreFactory implements e_2<PendingIntentFactory> {
  private final AppModule module;

  private final Qr.a_2<Context> contextProvider;

  public StoreFactory(AppModule module, Qr.a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PendingIntentFactory get() {
    return provideStore(module, contextProvider.get());
  }

  public static StoreFactory create(AppModule module, Qr.a_2<Context> contextProvider) {
    return new StoreFactory(module, contextProvider);
  }

  /**
   * The object returned is whatever createSpeechService yields, passed through h_2.d.
   */
  public static PendingIntentFactory provideStore(AppModule instance, Context context) {
    return h_2.d(instance.createSpeechService(context));
  }
}
