package app.factory;

import factory.PermissionsController;

import Ap.e_2;

/**
 * Factory that builds a new notification permission restriction per get() call from the controller
 * provider.
 */
public final class ServiceFactory implements e_2<NotificationsPermissionAccessRestriction> {
  private final Qr.a_2<PermissionsController> provider;

  public ServiceFactory(Qr.a_2<PermissionsController> provider) {
    this.provider = provider;
  }

  public static ServiceFactory create(Qr.a_2<PermissionsController> provider) {
    return new ServiceFactory(provider);
  }

  public static NotificationsPermissionAccessRestriction newService(PermissionsController arg0) {
    return new NotificationsPermissionAccessRestriction(arg0);
  }

  @Override
  public NotificationsPermissionAccessRestriction get() {
    // Every call gives a new restriction; the controller comes from the provider each time.
    NotificationsPermissionAccessRestriction instance = newService(provider.get());
    return instance;
  }
}
