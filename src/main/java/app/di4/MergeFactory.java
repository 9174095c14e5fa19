package app.di4;

import Ap.e_2;
import Ap.h_2;
import app.sync4.SubscriptionHandler;

/**
 * Combines two SubscriptionHandlers into one. Both inputs have the same type, so only the provider
 * order tells them apart.
 */
public final class MergeFactory implements e_2<SubscriptionHandler> {
  private final NetworkModule2 module;

  private final Qr.a_2<SubscriptionHandler> firstProvider;

  private final Qr.a_2<SubscriptionHandler> secondProvider;

  public MergeFactory(NetworkModule2 module,
      Qr.a_2<SubscriptionHandler> firstProvider,
      Qr.a_2<SubscriptionHandler> secondProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public SubscriptionHandler get() {
    // first and second are passed in the order the providers were given to the constructor.
    // Swapping them compiles but changes which handler is first.
    return provideMerged(module, firstProvider.get(), secondProvider.get());
  }

  public static MergeFactory create(NetworkModule2 module,
      Qr.a_2<SubscriptionHandler> firstProvider,
      Qr.a_2<SubscriptionHandler> secondProvider) {
    return new MergeFactory(module, firstProvider, secondProvider);
  }

  public static SubscriptionHandler provideMerged(NetworkModule2 instance, SubscriptionHandler first,
      SubscriptionHandler second) {
    return h_2.d(instance.provideMergedSubscriptionHandler(first, second));
  }
}
