/*
 * Turns AppPreferences into a TransferState through the static WorkerDefaults.createDelayPolicy.
 * No module instance is involved, only the preferences provider, which is read on each get call.
 */
package app.di4;

import app.backup4.TransferState;
import settings2.AppPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ConverterProvider implements Factory<TransferState> {
  private final Provider converterSource;

  public ConverterProvider(Provider converterSource) {
    this.converterSource = converterSource;
  }

  public static ConverterProvider create(Provider converterSource) {
    return new ConverterProvider(converterSource);
  }

  /**
   * Throws NullPointerException if createDelayPolicy returns null.
   */
  public static TransferState provideConverter(AppPreferences converter) {
    return Preconditions.checkNotNullFromProvides(WorkerDefaults.createDelayPolicy(converter));
  }

  @Override
  public TransferState get() {
    return provideConverter((AppPreferences) converterSource.get());
  }
}
