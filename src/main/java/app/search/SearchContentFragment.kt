/*
 * Hosts a search screen whose content is a NavigationView built once in onCreate and re-attached
 * to the binding's frame in onCreateView. onCreate must run first, because onCreateView and
 * onViewCreated use the content, contentWrapper and encryptionKeyImportModel it sets up.
 * onViewCreated subscribes to the shared view model's streams, the edited-file upload results and
 * the gallero streams. Each event either updates the history and result-count views or goes to the
 * current leaf navigation view through getNavigationComponent. If that leaf lacks the needed
 * interface, a no-op default takes the call. All subscriptions share one CompositeDisposable,
 * which is cleared when the view is destroyed.
 */
package app.search

import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.activity2.ActivityComponentCache
import app.activityresult.DismissResultHandler
import app.activityresult.ParsedResultHandler
import app.activityresult.QRScannerResultHandler
import availability.NetworkAvailability
import app.backaction.CloseBackAction
import app.cache.source.NamedCacheFactory
import app.callbacks.Refreshable
import app.camera.CameraCaptureHelper
import app.common.DateFormatHelper
import app.crypto.EncryptionManager
import app.databinding.SearchHistoryBinding
import app.di3.ActivityViewModelFactory
import app.download5.UploadEditedFileModel
import app.encryption.EncryptionMessagePresenter
import app.encryption.keyimport.KeyImportModelImpl
import app.lifecycle2.ValueConsumer
import app.listener.ItemsListener
import app.log.Log2
import app.messages.MessagePresenter
import app.model.FileInfo2
import navigation.ViewContainer
import navigation.SearchScreenNavigationViewFactory
import app.photo.CameraListener
import app.callback5.PhotoUriHandler
import app.storage3.RemoteStorage
import app.result.ActivityResultChain
import app.result.ActivityResultHandler
import app.review.UserReview
import app.screen.ScreenController
import app.search.history.SearchHistoryItem
import app.search2.RemoteFileMenuFragment
import search.SearchContentNavigationFactory
import search.SearchContentView
import search.SearchQuery
import search.Source
import app.select.SearchContentEvent
import app.select.Selector
import app.share.EmptyListListener
import app.share.EmptyUriListener
import app.sync3.SyncController
import app.toolbar2.NoOpToolbarFilter
import app.toolbar2.ToolbarItemFilter
import app.upload7.UploadTargetProvider
import uploadstate.ResultState
import app.util3.TypeCasts
import autoupload2.AutoUploadScheduler
import com.belnonex.evmelix.R
import com.belnonex.evmelix.views.filemanager.screen.remote.FileEventListener
import com.belnonex.evmelix.views.filemanager.screen.remote.NoOpResultListener
import com.belnonex.evmelix.views.search.SearchHistoryModel
import com.dorrero.develop.navigationview.core.interfaces.NavigationView
import dagger.Lazy
import factory.PermissionsController
import flags.Flag
import flags.InactiveFlag
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import javax.inject.Inject
import javax.inject.Provider
import listeners.IntListener
import listeners.NoOpIntListener
import localization.BaseSpyableActivity
import search.contract.SearchContract.SearchState
import session.Result
import settings.keys.PathProvider
import toolbar.items.BackupEvent

class SearchContentFragment : Fragment(), Refreshable, CameraListener {

    @Inject
    lateinit var searchScreenNavigationViewFactory: SearchScreenNavigationViewFactory

    @Inject
    lateinit var searchHistoryModel: SearchHistoryModel

    @Inject
    lateinit var autoUploadScheduler: AutoUploadScheduler

    @Inject
    lateinit var galleroController: Lazy<ScreenController>

    @Inject
    lateinit var galleroFeatureAvailability: NetworkAvailability

    @Inject
    lateinit var galleroInitializer: SyncController

    @Inject
    lateinit var messageBuilderWrapper: MessagePresenter

    @Inject
    lateinit var userReview: Lazy<UserReview>

    @Inject
    lateinit var dateUtils: Lazy<DateFormatHelper>

    @Inject
    lateinit var pathProvider: PathProvider

    @Inject
    lateinit var permissionsController: PermissionsController

    @Inject
    lateinit var networkAvailability: NetworkAvailability

    @Inject
    lateinit var encryptionKeyImportStateHandler: EncryptionMessagePresenter

    @Inject
    lateinit var encryptionManager: EncryptionManager

