package app.di4;

import Ap.e_2;
import Ap.h_2;
import factory.Installer;
import factory.PermissionsController;

/**
 * Supplies an Installer from a PermissionsController. A new controller is requested on each get().
 */
public final class ServiceFactory implements e_2<Installer> {
  private final AppModule module;

  private final Qr.a_2<PermissionsController> requestProvider;

  public ServiceFactory(AppModule module, Qr.a_2<PermissionsController> requestProvider) {
    this.module = module;
    this.requestProvider = requestProvider;
  }

  @Override
  public Installer get() {
    return provideService(module, requestProvider.get());
  }

  public static ServiceFactory create(AppModule module,
      Qr.a_2<PermissionsController> requestProvider) {
    return new ServiceFactory(module, requestProvider);
  }

  /**
   * The Installer is whatever bindImageLoader returns for this controller.
   */
  public static Installer provideService(AppModule instance,
      PermissionsController permissionsController) {
    return h_2.d(instance.bindImageLoader(permissionsController));
  }
}
