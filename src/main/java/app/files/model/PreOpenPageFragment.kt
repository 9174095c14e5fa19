/*
 * Shows a pager of files whose items, title, toolbar strategy and progress dialog follow the
 * ViewerViewModel state observed in onViewCreated. Page swipes, picker results and toolbar events
 * flow back into the view model as ViewerAction dispatches. render runs each pending UiAction,
 * then acknowledges the whole batch with UiActionHandled. The config travels in the arguments
 * Bundle set by newInstance, and the injected fields must be filled in onCreate before any lazy
 * member that reads them is first touched. onDestroyView undoes the adapter, page callback and
 * toolbar attachment made in onViewCreated, while onStop dispatches Dismiss and flushes the
 * tracker.
 */
package app.files.model

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.belnonex.evmelix.R
import app.builder.UiState
import app.builder.RequestBuilderProvider
import app.databinding.PagerNavigationBinding
import app.di2.AppComponent
import app.di3.AssistedSavedStateViewModelFactory
import app.fileactions.FileActionHandler
import app.fileprocessing.FileViewerPresenter
import app.mediaroute.ButtonViewFactory
import app.model.OpenFileConfig
import app.model.FileInfo2
import app.preview2.FileListAdapter
import app.preview2.PageSelectedCallback
import app.toolbar2.ToolbarListenerGroup
import app.ui.menu.MenuButtonConfiguration
import app.lifecycle2.Releasable
import app.ui.navigation.FragmentNavigator
import app.ui.progress2.ProgressDialogHelper
import app.viewer.toolbar.ToolbarActionHandler
import javax.inject.Inject
import localization.BaseSpyableActivity
import picture.viewer.contract.DocumentContract
import picture.viewer.contract.PictureViewerContract

internal class PreOpenPageFragment : Fragment(), ScreenListener {

    /**
     * Puts the config into the arguments Bundle; configArgument fails with IllegalStateException
     * if a fragment lacks that entry.
     */
    companion object Factory {

        private const val CONFIG_KEY = "CONFIG_KEY"

        fun newInstance(config: OpenFileConfig): PreOpenPageFragment {
            return PreOpenPageFragment().apply {
                arguments = bundleOf(CONFIG_KEY to config)
            }
        }
    }

    /**
     * Filled by the injector in onCreate; reading any of these earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: RouteFactory
    @Inject
    lateinit var preOpenPagerAdapterFactory: FileListAdapter.AdapterFactory
    @Inject
    lateinit var messageBuilderFactory: RequestBuilderProvider
    @Inject
    lateinit var eventTracker: FileActionHandler
    @Inject
    lateinit var checkOrRequestChromecastConnectionFactory: ButtonViewFactory
    @Inject
    lateinit var preOpenPageController: FragmentNavigator

    /**
     * Set only between onViewCreated and onDestroyView, which is why render submits items through
     * a safe call.
     */
    private var pagerAdapter: FileListAdapter? = null
    /**
     * Kept so onDestroyView can unregister the exact instance that was registered.
     */
    private var pageChangeCallback: PageSelectedCallback? = null

    /**
     * Launchers must be registered before the fragment reaches CREATED, hence property
     * initializers; all three send their result to currentFileChanged.
     */
    private val filePickerLauncher = registerForActivityResult(
        PictureViewerContract(showHeader = true),
        ::currentFileChanged,
    )
    private val folderPickerLauncher = registerForActivityResult(
        PictureViewerContract(),
        ::currentFileChanged,
    )
    private val documentLauncher = registerForActivityResult(
        DocumentContract(),
        ::currentFileChanged,
    )

    private val viewBinding: PagerNavigationBinding by lazy {
        createViewBinding()
    }
    /**
     * Obtained through ViewModelProvider, so it is scoped to this fragment and outlives
     * configuration changes; the arguments become its default saved-state args.
     */
    private val viewModel: ViewerViewModel by lazy {
        createViewModel()
    }
    /**
     * Null when the host activity is not a BaseSpyableActivity, in which case the calls made
     * through it are skipped.
     */
    private val fileOpenDelegate: FileViewerPresenter? by lazy {
        createFileOpenDelegate()
    }
    private val actionModeController: ProgressDialogHelper by lazy {
        ProgressDialogHelper()
    }
    private val toolbarStrategyController: ToolbarListenerGroup by lazy {
        createToolbarStrategyController()
    }
    /**
     * The onEvent cast throws ClassCastException for any event that is not a
     * ViewerAction.UserAction.
     */
    private val selectionBarController: ToolbarActionHandler by lazy {
        createSelectionController()
    }

