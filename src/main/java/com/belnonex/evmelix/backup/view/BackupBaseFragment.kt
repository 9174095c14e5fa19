/*
 * Base for backup preference screens: it hands subclasses the context in onCreate, gives the
 * created view a background with no padding, and answers false to both accepts and isActive.
 */
package com.belnonex.evmelix.backup.view

import android.content.Context
import android.os.Bundle
import android.view.View
import preferences.ThemedPreferenceFragment
import toolbar.items.BackupEvent
import app.toolbar2.ToolbarItemFilter
import flags.Flag
import app.backup2.BackupColorIds

abstract class BackupBaseFragment : ThemedPreferenceFragment(), Flag, ToolbarItemFilter {
    protected abstract fun onContextReady(context: Context)

    private fun applyBackground() {
        requireView().also {
            it.setBackgroundResource(BackupColorIds.background)
            it.setPadding(0, 0, 0, 0)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyBackground()
    }

    /**
     * Falls back to EmptyBackupView when detached or hosted by another activity, so callers always
     * get a listener to call.
     */
    fun getHostListener(): BackupView {
        val parent = activity
        return if (isAdded && parent is BackupView) parent else EmptyBackupView()
    }

    /**
     * onContextReady runs before any view exists, so subclasses must not touch views there.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onContextReady(requireContext())
    }

    override fun accepts(item: BackupEvent): Boolean {
        return false
    }

    override fun isActive(): Boolean {
        return false
    }
}
