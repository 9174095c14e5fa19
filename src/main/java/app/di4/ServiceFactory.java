/*
 * Produces an Installer by passing a PermissionsController, read from its provider on each get(),
 * to AppModule.bindImageLoader.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import factory.Installer;
import factory.PermissionsController;

public final class ServiceFactory implements Factory<Installer> {
  private final AppModule module;

  /**
   * Although named requestProvider, it supplies the PermissionsController.
   */
  private final Provider<PermissionsController> requestProvider;

  public ServiceFactory(AppModule module, Provider<PermissionsController> requestProvider) {
    this.module = module;
    this.requestProvider = requestProvider;
  }

  @Override
  public Installer get() {
    return provideService(module, requestProvider.get());
  }

  public static ServiceFactory create(AppModule module,
      Provider<PermissionsController> requestProvider) {
    return new ServiceFactory(module, requestProvider);
  }

  /**
   * The result of the module method is null-checked, so a null throws a NullPointerException
   * rather than reaching the injection site.
   */
  public static Installer provideService(AppModule instance,
      PermissionsController permissionsController) {
    return Preconditions.checkNotNullFromProvides(instance.bindImageLoader(permissionsController));
  }
}
