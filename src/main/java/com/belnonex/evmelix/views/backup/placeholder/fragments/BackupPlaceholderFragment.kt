/*
 * Base for backup placeholders that show either as a full-screen dialog or embedded in a host
 * activity. Subclasses supply injection and a BackupPlaceholderBundle: onCreate injects first,
 * then onViewCreated builds the bundle and renders it into the placeholder view. Only in embedded
 * mode, where no dialog exists, does it also update the host's context bar through
 * backupContainer. Button clicks run the bundle callbacks and dismiss only in dialog mode.
 */
package com.belnonex.evmelix.views.backup.placeholder.fragments

import android.app.Dialog
import android.graphics.Color.TRANSPARENT
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.belnonex.evmelix.R
import com.belnonex.evmelix.core.views.contextbar.ToolbarItemClickListener
import com.belnonex.evmelix.core.views.contextbar.toolbar.ToolbarItem
import com.belnonex.evmelix.core.views.filemanager.entity_view.EntityViewDisplayBundle
import com.belnonex.evmelix.dependency_injection.ComponentResolver
import com.belnonex.evmelix.dependency_injection.components.ApplicationComponent
import com.belnonex.evmelix.views.backup.BackupContainer
import com.belnonex.evmelix.views.backup.NullBackupContainer
import com.belnonex.evmelix.views.backup.placeholder.BackupPlaceholderBundle
import com.belnonex.evmelix.views.backup.placeholder.BackupPlaceholderView
import com.belnonex.evmelix.views.contextbar.strategy.configuration.CABConfigurationStrategy

abstract class BackupPlaceholderFragment : DialogFragment(), ToolbarItemClickListener {
    companion object {
        val TAG: String = "BackupPlaceholderFragment"
    }

    // Falls back to a no-op container when the fragment is detached or hosted elsewhere
    val backupContainer: BackupContainer
        get() {
            val activity = getActivity()
            return if (!isAdded || activity !is BackupContainer) {
                NullBackupContainer()
            } else {
                activity
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onViewCreated, so injected members are ready when createPlaceholderBundle is
        // called.
        inject(ComponentResolver.getApplicationComponent(requireContext()))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Window features must be requested before the dialog gets content, so this happens
            // right after the dialog is created.
            window?.requestFeature(Window.FEATURE_NO_TITLE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_placeholder_backup, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // No dialog means the fragment is embedded in a host layout rather than shown as a dialog.
        if (dialog == null) {
            configureCAB()
        }

        renderView(createPlaceholderBundle())
    }

    override fun onStart() {
        super.onStart()
        dialog?.run {
            // Makes the dialog window fill the screen and removes the default window background,
            // so only the placeholder layout is visible.
            window?.setLayout(MATCH_PARENT, MATCH_PARENT)
            window?.setBackgroundDrawable(ColorDrawable(TRANSPARENT))
        }
    }

    override fun onToolbarItemClick(item: ToolbarItem?): Boolean = false

    private fun configureCAB() {
        backupContainer.onBackupContentChanged(
            EntityViewDisplayBundle(
                getString(R.string.navigation_panel_backup_title),
                CABConfigurationStrategy.backupTopNavigationBarStrategy(),
                false
            ), true
        )
    }

    /**
     * Finds the placeholder view again for every field, so a call made while no view exists
     * changes nothing. A null title or description keeps the text the layout already has.
     */
    protected fun renderView(bundle: BackupPlaceholderBundle) {
        bundle.title?.let { title -> view?.findViewById<BackupPlaceholderView>(R.id.bpvPlaceholderView)?.setTitleText(title) }
        bundle.description?.let { title -> view?.findViewById<BackupPlaceholderView>(R.id.bpvPlaceholderView)?.setDescriptionText(title) }
        bundle.positiveViewTitle?.let { title ->
            view?.findViewById<BackupPlaceholderView>(R.id.bpvPlaceholderView)?.run {
                setPositiveViewText(title)
                setPositiveViewClickListener {
                    bundle.positiveViewClick()

                    // The callback runs first. The fragment closes only when shown as a dialog;
                    // the embedded form stays.
                    if (dialog != null) {
                        dismiss()
                    }
                }
                setPositiveViewVisibility(View.VISIBLE)
            }
        } ?: view?.findViewById<BackupPlaceholderView>(R.id.bpvPlaceholderView)?.setPositiveViewVisibility(View.GONE)

        bundle.negativeViewTitle?.let { title ->
            view?.findViewById<BackupPlaceholderView>(R.id.bpvPlaceholderView)?.run {
                setNegativeViewText(title)
                setNegativeViewClickListener {
                    bundle.negativeViewClick()

                    if (dialog != null) {
                        dismiss()
                    }
                }
                setNegativeViewVisibility(View.VISIBLE)
            }
        } ?: view?.findViewById<BackupPlaceholderView>(R.id.bpvPlaceholderView)?.setNegativeViewVisibility(View.GONE)
    }

    /**
     * Called from onViewCreated each time a view is created, after inject has run in onCreate.
     */
    protected abstract fun createPlaceholderBundle(): BackupPlaceholderBundle
    protected abstract fun inject(applicationComponent: ApplicationComponent)
}
