/*
 * Supplies a SettingsSource built by WorkerDefaults.createNamedSource from a String taken from the
 * provider.
 */
package app.di4;

import settings.SettingsSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SettingsSourceFactory implements Factory<SettingsSource> {
  private final Provider<String> stringProvider;

  public SettingsSourceFactory(Provider<String> stringProvider) {
    this.stringProvider = stringProvider;
  }

  @Override
  public SettingsSource get() {
    return provideSettingsSource(stringProvider.get());
  }

  public static SettingsSourceFactory create(Provider<String> stringProvider) {
    return new SettingsSourceFactory(stringProvider);
  }

  // Static path for a caller that already holds the string; a null result from createNamedSource
  // throws NullPointerException.
  public static SettingsSource provideSettingsSource(String s) {
    return Preconditions.checkNotNullFromProvides(WorkerDefaults.createNamedSource(s));
  }
}
