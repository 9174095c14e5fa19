package app.di4;

import state2.PageViewModel;

/**
 * Factory with no providers. Each get() calls createDateFormatter on the module, which returns a
 * PageViewModel.
 */
public final class AnalyticsFactory2 implements Ap.e_2 {
  private final AppModule module;

  public AnalyticsFactory2(AppModule module) {
    this.module = module;
  }

  public static AnalyticsFactory2 create(AppModule module) {
    return new AnalyticsFactory2(module);
  }

  public static PageViewModel provideAnalytics(AppModule instance) {
    // The result is cast to PageViewModel.
    return (PageViewModel) Ap.h_2.d(instance.createDateFormatter());
  }

  @Override
  public PageViewModel get() {
    return provideAnalytics(module);
  }
}
