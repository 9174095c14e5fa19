/*
 * Lets objects subscribe to and unsubscribe from an activity's lifecycle callbacks.
 */
package localization;

public interface ActivityListenerRegistry {
    void addLifecycleListener(ActivityLifecycleListener activityLifecycleListener);

    void removeLifecycleListener(ActivityLifecycleListener activityLifecycleListener);

}
