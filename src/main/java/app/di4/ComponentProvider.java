package app.di4;

import app.ralretor.Converter;

/**
 * Provider for the converter produced by the module's preference store method.
 */
public final class ComponentProvider implements Ap.e_2<Converter> {
  private final AppModule componentModule;

  public ComponentProvider(AppModule componentModule) {
    this.componentModule = componentModule;
  }

  public static ComponentProvider create(AppModule componentModule) {
    return new ComponentProvider(componentModule);
  }

  /**
   * Every call asks the module again; nothing is cached here.
   */
  public static Converter provideComponent(AppModule instance) {
    return Ap.h_2.d(instance.createPreferenceStore());
  }

  @Override
  public Converter get() {
    return provideComponent(componentModule);
  }
}
