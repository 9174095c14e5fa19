/*
 * Supplies a Converter by calling createLocaleStore on the held AppModule. get() has no providers
 * to resolve and simply delegates to provideConverter.
 */
package app.di4;

import app.ralretor.Converter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ConverterFactory2 implements Factory<Converter> {
  private final AppModule module;

  public ConverterFactory2(AppModule module) {
    this.module = module;
  }

  @Override
  public Converter get() {
    return provideConverter(module);
  }

  public static ConverterFactory2 create(AppModule module) {
    return new ConverterFactory2(module);
  }

  // The result is passed through Preconditions.checkNotNullFromProvides before it is returned.
  public static Converter provideConverter(AppModule instance) {
    // A null from createLocaleStore raises NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.createLocaleStore());
  }
}
