/*
 * Binds two notification services as singletons: a notification manager built from the injected
 * Context, and a display-notification action factory. Each is created once per component, so every
 * consumer shares the same instance.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import android.content.Context;

import com.belnonex.evmelix.core.interfaces.actions.null_objects.NullAction;
import com.belnonex.evmelix.core.notification.DisplayNotificationActionFactory;
import com.belnonex.evmelix.core.notification.GroupedDisplayNotificationActionFactory;
import com.belnonex.evmelix.notification.EvmelixNotificationManager;
import com.belnonex.evmelix.notification.NotificationManager;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class NotificationsModule {

    @Provides
    @Singleton
    NotificationManager provideNotificationManager(Context context) {
        return new EvmelixNotificationManager(context);
    }

    @Provides
    @Singleton
    DisplayNotificationActionFactory provideDisplayNotificationActionFactory() {
        // The grouped factory is given NullAction.INSTANCE, a shared null-object action, rather
        // than a concrete action.
        return new GroupedDisplayNotificationActionFactory(NullAction.INSTANCE);
    }

}
