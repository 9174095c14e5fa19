/*
 * Dialog that shows the more-menu for one remote file, passed in through the fragment arguments by
 * newInstance. After injection in onViewCreated, it collects the view model's state while resumed
 * and renders the icon, the title and a fresh action list for each state. It then sends
 * MoreMenuOpened so the view model can produce that state. Clicking an action sends ActionClick
 * with the item's type and closes the dialog.
 */
package app.search2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.activity2.ActivityComponentCache
import app.databinding.RecyclerListBinding
import app.di3.ActivityViewModelFactory
import app.model.FileInfo2
import bottomsheet.ExpandedBottomSheetDialog
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class RemoteFileMenuFragment : ExpandedBottomSheetDialog() {

    companion object {
        private const val REMOTE_FILE_INFO_KEY = "REMOTE_FILE_INFO_KEY"
        /**
         * Stores the file as a Serializable argument, so it is restored with the arguments when
         * the fragment is recreated.
         */
        fun newInstance(remoteFileInfo: FileInfo2): RemoteFileMenuFragment {
            return RemoteFileMenuFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(
                        REMOTE_FILE_INFO_KEY,
                        remoteFileInfo
                    )
                }
            }
        }
    }

    private lateinit var binding: RecyclerListBinding

    @Inject
    lateinit var viewModelFactory: ActivityViewModelFactory

    /**
     * Read once, on first use; a fragment built without newInstance has no such argument, and this
     * throws.
     */
    private val remoteFileInfo: FileInfo2 by lazy {
        arguments?.getSerializable(REMOTE_FILE_INFO_KEY) as FileInfo2?
            ?: throw RuntimeException("RemoteFileInfo should be initialized with fragment arguments")
    }

    /**
     * Lazy, so viewModelFactory must be injected before first access; onViewCreated injects before
     * anything reads this.
     */
    private val viewModel: ToolbarViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(
            ToolbarViewModel::class.java
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ActivityComponentCache.getCachedComponent(requireActivity()).inject(this)
        lifecycleScope.launch {
            // Collection stops when the dialog drops below RESUMED and restarts on resume;
            // collectLatest cancels an unfinished render when a newer state arrives.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.state.collectLatest { uiState -> renderUiState(uiState) }
            }
        }
        // Sent on every view creation, including after recreation, so the view model receives the
        // file each time the view is built.
        viewModel.onEvent(ToolbarViewModel.Event.MoreMenuOpened(remoteFileInfo))
    }

    private fun renderUiState(uiState: ToolbarViewModel.UIState) {
        binding.image.setImageResource(uiState.icon)
        binding.label.text = uiState.title
        // A new adapter is built and attached for each state, replacing the previous list as a
        // whole.
        SearchMoreMenuAdapter(uiState.actionItems).apply {
            onItemClick = { item: SearchMoreMenuItem.Action ->
                handleMoreMenuClick(
                    item
                )
            }
        }.also { moreMenuAdapter -> binding.recyclerView.adapter = moreMenuAdapter }
    }

    private fun handleMoreMenuClick(item: SearchMoreMenuItem.Action) {
        viewModel.onEvent(
            item.toolbarItem
                .run {
                    ToolbarViewModel.Event.ActionClick(type)
                }
        )
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // renderUiState depends on this lateinit binding, and it is set before onViewCreated
        // starts collecting.
        binding = RecyclerListBinding.inflate(inflater, container, false)
        return binding.root
    }
}
