/*
 * Builds a NotificationsPermissionAccessRestriction around the PermissionsController taken from
 * its provider, creating a new one on every get().
 */
package app.factory;

import factory.PermissionsController;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ServiceFactory implements Factory<NotificationsPermissionAccessRestriction> {
  private final Provider<PermissionsController> provider;

  public ServiceFactory(Provider<PermissionsController> provider) {
    this.provider = provider;
  }

  public static ServiceFactory create(Provider<PermissionsController> provider) {
    return new ServiceFactory(provider);
  }

  /**
   * Builds the restriction directly from a controller that is already in hand, bypassing the
   * provider.
   */
  public static NotificationsPermissionAccessRestriction newService(PermissionsController arg0) {
    return new NotificationsPermissionAccessRestriction(arg0);
  }

  @Override
  public NotificationsPermissionAccessRestriction get() {
    // The provider is asked again on each call, so each restriction may get its own controller.
    NotificationsPermissionAccessRestriction instance = newService(provider.get());
    return instance;
  }
}
