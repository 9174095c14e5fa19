package app.di4;

import app.backup4.TransferState;
import settings2.AppPreferences;

/**
 * Provider for the transfer state built from app preferences.
 */
public final class ConverterProvider implements Ap.e_2<TransferState> {
  private final Qr.a_2 converterSource;

  public ConverterProvider(Qr.a_2 converterSource) {
    this.converterSource = converterSource;
  }

  public static ConverterProvider create(Qr.a_2 converterSource) {
    return new ConverterProvider(converterSource);
  }

  /**
   * Delegates to the worker defaults' delay policy for the given preferences.
   */
  public static TransferState provideConverter(AppPreferences converter) {
    return Ap.h_2.d(WorkerDefaults.createDelayPolicy(converter));
  }

  @Override
  public TransferState get() {
    return provideConverter((AppPreferences) converterSource.get());
  }
}
