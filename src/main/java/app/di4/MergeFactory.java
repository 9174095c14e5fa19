/*
 * Combines two SubscriptionHandler instances into one through
 * NetworkModule2.provideMergedSubscriptionHandler. Both inputs share one type, so only their order
 * tells them apart.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.sync4.SubscriptionHandler;

public final class MergeFactory implements Factory<SubscriptionHandler> {
  private final NetworkModule2 module;

  private final Provider<SubscriptionHandler> firstProvider;

  private final Provider<SubscriptionHandler> secondProvider;

  public MergeFactory(NetworkModule2 module,
      Provider<SubscriptionHandler> firstProvider,
      Provider<SubscriptionHandler> secondProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public SubscriptionHandler get() {
    // firstProvider feeds the first argument and secondProvider the second; swapping them would
    // still compile, so the order has to be kept by hand.
    return provideMerged(module, firstProvider.get(), secondProvider.get());
  }

  public static MergeFactory create(NetworkModule2 module,
      Provider<SubscriptionHandler> firstProvider,
      Provider<SubscriptionHandler> secondProvider) {
    return new MergeFactory(module, firstProvider, secondProvider);
  }

  /**
   * The module method decides how the pair is combined; this method only forwards the pair and
   * checks the result for null.
   */
  public static SubscriptionHandler provideMerged(NetworkModule2 instance, SubscriptionHandler first,
      SubscriptionHandler second) {
    return Preconditions.checkNotNullFromProvides(instance.provideMergedSubscriptionHandler(first, second));
  }
}
