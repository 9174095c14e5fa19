/*
 * Turns a FallbackContentSource into a ContentSource via ComponentFactory.createContentSource; the
 * abstract class only carries the static method and cannot be instantiated itself.
 */
package app.di4;

import content.ContentSource;
import content.FallbackContentSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ContentSourceBinder implements Factory<ContentSource> {
  public static ContentSource provideContentSource(ComponentFactory instance, FallbackContentSource arg) {
    // The result passes through Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.createContentSource(arg));
  }
}
