/*
 * Lets lifecycle listeners attach to and detach from an activity's callbacks.
 */
package com.belnonex.evmelix.core.base.spyableactivity;

public interface RegisterableActivity {
    void registerActivityLifecycleListener(ActivityLifecycleListener activityPartSpy);

    void unregisterActivityLifecycleListener(ActivityLifecycleListener activityPartSpy);
}
