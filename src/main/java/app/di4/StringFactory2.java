/*
 * Supplies a String from ConfigModule.provideSecondaryStringValue with no inputs beyond the
 * module. get() calls the module each time, and a null value raises NullPointerException.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StringFactory2 implements Factory {
  private final ConfigModule module;

  public StringFactory2(ConfigModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideString(module);
  }

  public static StringFactory2 create(ConfigModule module) {
    return new StringFactory2(module);
  }

  public static String provideString(ConfigModule instance) {
    return (String) Preconditions.checkNotNullFromProvides(instance.provideSecondaryStringValue());
  }
}
