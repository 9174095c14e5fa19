package app.di4;

import app.ralretor.Converter;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ConverterFactory implements Ap.e_2<Converter> {
  private final AppModule module;

  public ConverterFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Converter get() {
    return provideConverter(module);
  }

  public static ConverterFactory create(AppModule module) {
    return new ConverterFactory(module);
  }

  // The result is passed through Ap.h_2.d before it is returned.
  public static Converter provideConverter(AppModule instance) {
    return Ap.h_2.d(instance.createLocaleStore());
  }
}