    @Inject
    lateinit var cachedRemoteFileMgrProvider: Provider<RemoteStorage>

    @Inject
    lateinit var uploadEditedFileModel: UploadEditedFileModel

    @Inject
    lateinit var viewModelFactory: ActivityViewModelFactory

    private lateinit var binding: SearchHistoryBinding

    /**
     * Read lazily from the arguments written by newInstance, so a fragment built with the plain
     * constructor throws on first access.
     */
    private val source: Source by lazy { prepareSourceExtra() }
    private val disposables = CompositeDisposable()
    /**
     * Built on first use, either in onTakePhoto or when a dismissed result asks for the pending
     * photo uri.
     */
    private val contentActions: CameraCaptureHelper by lazy { createContentActions() }
    /**
     * Scoped to the activity, so other fragments of the same activity get this same instance. It
     * is first touched in onViewCreated, when the fragment is attached and requireActivity
     * succeeds.
     */
    private val viewModel by lazy { initViewModel() }

    private lateinit var contentWrapper: SearchNavigation
    /**
     * Both handlers serve the gallero status stream and the edited-file stream, so results from
     * either end up in processResult or processError.
     */
    private val successHandler: (ResultState) -> Unit = { processResult(it) }
    private val errorHandler: (Throwable) -> Unit = { processError(it) }
    private lateinit var encryptionKeyImportModel: KeyImportModelImpl
    private lateinit var content: NavigationView

    /**
     * Resolved again on every access, so events go to whichever leaf view is current at that
     * moment. When there is none, NoOpResultListener receives them.
     */
    private val searchNavigator: FileEventListener
        get() = getNavigationComponent(
            FileEventListener::class.java,
            NoOpResultListener()
        )

    companion object Factory {
        private const val KEY = "SEARCH_CONTENT_FRAGMENT_SOURCE_KEY"
        // openLeafNavigation skips starting the leaf view while a fragment with this tag exists in
        // the parent fragment manager.
        private const val PRE_OPEN_PAGE_TAG = "PRE_OPEN_PAGE_TAG"

        // The Source is stored as a Serializable under KEY, the same key prepareSourceExtra reads
        // back.
        fun newInstance(source: Source) = SearchContentFragment().apply {
            arguments = Bundle().apply { putSerializable(KEY, source) }
        }
    }

    // Adapts a Kotlin function to an Rx consumer.
    private class FunctionConsumer<T : Any>(private val function: (T) -> Unit) : Consumer<T> {
        override fun accept(t: T) {
            function(t)
        }
    }

    /**
     * The boolean from isSelected is dropped. The default selector answers false when the leaf is
     * not a Selector.
     */
    private fun onItemMenuSelected(item: SearchContentEvent) {
        getNavigationComponent(
            Selector::class.java,
            Selector { false }).isSelected(item)
    }

    /**
     * Receives the uri list that ParsedResultHandler extracts from an activity result.
     */
    private fun onItemsReady(uris: List<Uri>) {
        getNavigationComponent(
            ItemsListener::class.java,
            EmptyListListener()).onItemsReady(uris)
    }

    private fun showResultQuantity() {
        // The count is shown only while the search controller is away from its root, which is what
        // hasResults checks.
        binding.resultQuantityView.visibility = if (hasResults()) View.VISIBLE else View.GONE
    }

    private fun onPhotoUriReceived(uri: Uri) {
        getNavigationComponent(
            PhotoUriHandler::class.java,
            EmptyUriListener()).onUri(uri)
    }

    private fun onFileActionRequested(item: BackupEvent) {
        // The result of accepts is not used, so this only notifies the leaf view.
        getNavigationComponent(
            ToolbarItemFilter::class.java,
            NoOpToolbarFilter.INSTANCE).accepts(item)
    }

