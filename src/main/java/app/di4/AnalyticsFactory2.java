/*
 * Dagger factory that obtains a PageViewModel from AppModule.createDateFormatter and throws a
 * NullPointerException if that method returns null.
 */
package app.di4;

import state2.PageViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsFactory2 implements Factory {
  private final AppModule module;

  public AnalyticsFactory2(AppModule module) {
    this.module = module;
  }

  public static AnalyticsFactory2 create(AppModule module) {
    return new AnalyticsFactory2(module);
  }

  /**
   * This static form works without a factory instance. The cast throws a ClassCastException if the
   * module returns some other type.
   */
  public static PageViewModel provideAnalytics(AppModule instance) {
    return (PageViewModel) Preconditions.checkNotNullFromProvides(instance.createDateFormatter());
  }

  @Override
  public PageViewModel get() {
    return provideAnalytics(module);
  }
}
