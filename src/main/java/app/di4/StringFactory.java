package app.di4;

import Ap.e_2;
import Ap.h_2;
import settings2.AppPreferences;

/**
 * Supplies the label string read from AppPreferences on every get().
 */
public final class StringFactory implements e_2<String> {
  private final Qr.a_2<AppPreferences> provider;

  public StringFactory(Qr.a_2<AppPreferences> provider) {
    this.provider = provider;
  }

  @Override
  public String get() {
    return provideString(provider.get());
  }

  public static StringFactory create(Qr.a_2<AppPreferences> provider) {
    return new StringFactory(provider);
  }

  /**
   * The value comes from WorkerDefaults, not from a module instance.
   */
  public static String provideString(AppPreferences appPreferences) {
    return h_2.d(WorkerDefaults.getLabel(appPreferences));
  }
}
