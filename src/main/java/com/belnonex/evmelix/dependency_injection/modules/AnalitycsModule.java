/*
 * Module that binds the ErrorTracker interface to the AppCenterWrapper instance the graph builds.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.tracking.error_tracker.AppCenterWrapper;
import com.belnonex.evmelix.tracking.error_tracker.ErrorTracker;

import dagger.Provides;

@dagger.Module
public class AnalitycsModule {
    @Provides
    ErrorTracker provideErrorTracker(AppCenterWrapper appCenterWrapper) {
        return appCenterWrapper;
    }
}
