package app.checkbox;

import app.fonts.FontProvider;
import task.runner.SafeTaskRunner;

/**
 * Field injector for BannerPresenter.
 *
 * <p>Provides static methods to inject dependencies into
 * {@link BannerPresenter} fields.
 */
public abstract class BannerPresenterInjector {
  /**
   * Writes the package-private field directly; must run before the constructor reads it, so it is
   * called during injection.
   */
  public static void setScheduler(
      BannerPresenter target,
      FontProvider value) {
    target.scheduler = value;
  }

  public static void setTracker(BannerPresenter target, SafeTaskRunner value) {
    target.tracker = value;
  }
}
