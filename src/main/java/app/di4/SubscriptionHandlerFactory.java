/*
 * Combines two SubscriptionHandler values into one through provideChainA on the stored
 * NetworkModule2. get() resolves firstProvider and secondProvider on every call and passes them to
 * provideChainA in that order.
 */
package app.di4;

import app.sync4.SubscriptionHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SubscriptionHandlerFactory implements Factory<SubscriptionHandler> {
  private final NetworkModule2 module;

  private final Provider<SubscriptionHandler> firstProvider;

  /**
   * Has the same type as firstProvider, so swapping the two at construction still compiles but
   * changes the argument order that provideChainA receives.
   */
  private final Provider<SubscriptionHandler> secondProvider;

  public SubscriptionHandlerFactory(NetworkModule2 module, Provider<SubscriptionHandler> firstProvider,
      Provider<SubscriptionHandler> secondProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public SubscriptionHandler get() {
    return provideSubscriptionHandler(module, firstProvider.get(), secondProvider.get());
  }

  public static SubscriptionHandlerFactory create(NetworkModule2 module,
      Provider<SubscriptionHandler> firstProvider, Provider<SubscriptionHandler> secondProvider) {
    return new SubscriptionHandlerFactory(module, firstProvider, secondProvider);
  }

  public static SubscriptionHandler provideSubscriptionHandler(NetworkModule2 instance,
      SubscriptionHandler first, SubscriptionHandler second) {
    // Throws NullPointerException if provideChainA returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideChainA(first, second));
  }
}