    /**
     * When the fragment has no context, imm is null and no keyboard is hidden.
     */
    private fun deactivateKeyboard() {
        val imm =
            context?.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(view?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    /**
     * observeSearchHistory comes first, so search-state updates are already subscribed before
     * openSearch is called on the wrapper.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeSearchHistory()
        closeSearchHistory()
        listenForEditsResult()
        observeEvents()
        initGalleroListener()
        // A tapped history entry is passed back to the history model.
        binding.historyView.setOnItemClickAction { addItemToSearchHistory(it) }
    }

    override fun onStop() {
        // The navigation view is stopped before the fragment itself, the reverse of the order used
        // in onStart.
        content.onStop()
        super.onStop()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must finish before setupNavigationView, which uses the injected factory,
        // encryption manager and storage provider.
        ActivityComponentCache.getCachedComponent(requireActivity()).inject(this)
        setupNavigationView()
    }

    private fun setupNavigationView() {
        val activity = activity
        activity?.let {
            // Only an activity that is a ViewContainer is accepted. If activity is null,
            // content and contentWrapper stay uninitialized and their later use throws.
            val view = if (activity is ViewContainer) {
                searchScreenNavigationViewFactory.createView(activity::class.java.simpleName, activity, null)
            } else {
                throw RuntimeException("Activity expected to be an instance of ViewContainer")
            }
            content = view
            contentWrapper = SearchNavigation(activity, view, source.path)
        }
        // The key-import model is started here and stopped in onDestroy. Its lifetime therefore
        // follows the fragment, not its view, and it survives view recreation.
        encryptionKeyImportModel = KeyImportModelImpl(encryptionManager, cachedRemoteFileMgrProvider).apply { onStart() }
        encryptionKeyImportStateHandler.observeModel(requireActivity(), encryptionKeyImportModel)
    }

    private fun initGalleroListener() {
        // Neither gallero stream is subscribed when the feature is unavailable, so no status or
        // review events arrive in that case.
        if (galleroFeatureAvailability.isAvailable) {
            disposables.add(
                galleroController.get().observeStatus().observeOn(AndroidSchedulers.mainThread()).subscribe(
                    FunctionConsumer(successHandler),
                    FunctionConsumer(errorHandler)
                )
            )
            // Each emission of observeItems triggers a review request, and a stream error is only
            // logged.
            disposables.add(
                galleroController.get().observeItems().observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            userReview.get().requestReview(requireActivity())
                        },
                        { logException(it as Throwable) })
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SearchHistoryBinding.inflate(inflater, container, false)
        val frame = binding.frame
        (content as View).let { (it.parent as? ViewGroup)?.removeView(it) }
        frame.addView(content as View)
        return binding.root
    }

    override fun onDestroy() {
        encryptionKeyImportModel.onStop()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // This also removes the gallero subscriptions added in onViewCreated. clear, unlike dispose,
        // leaves the container usable for later additions.
        disposables.clear()
        super.onDestroyView()
    }

    /**
     * Runs only when the host is a BaseSpyableActivity; for any other host nothing happens. The
     * view model's end stream also calls this.
     */
    override fun onTakePhoto() {
        (activity as? BaseSpyableActivity)?.let { contentActions.startCapture(it) }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only the orientation value is forwarded to the leaf. NoOpIntListener takes it when the
        // leaf is not an IntListener.
        getNavigationComponent(
            IntListener::class.java,
            NoOpIntListener.instance).onChanged(newConfig.orientation)
    }

    /**
     * There are three cases. When the controller is not running, or is running but not paused, a
     * matching message is shown. Only when it is running and paused does an upload to the current
     * leaf start. If that attempt throws, the error is logged and the user is asked to pick a
     * backup folder.
     */
    override fun onRefresh() {
        if (!galleroInitializer.isRunning) {
            messageBuilderWrapper.showResource(activity, R.string.feature_is_not_available)
        } else if (!galleroInitializer.isPaused) {
            messageBuilderWrapper.showResource(activity, R.string.feature_is_not_available_no_more_network)
        } else {
            try {
                createUploadTarget(contentWrapper.findCurrentLeafNavigationView())
            } catch (e: java.lang.Exception) {
                logException(e)
                messageBuilderWrapper.showResource(activity, R.string.select_folder_for_backup_gallero)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        content.onStart()
    }

    private fun createUploadTarget(it: NavigationView?) {
        // The upload starts only when the leaf view is an UploadTargetProvider. For any other view, or
        // null, nothing happens.
        TypeCasts.castAndConsume(
            it,
            UploadTargetProvider::class.java
        ) { startUpload(it as UploadTargetProvider) }
    }

    private fun startUpload(target: UploadTargetProvider) {
        // The leaf's uploadTarget is handed to the gallero controller together with the activity.
        galleroController.get().onAction(requireActivity(), target.uploadTarget)
    }

    private fun closeSearchHistory() {
        // This calls openSearch on the wrapper, whatever the method name suggests.
        contentWrapper.openSearch()
    }

    /**
     * Results count as present whenever the search controller has left its root, no matter how
     * many items are shown.
     */
    private fun hasResults(): Boolean = !contentWrapper.searchController.isAtRoot

    private fun intentionalExit() {
        // goBack receives CloseBackAction plus a callback, and that callback finishes the host
        // activity.
        contentWrapper.searchController.goBack(CloseBackAction) {
            finishActivity()
        }
    }

    private fun finishActivity() {
        activity?.finish()
    }

    private fun showFileInfo(file: FileInfo2) {
        // The full path is turned into a display path relative to source.path before navigating.
        val path = getDisplayPath(file.path)
        contentWrapper.searchController.navigateWithPath(path, file)
    }

    private fun getDisplayPath(fullPath: String): String =
        NamedCacheFactory(source.path, pathProvider).create().transform(fullPath) as String

    private fun createContentActions(): CameraCaptureHelper =
        CameraCaptureHelper(
            messageBuilderWrapper,
            permissionsController,
            networkAvailability,
            pathProvider,
            dateUtils.get()
        )

    /**
     * For example, Success(x) sends Result(x) and Failure(e) sends Result(e). Any other state is
     * wrapped as it is. All cases reach the current leaf as a file event.
     */
    private fun processResult(result: ResultState) {
        val value: Any? = when (result) {
            is ResultState.Success -> result.value
            is ResultState.Failure -> result.error
            else -> result
        }
        searchNavigator.onFileEvent(Result(value))
    }

    private fun processError(error: Throwable) {
        // Stream errors are delivered as a Result as well, so the leaf view handles them like
        // failures.
        searchNavigator.onFileEvent(Result(error))
    }

    private fun addItemToSearchHistory(item: SearchHistoryItem) {
        searchHistoryModel.addItem(item)
    }

    private fun listenForEditsResult() {
        // Results from uploading edited files are handled like gallero status results, on the main
        // thread.
        disposables.add(uploadEditedFileModel.observable.observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                FunctionConsumer(successHandler),
                FunctionConsumer(errorHandler)
            )
        )
    }

    /**
     * A new chain is built for every result, around the current encryptionKeyImportModel. Parsed
     * uri lists go to onItemsReady, a dismissal checks for a pending camera photo, and QR results
     * go to key import.
     */
    private fun registerActivityResultHandler(): ActivityResultHandler {
        val parsedResultHandler = ParsedResultHandler(ValueConsumer<List<Uri>> { onItemsReady(it) })
        return ActivityResultChain(
            parsedResultHandler,
            DismissResultHandler { handleImageAction() }, QRScannerResultHandler(encryptionKeyImportModel)
        )
    }

    private fun handleImageAction() {
        // takePendingUri returns an optional value. When it is empty, no photo is forwarded and
        // only an error is logged.
        val photoUri = contentActions.takePendingUri(activity)
        if (photoUri.isPresent) {
            onPhotoUriReceived(photoUri.get() as Uri)
        } else {
            Log2.error(
                SearchContentFragment::class.java.simpleName,
                "Can't handle photos uri"
            )
        }
    }

    private fun initViewModel(): SearchViewModel =
        ViewModelProvider(
            requireActivity(),
            viewModelFactory
        ).get(SearchViewModel::class.java)

    private fun dismissDialog() {
        // Only isActive is read and its value is discarded. InactiveFlag is used when the leaf is
        // not a Flag.
        getNavigationComponent(
            Flag::class.java,
            InactiveFlag.INSTANCE).isActive
    }

    private fun logException(it: Throwable) {
        Log2.errorWithException(SearchContentFragment::class.java.name, it)
    }

    // Looks up the implementation on the current leaf navigation view, falling back to the default.
    private fun <T> getNavigationComponent(implementationInterface: Class<T>, defaultValue: T): T {
        // The default wins when there is no leaf view or when castOrDefault yields null. Any
        // non-null cast result replaces it.
        var result = defaultValue
        contentWrapper.findCurrentLeafNavigationView()?.let {
            (TypeCasts.castOrDefault(it, implementationInterface, defaultValue) as T?)?.let { result = it }
        }
        return result
    }

    private fun prepareSourceExtra(): Source {
        // A missing argument or a null value both end in the RuntimeException below.
        val source = arguments?.getSerializable(KEY) as Source?
            ?: throw RuntimeException("Source should be initialized with fragment arguments")
        return source
    }

    private fun openFileInfo(remoteFileInfo: FileInfo2) {
        // The keyboard is hidden before the menu opens. The menu is shown in the child fragment
        // manager under an empty tag.
        deactivateKeyboard()
        RemoteFileMenuFragment.newInstance(remoteFileInfo).show(childFragmentManager, "")
    }

    private fun openLeafNavigation() {
        // This presence check keeps the leaf view from being started while the pre-open page is
        // showing.
        if (parentFragmentManager.findFragmentByTag(PRE_OPEN_PAGE_TAG) == null) {
            contentWrapper.findCurrentLeafNavigationView()?.onStart()
        }
    }

    private fun observeEvents() {
        // Unlike the other subscriptions, these add no observeOn, so each handler runs on the
        // thread the view model emits on. Each error is only logged and does not touch the other
        // streams.
        disposables.addAll(
            viewModel.getClearEvent.subscribe({ intentionalExit() }, { logException(it) }),
            viewModel.reset.subscribe({ dismissDialog() }, { logException(it) }),
            viewModel.fileInfo.subscribe({ showFileInfo(it) }, { logException(it) }),
            viewModel.end.subscribe({ onTakePhoto() }, { logException(it) }),
            viewModel.getActivityResult.subscribe({ processImportResult(it) }, { logException(it) }),
            viewModel.item.subscribe({ onFileActionRequested(it) }, { logException(it) }),
            viewModel.selectedItem.subscribe({ onItemMenuSelected(it) }, { logException(it) }),
            viewModel.refresh.subscribe({ onRefresh() }, { logException(it) }),
            viewModel.open.subscribe(
                {
                    // Both the count visibility and the flag sent to the view model come from the
                    // same hasResults check, so they stay in step.
                    showResultQuantity()
                    viewModel.updateFlag(hasResults()) },
                { logException(it) }),
            viewModel.page.subscribe({ onBadgeCountChanged(it) }, { logException(it) }),
            viewModel.remoteFileState.subscribe({ openFileInfo(it) }, { logException(it) })
        )
    }

    private fun processImportResult(it: ActivityResult) {
        // The leaf view may be started before the result is dispatched, so the handlers reach a
        // started view.
        openLeafNavigation()
        registerActivityResultHandler().handle(requireActivity(), it.requestCode, it.resultCode, it.data)
    }

    private fun setContent(searchState: SearchState) {
        // When history is shown and no results are open, the controller returns home. The count
        // view is always hidden in this case.
        if (searchState.showSearchHistory) {
            binding.historyView.visibility = View.VISIBLE
            if (!hasResults()) {
                contentWrapper.searchController.navigateHome()
            }
            binding.resultQuantityView.visibility = View.GONE
        }
        // This assignment runs in both cases, so history is hidden whenever the state does not ask
        // for it.
        binding.historyView.visibility = if (searchState.showSearchHistory) View.VISIBLE else View.GONE

        val query = SearchQuery(source, searchState.pattern, searchState.searchParams)
        // SearchContentNavigationFactory.INSTANCE takes the query when the leaf is not a
        // SearchContentView.
        val view = getNavigationComponent(SearchContentView::class.java, SearchContentNavigationFactory.INSTANCE)
        // A non-empty query is sent to the view, and an empty one cancels the current search.
        if (!query.isEmptyQuery()) {
            view.onEvent(query)
        } else {
            view.onCancel()
        }
    }

    private fun onBadgeCountChanged(quantity: Int) {
        // For example, 1500 shows the limit message and then the count 1500, while 0 or a negative
        // value hides the count. The message appears again on every update of 1000 or more.
        if (quantity > 0) {
            if (quantity >= 1000) showPopup()
            binding.resultQuantityView.setQuantity(quantity)
            binding.resultQuantityView.visibility = View.VISIBLE
        } else {
            binding.resultQuantityView.visibility = View.GONE
        }
    }

    private fun showPopup() {
        messageBuilderWrapper.showResource(activity, R.string.search_limit_message)
    }

    private fun observeSearchHistory() {
        // Search states are applied on the main thread, since setContent changes view visibility.
        disposables.add(
            viewModel.getSearchState().observeOn(
                AndroidSchedulers.mainThread()
            ).subscribe(
                { setContent(it) },
                { logException(it) })
        )
    }
}