    private fun createViewBinding(): PagerNavigationBinding {
        return PagerNavigationBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * Jumps without animation; the equality check skips re-setting a page already shown, e.g.
     * index 3 while on page 3.
     */
    private fun scrollToPage(currentItemIndex: Int) {
        // Int.MIN_VALUE marks a state without a current item
        if (currentItemIndex == Int.MIN_VALUE) {
            return
        }
        if (viewBinding.pager.currentItem != currentItemIndex) {
            viewBinding.pager.setCurrentItem(currentItemIndex, false)
        }
    }

    /**
     * A null result is dropped; only a real file reaches the view model.
     */
    private fun currentFileChanged(fileInfo: FileInfo2?) {
        if (fileInfo != null) {
            viewModel.dispatchAction(ViewerViewModel.ViewerAction.CurrentFileChanged(fileInfo))
        }
    }

    /**
     * Read again from the arguments on every access; throws if the entry is absent or not an
     * OpenFileConfig.
     */
    private val configArgument: OpenFileConfig
        get() {
            val config = arguments?.getSerializable(CONFIG_KEY) as? OpenFileConfig
            check(config != null) { "OpenFileConfig argument is absent" }
            return config
        }

    /**
     * CloseScreen pops this page from the host activity, the two error actions show a message, and
     * slideshow and cast both open the action's config.
     */
    private fun handleAction(action: ViewerViewModel.UiAction) {
        when (action) {
            is ViewerViewModel.UiAction.CloseScreen -> {
                activity?.let(preOpenPageController::popPreOpenPage)
            }
            is ViewerViewModel.UiAction.ShowRotationErrorMessage -> {
                showMessage(R.string.slideshow_rotation_error)
            }
            is ViewerViewModel.UiAction.ShowGeneralErrorMessage -> {
                showMessage(R.string.general_error_message)
            }
            is ViewerViewModel.UiAction.StartSlideshow -> {
                openFileInActivity(action.openFileConfig)
            }
            is ViewerViewModel.UiAction.StartChromeCast -> {
                connectCastButton(action.openFileConfig)
            }
        }
    }

    /**
     * Combines the injected RouteFactory with this fragment's saved state, so injection must
     * already have run.
     */
    private fun createViewModel(): ViewerViewModel {
        val factory = AssistedSavedStateViewModelFactory(
            owner = this,
            defaultArgs = arguments,
            assistedFactory = viewModelFactory,
        )
        return ViewModelProvider(this, factory)[ViewerViewModel::class.java]
    }

    private fun createFileOpenDelegate(): FileViewerPresenter? {
        return (activity as? BaseSpyableActivity)?.let { activity ->
            FileViewerPresenter(activity, folderPickerLauncher, documentLauncher)
        }
    }

    private fun createToolbarStrategyController(): ToolbarListenerGroup {
        return ToolbarListenerGroup(viewBinding.navigationBar)
    }

    /**
     * Throws if called while detached or when the host is not a BaseSpyableActivity.
     */
    private fun createSelectionController(): ToolbarActionHandler {
        return ToolbarActionHandler(
            activity = requireActivity() as BaseSpyableActivity,
            eventTracker = eventTracker,
            onEvent = { viewModel.dispatchAction(it as ViewerViewModel.ViewerAction.UserAction) },
        )
    }

    /**
     * Keeps the view model's current index in sync with the page the user swiped to.
     */
    private fun onPageSelected(index: Int) {
        viewModel.dispatchAction(ViewerViewModel.ViewerAction.CurrentFileIndexChanged(index))
    }

    /**
     * Tracks first, then pops the page from the host activity.
     */
    private fun onToolbarNavigationClick() {
        trackCloseEvent()
        activity?.let(preOpenPageController::popPreOpenPage)
    }

    /**
     * Items are submitted first and the scroll waits for the list-applied callback, because the
     * target index may not exist yet, e.g. index 5 while the list grows from 3 to 8.
     */
    private fun render(state: PreOpenPageContainerState) {
        viewBinding.navigationBar.setTitle(state.title)
        pagerAdapter?.submitList(state.items) {
            scrollToPage(state.currentItemIndex)
        }
        toolbarStrategyController.setToolbarStrategy(state.cabConfigurationStrategy)
        // getOrNull returns null for an out-of-range index, including the Int.MIN_VALUE marker, so
        // showFile gets only a real item.
        val currentItem = state.items.getOrNull(state.currentItemIndex)
        if (currentItem != null) {
            selectionBarController.showFile(
                fileInfo = currentItem.fileInfo,
                position = state.currentItemIndex,
            )
        }
        // Checks the dialog's visibility so repeated states with the same flag neither stack
        // dialogs nor dismiss twice.
        if (state.processing && !actionModeController.isProgressShowing) {
            actionModeController.showProgressFromResource(
                requireActivity(),
                R.string.wait_for_applying_rotations
            )
        } else if (!state.processing && actionModeController.isProgressShowing) {
            actionModeController.dismissProgress()
        }
        // Every action in the list runs, then the batch is acknowledged; an empty list sends
        // nothing back.
        state.actions.forEach(::handleAction)
        if (state.actions.isNotEmpty()) {
            viewModel.dispatchAction(
                ViewerViewModel.ViewerAction.UiActionHandled(state.actions)
            )
        }
    }

    /**
     * Needs an attached context for both getString and requireContext.
     */
    private fun showMessage(@StringRes messageRes: Int) {
        messageBuilderFactory.newBuilder()
            .setText(getString(messageRes))
            .setType(UiState.idle)
            .build(requireContext())
            .show()
    }

    /**
     * Opening is deferred until the created view reports a connection through whenConnected.
     */
    private fun connectCastButton(config: OpenFileConfig) {
        val mediaRouteButton = viewBinding.appBarMediaRouteButton
        checkOrRequestChromecastConnectionFactory.createView(mediaRouteButton)
            .whenConnected {
                openWithCast(config)
            }
    }

    private fun openWithCast(config: OpenFileConfig) {
        fileOpenDelegate?.queueContentType(config)
    }

    /**
     * Builds a fresh FileViewerPresenter bound to filePickerLauncher, unlike fileOpenDelegate,
     * which uses the folder and document launchers.
     */
    private fun openFileInActivity(config: OpenFileConfig) {
        (activity as? BaseSpyableActivity)?.let { activity ->
            FileViewerPresenter(activity, filePickerLauncher, null)
        }?.queueContentType(config)
    }

    private fun trackCloseEvent() {
        eventTracker.trackSlideshow()
    }

    private fun trackOpenEvent(config: OpenFileConfig) {
        eventTracker.trackSocialShare(config.fileInfo)
    }

    private fun trackSelectEvent(config: OpenFileConfig) {
        eventTracker.trackInfo(config.fileInfo)
    }

    /**
     * Injection happens here so the view model, adapter and controllers can use the injected
     * factories once they are created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injection.Injector.component(requireContext())
            .inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return viewBinding.root
    }

    /**
     * The adapter is attached before observing starts, so render finds it non-null when the first
     * state arrives.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val config = configArgument
        pagerAdapter = preOpenPagerAdapterFactory.create(
            sortType = config.sortType,
            sourceMode = config.sourceMode,
            fragment = this,
        )
        viewBinding.pager.adapter = pagerAdapter
        val pageCallback = PageSelectedCallback(::onPageSelected)
        pageChangeCallback = pageCallback
        viewBinding.pager.registerOnPageChangeCallback(pageCallback)
        viewModel.state.observe(viewLifecycleOwner, ::render)

        viewBinding.navigationBar.bindItem(
            MenuButtonConfiguration(
                imageResource = R.drawable.ic_close,
                clickListener = Releasable { onToolbarNavigationClick() },
            )
        )

        // Paired with detach in onDestroyView.
        selectionBarController.attach(toolbarStrategyController)
    }

    /**
     * onEnter and onExit track different events but both queue the same config through
     * fileOpenDelegate.
     */
    override fun onEnter(config: OpenFileConfig) {
        trackSelectEvent(config)
        fileOpenDelegate?.queueContentType(config)
    }

    override fun onExit(config: OpenFileConfig) {
        trackOpenEvent(config)
        fileOpenDelegate?.queueContentType(config)
    }

    /**
     * Drops the adapter, unregisters the stored callback and detaches the toolbar before super
     * runs, undoing onViewCreated.
     */
    override fun onDestroyView() {
        pagerAdapter = null
        viewBinding.pager.adapter = null
        pageChangeCallback?.let(viewBinding.pager::unregisterOnPageChangeCallback)
        pageChangeCallback = null
        selectionBarController.detach(toolbarStrategyController)
        super.onDestroyView()
    }

    /**
     * Runs on every stop, so going to the background also dispatches Dismiss and flushes tracked
     * events.
     */
    override fun onStop() {
        super.onStop()
        viewModel.dispatchAction(ViewerViewModel.ViewerAction.Dismiss)
        eventTracker.flush()
    }
}
