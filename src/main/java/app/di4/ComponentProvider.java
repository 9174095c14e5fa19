/*
 * Exposes AppModule.createPreferenceStore as a Dagger factory for Converter; get takes no inputs
 * and delegates to the static provideComponent.
 */
package app.di4;

import app.ralretor.Converter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ComponentProvider implements Factory<Converter> {
  private final AppModule componentModule;

  public ComponentProvider(AppModule componentModule) {
    this.componentModule = componentModule;
  }

  public static ComponentProvider create(AppModule componentModule) {
    return new ComponentProvider(componentModule);
  }

  /**
   * Apart from the module it needs no input, and a null store throws NullPointerException.
   */
  public static Converter provideComponent(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.createPreferenceStore());
  }

  @Override
  public Converter get() {
    return provideComponent(componentModule);
  }
}
