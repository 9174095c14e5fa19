package app.di4;

import settings.SettingsSource;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SettingsSourceFactory implements Ap.e_2<SettingsSource> {
  private final Qr.a_2<String> stringProvider;

  public SettingsSourceFactory(Qr.a_2<String> stringProvider) {
    this.stringProvider = stringProvider;
  }

  @Override
  public SettingsSource get() {
    return provideSettingsSource(stringProvider.get());
  }

  public static SettingsSourceFactory create(Qr.a_2<String> stringProvider) {
    return new SettingsSourceFactory(stringProvider);
  }

  // The string is passed unchanged; this class applies no check to its content.
  public static SettingsSource provideSettingsSource(String s) {
    return Ap.h_2.d(WorkerDefaults.createNamedSource(s));
  }
}
