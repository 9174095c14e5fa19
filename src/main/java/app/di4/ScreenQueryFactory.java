/*
 * Provides a ScreenQuery by calling createHttpClient on the stored AppModule, with no other
 * inputs; every get() call invokes that method again and rejects a null result with
 * NullPointerException.
 */
package app.di4;

import app.display2.ScreenQuery;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScreenQueryFactory implements Factory<ScreenQuery> {
  private final AppModule module;

  public ScreenQueryFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ScreenQuery get() {
    return provideScreenQuery(module);
  }

  public static ScreenQueryFactory create(AppModule module) {
    return new ScreenQueryFactory(module);
  }

  public static ScreenQuery provideScreenQuery(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.createHttpClient());
  }
}
