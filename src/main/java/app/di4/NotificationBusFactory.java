/*
 * Provides the NotificationBus with no inputs; create() returns one factory instance shared by all
 * callers, and every get() forwards to LibraryProvisionFactory through the static method.
 */
package app.di4;

import notifications.NotificationBus;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationBusFactory implements Factory<NotificationBus> {
  @Override
  public NotificationBus get() {
    return provideNotificationBus();
  }

  public static NotificationBusFactory create() {
    return SingletonHolder.instance();
  }

  public static NotificationBus provideNotificationBus() {
    // The bus comes from LibraryProvisionFactory and is passed through Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(LibraryProvisionFactory.provideNotificationBus());
  }

  /**
   * Loading of this holder, and so creation of INSTANCE, waits until create() is first called.
   */
  private abstract static class SingletonHolder {
    private static final NotificationBusFactory INSTANCE = new NotificationBusFactory();

    static NotificationBusFactory instance() {
      return INSTANCE;
    }
  }
}
