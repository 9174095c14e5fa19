package app.di4;

import app.sync4.SubscriptionHandler;

/**
 * Factory for SubscriptionHandler that combines two other SubscriptionHandler instances, each
 * taken from its own provider.
 */
public final class SubscriptionHandlerFactory implements Ap.e_2<SubscriptionHandler> {
  private final NetworkModule2 module;

  private final Qr.a_2<SubscriptionHandler> firstProvider;

  private final Qr.a_2<SubscriptionHandler> secondProvider;

  public SubscriptionHandlerFactory(NetworkModule2 module, Qr.a_2<SubscriptionHandler> firstProvider,
      Qr.a_2<SubscriptionHandler> secondProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public SubscriptionHandler get() {
    // The first provider is read before the second, and each value is passed in that same order.
    return provideSubscriptionHandler(module, firstProvider.get(), secondProvider.get());
  }

  public static SubscriptionHandlerFactory create(NetworkModule2 module,
      Qr.a_2<SubscriptionHandler> firstProvider, Qr.a_2<SubscriptionHandler> secondProvider) {
    return new SubscriptionHandlerFactory(module, firstProvider, secondProvider);
  }

  /**
   * Argument order matters: first and second have the same type, so swapping them still compiles.
   */
  public static SubscriptionHandler provideSubscriptionHandler(NetworkModule2 instance,
      SubscriptionHandler first, SubscriptionHandler second) {
    return Ap.h_2.d(instance.provideChainA(first, second));
  }
}
