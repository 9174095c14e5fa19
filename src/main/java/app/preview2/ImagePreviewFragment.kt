/*
 * Shows one file's thumbnail and a button that opens the file in a viewer. createInstance stores
 * the config in the fragment arguments. Once the view exists, the fragment injects its
 * dependencies, wires the button and loads the thumbnail on an IO thread, binding it on the main
 * thread from either a file or a resource index. The subscription is cleared when the view is
 * destroyed.
 */
package app.preview2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.databinding.ButtonTwoImagesBinding
import app.fileactions.FileActionHandler
import app.fileprocessing.FileViewerPresenter
import app.image.ImageRequest
import app.image2.ImageViewTarget
import app.image2.SourcedImageTarget
import app.loader.Loader
import app.model.OpenFileConfig
import localization.BaseSpyableActivity
import app.di2.AppComponent
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import ui.image.ImageSpecImpl
import ui.image.ScaleType
import util.LogUtil
import java.io.Serializable
import javax.inject.Inject

class ImagePreviewFragment: Fragment() {

    /**
     * Logs a failed thumbnail load with the file path, so the error ends in the log instead of
     * reaching RxJava unhandled.
     */
    class ThumbnailErrorHandler(private val config: OpenFileConfig): Consumer<Throwable> {
        override fun accept(t: Throwable) = onError(t)
        fun onError(error: Throwable) { LogUtil.error(error, "Can't load thumbnail for file: ${config.fileInfo.path}") }
    }

    /**
     * These are set by the inject call in onViewCreated and cannot be used before the view is
     * created.
     */
    @Inject lateinit var getPreOpenPageThumbnail: Loader
    @Inject lateinit var imageLoader: ImageRequest
    @Inject lateinit var eventTracker: FileActionHandler

    /**
     * Inflated without a parent on first access, which is onCreateView returning its root.
     */
    private val binding by lazy { ButtonTwoImagesBinding.inflate(LayoutInflater.from(context)) }

    /**
     * Clearing this in onDestroyView disposes the thumbnail load but keeps the container usable if
     * the view is created again.
     */
    private val disposables = CompositeDisposable()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection must come before setupViews, because loading the thumbnail reads the injected
        // loader and image request.
        injection.Injector.component(requireContext()).inject(this)
        setupViews(getConfig())
    }

    private fun getConfig(): OpenFileConfig {
        // Null arguments or a missing key mean the fragment was not built by createInstance, and
        // that throws.
        val key: Serializable? = arguments?.getSerializable("CONFIG_ARGUMENT_KEY")
        return key?.let { it as OpenFileConfig } ?:
            throw IllegalStateException(javaClass.simpleName + " should be created with 'createInstance' method.")
    }

    private fun setupViews(config: OpenFileConfig) {
        binding.actionButton.setOnClickListener { openViewer(config) }
        loadThumbnail(config)
    }

    private fun createTarget(imageView: ImageView): ImageViewTarget =
            ImageViewTarget(imageView, SourcedImageTarget.LoadedFrom.LOCAL)

    private fun loadThumbnail(config: OpenFileConfig) {

        disposables.add(getPreOpenPageThumbnail.load(config.fileInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { item ->
                    val spec = ImageSpecImpl(ScaleType.CENTER_INSIDE, null)
                    // A non-null file is drawn into secondImage. Otherwise firstImage draws the
                    // resource picked by item.index, so exactly one of the two views is visible.
                    item.file?.let {
                        binding.secondImage.visibility = View.VISIBLE
                        binding.firstImage.visibility = View.GONE
                        imageLoader.loadFile(it).transform(spec).addListener(createTarget(binding.secondImage))
                    } ?: kotlin.run {
                        binding.secondImage.visibility = View.GONE
                        binding.firstImage.visibility = View.VISIBLE
                        imageLoader.loadResource(item.index).transform(spec).addListener(createTarget(binding.firstImage))
                    }
                }, ThumbnailErrorHandler(config)))
    }

    /**
     * The open is tracked first. The viewer is queued only when the host activity is a
     * BaseSpyableActivity; otherwise the click only records the event.
     */
    private fun openViewer(config: OpenFileConfig) {
        trackOpen(config)
        (activity as? BaseSpyableActivity)?.let { FileViewerPresenter(it).queueContentType(config) }
    }

    fun trackOpen(config: OpenFileConfig) { eventTracker.trackDownload(config.fileInfo) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = binding.root

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    companion object {
        /**
         * The config goes into the arguments as a Serializable under the key getConfig reads, so
         * it is restored when the fragment is recreated.
         */
        fun createInstance(config: OpenFileConfig): ImagePreviewFragment = ImagePreviewFragment().apply {
            arguments = bundleOf("CONFIG_ARGUMENT_KEY" to config)
        }
    }
}
