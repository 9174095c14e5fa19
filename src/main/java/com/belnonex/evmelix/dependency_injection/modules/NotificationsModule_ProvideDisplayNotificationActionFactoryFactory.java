/*
 * Adapts NotificationsModule's display-notification binding to the Factory interface. get()
 * delegates to the static provide method, which calls the module and rejects a null result. No
 * instance is cached here, so each get() asks the module again.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.core.notification.DisplayNotificationActionFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationsModule_ProvideDisplayNotificationActionFactoryFactory implements Factory<DisplayNotificationActionFactory> {
  private final NotificationsModule module;

  public NotificationsModule_ProvideDisplayNotificationActionFactoryFactory(
      NotificationsModule module) {
    this.module = module;
  }

  @Override
  public DisplayNotificationActionFactory get() {
    return provideDisplayNotificationActionFactory(module);
  }

  public static NotificationsModule_ProvideDisplayNotificationActionFactoryFactory create(
      NotificationsModule module) {
    return new NotificationsModule_ProvideDisplayNotificationActionFactoryFactory(module);
  }

  public static DisplayNotificationActionFactory provideDisplayNotificationActionFactory(
      NotificationsModule module) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null binding fails at injection time rather than later at first use.
    return Preconditions.checkNotNullFromProvides(module.provideDisplayNotificationActionFactory());
  }
}
