/*
 * Writes ItemViewFactory's package-private checker and settings fields directly, one per method,
 * replacing any earlier value.
 */
package app.view3;

import app.filter7.ConfigProvider;
import settings.keys.PathProvider;

public abstract class ItemViewFieldInjector {
  public static void injectChecker(ItemViewFactory instance, ConfigProvider checker) {
    instance.checker = checker;
  }

  public static void injectSettings(ItemViewFactory instance, PathProvider settings) {
    instance.settings = settings;
  }
}
