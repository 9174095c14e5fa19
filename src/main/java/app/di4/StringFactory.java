/*
 * Supplies a String by passing AppPreferences, resolved on each get(), to the static
 * WorkerDefaults.getLabel.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import settings2.AppPreferences;

public final class StringFactory implements Factory<String> {
  private final Provider<AppPreferences> provider;

  public StringFactory(Provider<AppPreferences> provider) {
    this.provider = provider;
  }

  @Override
  public String get() {
    return provideString(provider.get());
  }

  public static StringFactory create(Provider<AppPreferences> provider) {
    return new StringFactory(provider);
  }

  /**
   * A null from getLabel throws a NullPointerException, so consumers of this String binding never
   * receive null.
   */
  public static String provideString(AppPreferences appPreferences) {
    return Preconditions.checkNotNullFromProvides(WorkerDefaults.getLabel(appPreferences));
  }
}
