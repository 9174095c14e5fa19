/*
 * Shows a preview of a single file as an image with an action button, loading the image off the
 * main thread and opening the file when the button is tapped. A caller builds it through
 * createInstance, which stores an OpenFileConfig in the arguments. onViewCreated first injects the
 * loader, image request and event tracker, then reads the config back and wires the view. The
 * loader result supplies a resource index that the image request draws into the image view, and
 * failures are only logged. The pending load is held in a CompositeDisposable that is cleared when
 * the view is destroyed.
 */
package app.preview2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.databinding.ButtonImageLabelBinding
import app.di2.AppComponent
import app.fileactions.FileActionHandler
import app.fileprocessing.FileViewerPresenter
import app.image.ImageRequest
import ui.image.ImageSpecImpl
import ui.image.ScaleType
import app.image2.ImageViewTarget
import app.image2.SourcedImageTarget
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import app.loader.Loader
import localization.BaseSpyableActivity
import timber.log.Timber
import app.model.OpenFileConfig

class FilePreviewFragment : Fragment() {
    @Inject
    lateinit var getPreOpenPageThumbnail: Loader

    @Inject
    lateinit var imageLoader: ImageRequest

    @Inject
    lateinit var eventTracker: FileActionHandler

    /**
     * Created on first access, which is onCreateView, and then kept for the whole fragment
     * instance, so a recreated view gets the same root and child views.
     */
    private val binding by lazy { ButtonImageLabelBinding.inflate(LayoutInflater.from(context)) }
    private val disposables = CompositeDisposable()

    private fun createTarget(targetView: ImageView): ImageViewTarget = ImageViewTarget(targetView, SourcedImageTarget.LoadedFrom.LOCAL)

    private fun getConfig(): OpenFileConfig {
        // Throws IllegalStateException when the fragment was built without the config argument,
        // and ClassCastException if that key holds another type.
        return (arguments?.getSerializable("CONFIG_ARGUMENT_KEY")
            ?: error("${FilePreviewFragment::class.java.simpleName} should be created with 'createInstance' method.")) as OpenFileConfig
    }

    private fun setupView(config: OpenFileConfig) {
        with(binding) {
            actionButton.setOnClickListener { openFile(config) }
        }
        loadThumbnail(config)
    }

    private fun loadThumbnail(config: OpenFileConfig) {
        // Loads on the io scheduler and delivers on the main thread, since the success lambda
        // touches binding.image; errors go to FileLoadErrorHandler, which only logs them.
        val loadThumbnail = getPreOpenPageThumbnail.load(config.fileInfo)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->
                    val imageSpec = ImageSpecImpl(ScaleType.CENTER_INSIDE, null)
                    imageLoader.loadResource(result.index)
                        .transform(imageSpec)
                        .onto(createTarget(binding.image))
                },
                FileLoadErrorHandler(config)
            )
        disposables.add(loadThumbnail)
    }

    private fun openFile(config: OpenFileConfig) {
        trackOpen(config)
        (activity as? BaseSpyableActivity)?.let { FileViewerPresenter(it).queueContentType(config) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before setupView, which reads the lateinit fields.
        injection.Injector.component(requireContext()).injectFilePreviewFragment(this)
        setupView(getConfig())
    }

    fun trackOpen(config: OpenFileConfig) {
        eventTracker.trackDownload(config.fileInfo)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = binding.root

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    companion object {
        fun createInstance(config: OpenFileConfig): FilePreviewFragment {
            return FilePreviewFragment().apply {
                arguments = bundleOf("CONFIG_ARGUMENT_KEY" to config)
            }
        }
    }

    private class FileLoadErrorHandler(
        private val config: OpenFileConfig
    ) : Consumer<Throwable> {
        override fun accept(t: Throwable) = onError(t)

        fun onError(error: Throwable) {
            Timber.e(error, "Can't load thumbnail for file: ${config.fileInfo.fileName}")
        }
    }
}
