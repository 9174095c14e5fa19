/*
 * Sends whichever activity is in the foreground back through startup when a local force-logout
 * broadcast arrives. Once register() hooks it into the activity lifecycle callbacks, each resume
 * records the activity and registers this receiver with LocalBroadcastManager. Each pause
 * unregisters it and clears the record. Activity classes added to the exclusion set ignore the
 * broadcast.
 */
package app.files.ui

import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import java.lang.ref.WeakReference

class ForceLogoutReceiver : BroadcastReceiver(), Application.ActivityLifecycleCallbacks {

    private val excludedActivities: MutableSet<Class<*>> = mutableSetOf()
    /**
     * Held weakly so this long-lived receiver does not keep a paused activity reachable. It is
     * null between a pause and the next resume.
     */
    private var currentActivity: WeakReference<Activity>? = null

    private fun forceLogout(activity: Activity) {
        if (isTracked(activity)) {
            ActivityController.create(activity).runStartup()
        }
    }

    private fun isTracked(activity: Activity): Boolean {
        // The check compares exact runtime classes, so a subclass of an excluded activity is still
        // tracked.
        return activity.javaClass !in excludedActivities
    }

    fun excludeActivity(activity: Activity) {
        excludeActivityClass(activity.javaClass)
    }

    fun excludeActivityClass(activity: Class<*>) {
        excludedActivities.add(activity)
    }

    fun register(application: Application) {
        //NOTE: Add ActivityLifecycle listener to detect currently opened activity
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityPaused(activity: Activity) {
        // Unregistering on pause means only the resumed activity's registration is live, which
        // avoids registering the same receiver twice.
        unregisterBroadcastReceiver(activity)
        currentActivity = null
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = WeakReference(activity)
        registerBroadcastReceiver(activity)
    }

    /**
     * The intent's contents are ignored. A broadcast that arrives while no activity is resumed, or
     * after the activity has been collected, does nothing.
     */
    override fun onReceive(context: Context, intent: Intent?) {
        currentActivity?.get()?.let { activity ->
            forceLogout(activity)
        }
    }

    private fun unregisterBroadcastReceiver(activity: Activity) {
        getBroadcastManager(activity).unregisterReceiver(this)
    }

    private fun registerBroadcastReceiver(activity: Activity) {
        // Only broadcasts with the FORCE_LOGOUT_ACTION_NAME action reach onReceive.
        getBroadcastManager(activity).registerReceiver(this, IntentFilter(FORCE_LOGOUT_ACTION_NAME))
    }

    private fun getBroadcastManager(context: Context) = LocalBroadcastManager.getInstance(context)

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        //IMPLEMENTATION IS EMPTY. NOT USED
    }

    override fun onActivityStarted(activity: Activity) {
        //IMPLEMENTATION IS EMPTY. NOT USED
    }

    override fun onActivityStopped(activity: Activity) {
        //IMPLEMENTATION IS EMPTY. NOT USED
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        //IMPLEMENTATION IS EMPTY. NOT USED
    }

    override fun onActivityDestroyed(activity: Activity) {
        //IMPLEMENTATION IS EMPTY. NOT USED
    }

    companion object {
        const val FORCE_LOGOUT_ACTION_NAME = "force-logout-event"
    }
}
