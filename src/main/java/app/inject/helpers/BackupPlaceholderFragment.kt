/*
 * Shows a configurable placeholder either as a full-screen transparent dialog or embedded in the
 * activity. Subclasses supply text and click actions through getPlaceholderContent and perform
 * their own injection. onCreate injects, onCreateView inflates the binding, and onViewCreated
 * binds the placeholder, so the binding exists before bindPlaceholder runs. When it is not a
 * dialog, it also pushes a backup menu item to the hosting BackupView.
 */
package app.inject.helpers

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import app.model3.Item
import app.placeholder.PlaceholderConfig
import app.screen.deps.ComponentBuilderProvider
import app.toolbar2.ToolbarItemFilter
import app.ui.binding.BackupPlaceholderBinding
import com.belnonex.evmelix.R
import com.belnonex.evmelix.backup.view.BackupView
import com.belnonex.evmelix.backup.view.EmptyBackupView
import javax.inject.Inject
import toolbar.items.BackupEvent

abstract class BackupPlaceholderFragment : DialogFragment(), ToolbarItemFilter {

    @Inject
    lateinit var menuBuilderFactory: ComponentBuilderProvider
    /**
     * Assigned in onCreateView; reading it before then throws because it is lateinit.
     */
    private lateinit var binding: BackupPlaceholderBinding

    companion object {
        private val TAG = "BackupPlaceholderFragment"
        fun getTag(): String = TAG

        /**
         * Runs the subclass callback first, then dismisses without checking for a dialog, unlike
         * the positive path.
         */
        private fun onNegativeClick(data: PlaceholderConfig, instance: BackupPlaceholderFragment) {
            data.negativeViewClick.invoke()
            instance.dismiss()
        }

        private fun onPositiveClick(data: PlaceholderConfig, instance: BackupPlaceholderFragment) {
            data.positiveViewClick.invoke()
            // Only dismiss if the fragment is actually a dialog
            if (instance.dialog != null) {
                instance.dismiss()
            }
        }
    }

    protected abstract fun getPlaceholderContent(): PlaceholderConfig

    // Abstract method for dependency injection - allows subclasses to customize injection
    protected abstract fun inject(context: Context)

    private fun openBackupScreen() {
        val menuBuilder = menuBuilderFactory.builder
        // Open backup screen as menu item
        getBackupView().showMessage(Item(getString(R.string.navigation_panel_backup_title), menuBuilder.build(), false), true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only open the backup screen when this fragment is not shown as a dialog
        if (dialog == null) {
            openBackupScreen()
        }
        bindPlaceholder(getPlaceholderContent())
    }

    /**
     * Drops the title bar at creation time, because requestFeature has to be called before the
     * dialog content is set.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.requestFeature(Window.FEATURE_NO_TITLE)
        }
    }

    /**
     * Falls back to an EmptyBackupView when the activity is not a BackupView or the fragment is
     * not added, so callers always get a usable view.
     */
    fun getBackupView(): BackupView {
        return (activity as? BackupView)
            ?.takeIf { isAdded }
            ?: EmptyBackupView()
    }

    /**
     * A null heading or body leaves that text untouched. A null actionLabel or secondaryLabel
     * hides the matching button and wires no listener. For example, a config with only actionLabel
     * shows a single positive button.
     */
    protected fun bindPlaceholder(bundle: PlaceholderConfig) {
        bundle.heading?.let(binding.placeholder::setTitleText)
        bundle.body?.let(binding.placeholder::setDescriptionText)
        bundle.actionLabel?.let { positiveText ->
            binding.placeholder.setPositiveViewText(positiveText)
            binding.placeholder.setPositiveViewClickListener { onPositiveClick(bundle, this) }
            binding.placeholder.setPositiveViewVisibility(View.VISIBLE)
        } ?: binding.placeholder.setPositiveViewVisibility(View.GONE)
        bundle.secondaryLabel?.let { negativeText ->
            binding.placeholder.setNegativeViewText(negativeText)
            binding.placeholder.setNegativeViewClickListener { onNegativeClick(bundle, this) }
            binding.placeholder.setNegativeViewVisibility(View.VISIBLE)
        } ?: binding.placeholder.setNegativeViewVisibility(View.GONE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Use the abstract injection method
        inject(requireContext())
    }

    /**
     * Rejects every toolbar event by default; subclasses override this to react to events.
     */
    override fun accepts(item: BackupEvent?): Boolean {
        return false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BackupPlaceholderBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Applies only in dialog mode, stretching the window to full screen with a transparent
     * background so the placeholder layout supplies all visuals.
     */
    override fun onStart() {
        super.onStart()
        dialog?.apply {
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
}
