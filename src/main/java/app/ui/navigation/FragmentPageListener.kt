/*
 * Turns fragment-manager lifecycle callbacks into two abstract hooks that fire only for
 * PreOpenPageFragment attach and detach. FragmentNavigator registers and unregisters the callbacks
 * object.
 */
package app.ui.navigation

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.files.model.PreOpenPageFragment

abstract class FragmentPageListener {
    abstract fun onAttached()

    abstract fun onDetached()

    /**
     * Created once per listener, so unregistering receives the same instance that was registered.
     */
    val callbacks: FragmentManager.FragmentLifecycleCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentAttached(
            fm: FragmentManager,
            fragment: Fragment,
            context: Context
        ) {
            if (fragment is PreOpenPageFragment) {
                onAttached()
            }
        }

        override fun onFragmentDetached(fm: FragmentManager, fragment: Fragment) {
            if (fragment is PreOpenPageFragment) {
                onDetached()
            }
        }
    }
}
