/*
 * Supplies a String from ConfigModule.provideStringValue. It has the same shape as StringFactory2
 * and differs only in which module method it calls, so the two give distinct string bindings.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StringProviderFactory implements Factory {
  private final ConfigModule module;

  public StringProviderFactory(ConfigModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideString(module);
  }

  public static StringProviderFactory create(ConfigModule module) {
    return new StringProviderFactory(module);
  }

  public static String provideString(ConfigModule instance) {
    return (String) Preconditions.checkNotNullFromProvides(instance.provideStringValue());
  }
}
