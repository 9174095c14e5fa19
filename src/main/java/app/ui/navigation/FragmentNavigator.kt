/*
 * Shows a PreOpenPageFragment over an activity's content only when NetworkOpenPredicate allows it,
 * and otherwise shows an error message. The add, the lookup and both pop methods use the same tag,
 * so only pages added here are found or removed. Lifecycle listeners are registered on the
 * activity's fragment manager.
 */
package app.ui.navigation

import com.belnonex.evmelix.R
import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.builder.RequestBuilderProvider
import app.files.model.PreOpenPageFragment
import app.model.OpenFileConfig

class FragmentNavigator(
    private val openPredicate: NetworkOpenPredicate,
    private val messageBuilderFactory: RequestBuilderProvider
) {

    /**
     * The fragment is added, not replaced, and the transaction goes on the back stack under the
     * tag, so a back press or a pop undoes it.
     */
    private fun openPageFragment(activity: FragmentActivity, config: OpenFileConfig, containerId: Int) {
        activity.supportFragmentManager.beginTransaction()
            .add(containerId, PreOpenPageFragment.newInstance(config), "PRE_OPEN_PAGE_TAG")
            .addToBackStack("PRE_OPEN_PAGE_TAG")
            .commit()
    }

    private fun showOpenError(context: Context) {
        messageBuilderFactory.create()
            .setText(R.string.appui_file_open_error)
            .build(context)
            .show()
    }

    /**
     * Pops synchronously, so the fragment is gone when this returns. removePreOpenPage only
     * schedules the pop.
     */
    fun popPreOpenPage(activity: FragmentActivity) {
        if (hasPreOpenPage(activity)) {
            activity.supportFragmentManager.popBackStackImmediate()
        }
    }

    fun removePreOpenPage(activity: FragmentActivity) {
        if (hasPreOpenPage(activity)) {
            activity.supportFragmentManager.popBackStack()
        }
    }

    fun hasPreOpenPage(activity: FragmentActivity): Boolean {
        return activity.supportFragmentManager.findFragmentByTag("PRE_OPEN_PAGE_TAG") != null
    }

    fun openPage(activity: FragmentActivity, config: OpenFileConfig, containerId: Int) {
        if (openPredicate.isOpenAllowed(config)) {
            openPageFragment(activity, config, containerId)
        } else {
            showOpenError(activity)
        }
    }

    /**
     * The false flag limits callbacks to this manager's own fragments, not child fragments.
     */
    fun registerListener(activity: FragmentActivity, listener: FragmentPageListener) {
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(listener.callbacks, false)
    }

    fun unregisterListener(activity: FragmentActivity, listener: FragmentPageListener) {
        activity.supportFragmentManager.unregisterFragmentLifecycleCallbacks(listener.callbacks)
    }
}
