package app.di4;

import content.ContentSource;
import content.FallbackContentSource;

/**
 * Static helper only. It builds a ContentSource around a FallbackContentSource.
 */
public abstract class ContentSourceBinder implements Ap.e_2<ContentSource> {
  public static ContentSource provideContentSource(ComponentFactory instance, FallbackContentSource arg) {
    // The result passes through Ap.h_2.d.
    return Ap.h_2.d(instance.createContentSource(arg));
  }
}
