/*
 * Base for backup preference screens that styles the preference list once its view exists and
 * supplies default handlers that leave back and toolbar events unconsumed. Subclasses reach their
 * host through backupContainer.
 */
package com.belnonex.evmelix.views.backup

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belnonex.evmelix.R
import com.belnonex.evmelix.core.views.contextbar.ToolbarItemClickListener
import com.belnonex.evmelix.core.views.contextbar.toolbar.ToolbarItem
import com.belnonex.evmelix.core.views.filemanager.entity_view.new_entity_view.NavigateBackClickListener
import com.belnonex.evmelix.settings.presentation.fragment.BasePreferenceFragment

abstract class BaseBackupFragment : BasePreferenceFragment(), NavigateBackClickListener, ToolbarItemClickListener {

    val backupContainer: BackupContainer
        get() {
            val lifecycleActivity = activity
            // Checked on every access: a fragment that is not added, or whose activity is not a
            // BackupContainer, gets a new NullBackupContainer instead of null.
            return if (isAdded && lifecycleActivity is BackupContainer) {
                lifecycleActivity
            } else {
                NullBackupContainer()
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureListView()
    }

    // Sets the content area background and removes the list padding
    private fun configureListView() {
        val listView: RecyclerView = listView
        listView.setBackgroundResource(R.color.view_preferences_background)
        listView.setPadding(0, 0, 0, 0)
    }

    /**
     * Returning false leaves back handling to the caller.
     */
    override fun onNavigateBackClicked() = false

    // This should be implemented in children, otherwise always false
    override fun onToolbarItemClick(item: ToolbarItem) = false
}
