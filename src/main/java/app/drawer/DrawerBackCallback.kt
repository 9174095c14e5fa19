/*
 * Consumes the back press only while a drawer is open. The callback starts disabled, drawer open
 * and close events switch isEnabled, and a handled back press closes the drawers.
 */
package app.drawer

import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.drawerlayout.widget.DrawerLayout

class DrawerBackCallback(private val drawerLayout: DrawerLayout) :
    OnBackPressedCallback(false), DrawerLayout.DrawerListener {
    init {
        drawerLayout.addDrawerListener(this)
    }
    override fun onDrawerOpened(drawerView: View) {
        // Once enabled, the dispatcher routes the next back press here instead of to other
        // callbacks.
        isEnabled = true
    }
    override fun onDrawerClosed(drawerView: View) {
        isEnabled = false
    }
    override fun onDrawerStateChanged(newState: Int) {
        // no-op
    }
    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
        // no-op
    }
    override fun handleOnBackPressed() {
        drawerLayout.closeDrawers()
    }
}
