/*
 * Writes ThumbnailViewFactory's package-private decryptor and settings fields directly, one per
 * method, replacing whatever value each held.
 */
package app.view3;

import app.lifecycle2.Transformer;
import settings.keys.PathProvider;

public abstract class ThumbnailViewFieldInjector {
  public static void injectDecryptor(ThumbnailViewFactory instance, Transformer decryptor) {
    instance.decryptor = decryptor;
  }

  public static void injectSettings(ThumbnailViewFactory instance, PathProvider settings) {
    instance.settings = settings;
  }
}
